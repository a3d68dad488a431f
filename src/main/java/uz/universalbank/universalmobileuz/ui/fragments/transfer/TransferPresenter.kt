/*
 * Turns each TransferMvpPresenter call into one request on the inherited manager, pairing a fixed
 * DB_TYPES value with the caller's map, or with an empty string for requests that take no
 * parameters.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import java.util.HashMap
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class TransferPresenter<V : TransferMvpView>(manager: BaseManager) : BasePresenter<V>(manager), TransferMvpPresenter<V> {
    override fun checkCardNumber(map: HashMap<String, String>) {
        // The safe call skips the request entirely if the inherited manager is null.
        manager?.sendRequest(map, DB_TYPES.GET_OPERATION_INFO)
    }

    override fun getCardList() {
        manager?.sendRequest("", DB_TYPES.GET_CARD_LIST)
    }

    override fun preparePayment(map: HashMap<String, Any>) {
        manager?.sendRequest(map, DB_TYPES.PREPARE_PAYMENT)
    }

    override fun transfer(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.CREATE_PAYMENT)
    }

    override fun bankListRequest() {
        manager?.sendRequest("", DB_TYPES.GET_P2P_AVAILABLE_BANKS)
    }

    override fun getUserDevicesList(map: HashMap<String, String>) {
        // This and terminateSession use the same request type, so only their maps tell them apart.
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun terminateSession(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }
}
