/*
 * Passes payment input actions to the manager without changing them, tagging each request with its
 * own DB_TYPES value; nothing is returned, and the map is not checked here.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class PayInputPresenter<V : PayInputMvpView> (manager: BaseManager) :
    BasePresenter<V>(manager) , PayInputMvpPresenter<V>{
    override fun saveTemplateRequest(map: HashMap<String, Any>) {
        // If manager is null, the safe call skips the request without any error or
        // callback.
        manager?.sendRequest(map,DB_TYPES.SAVE_PAYMENT_TEMPLATE)
    }

    override fun sendPaymentRequest(map: HashMap<String, Any>) {
        manager?.sendRequest(map,DB_TYPES.PREPARE_PAYMENT)    }

    /**
     * An empty string is sent in place of a map, so this call itself names no template to delete.
     */
    override fun deleteTemp() {
        manager?.sendRequest("",DB_TYPES.DELETE_PAYMENT_TEMPLATE)    }
}
