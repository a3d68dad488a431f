/*
 * Asks the BaseManager to send a CREATE_ONLINE_APPLICATION request whose payload string is empty.
 * The fragment writes the form values to Paper storage before calling it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.send_suggestion

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class SendSuggPresenter<V : SendSuggMvpView>(manager: BaseManager) :
    BasePresenter<V>(manager),
    SendSuggMvpPresenter<V> {


    override fun sendSuggestionRequest() {

        // If getManager() returns null, the safe call skips the request silently.
        getManager()?.sendRequest(
            "",
            DB_TYPES.CREATE_ONLINE_APPLICATION
        )

    }
}
