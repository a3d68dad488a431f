/*
 * Presenter contract for adding a card: the base presenter plus one call that sends the add-card
 * request.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface AddCardMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendAddCardRequest()
}
