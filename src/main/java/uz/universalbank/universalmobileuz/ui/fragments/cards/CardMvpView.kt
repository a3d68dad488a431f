/*
 * Card screens' view contract, adding nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface CardMvpView : MvpView {
}
