/*
 * Marker view type for the saved-cheque screen that adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.saved_check

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface ChecksMvpView : MvpView
