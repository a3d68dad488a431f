/*
 * Presenter for the add-card screen that turns the add-card request into a CHECK_CARD request
 * through the base manager.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class AddCardPresenter<V : AddCardMvpView> (manager: BaseManager) : BasePresenter<V>(manager), AddCardMvpPresenter<V> {
    override fun sendAddCardRequest() {
        // If getManager() returns null, nothing is sent and no error is raised.
        getManager()?.sendRequest(null, DB_TYPES.CHECK_CARD)
    }
}
