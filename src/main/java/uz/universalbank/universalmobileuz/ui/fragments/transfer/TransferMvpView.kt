/*
 * Marker view type for transfer screens; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface TransferMvpView : MvpView
