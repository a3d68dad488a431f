/*
 * Turns most view requests into one manager.sendRequest call, each pairing a payload with a
 * DB_TYPES value. Because manager is read with a safe call, a request is silently skipped whenever
 * it is null. Nothing is returned to the caller.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transactionhistory

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class HistoryTrPresenter<V : HistoryTrMvpView>
constructor(manager: BaseManager)
    : BasePresenter<V>(manager), HistoryTrMvpPresenter<V> {

    override fun getP2pHistory() {
        manager?.sendRequest(null, DB_TYPES.GET_P2P_HISTORY)
    }

    override fun getCards() {
        manager?.sendRequest(null, DB_TYPES.GET_CARD_LIST)
    }


    override fun getTempData(temp_id: String) {
        manager?.sendRequest(temp_id, DB_TYPES.GET_PAYMENT_TEMPLATE)
    }

    override fun getTemplateList() {
        manager?.sendRequest("", DB_TYPES.GET_PAYMENT_TEMPLATE_LIST)
    }

    override fun getDeposits(clientID: String) {
        manager?.sendRequest(clientID, DB_TYPES.GET_DEPOSIT_TYPES)
    }

    override fun getConversionRates() {
    }

    /**
     * The map goes through unchanged as the payload, tagged SUB_PROTOCOL, with no checks in this
     * method.
     */
    override fun getCourseRates(map: HashMap<String, String>) {
        manager?.sendRequest(map,DB_TYPES.SUB_PROTOCOL)
    }

}
