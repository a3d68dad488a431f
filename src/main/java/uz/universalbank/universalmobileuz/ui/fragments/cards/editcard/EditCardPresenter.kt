/*
 * Presenter that asks BaseManager to send an EDIT_CARD_INFO request with a null first argument.
 * The fragment writes the card details to Paper storage before calling it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.editcard

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class EditCardPresenter<V : EditCardMvpView>(manager: BaseManager) : BasePresenter<V>(manager),
    EditCardMvpPresenter<V> {

    override fun sendEditCardRequest() {
        manager?.sendRequest(null, DB_TYPES.EDIT_CARD_INFO)
    }
}
