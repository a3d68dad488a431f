/*
 * View contract for the add-card screen that adds nothing beyond MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface AddCardMvpView : MvpView {

}
