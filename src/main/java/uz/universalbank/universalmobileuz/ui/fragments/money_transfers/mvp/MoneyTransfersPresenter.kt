/*
 * Forwards each money-transfer action to the shared BaseManager as one request labelled with a
 * DB_TYPES value. It sends an empty string when there is no payload and the caller's map
 * otherwise. Nothing is returned, and when manager is null the safe call skips the request.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class MoneyTransfersPresenter<V : MoneyTransfersMvpView>(manager: BaseManager): BasePresenter<V>(manager), MoneyTransfersMvpPresenter<V> {
    override fun getBackTransferList() {
        manager?.sendRequest("", DB_TYPES.GET_BANK_TRANSFER_LIST)
    }

    override fun getTransferParams() {
        manager?.sendRequest("", DB_TYPES.GET_TRANSFER_PARAMS)
    }

    override fun createBankTransfer(hashMap: HashMap<String, String>) {
        // The map goes through as given, so the caller alone decides which fields the transfer
        // request carries.
        manager?.sendRequest(hashMap, DB_TYPES.CREATE_BANK_TRANSFER)
    }

}
