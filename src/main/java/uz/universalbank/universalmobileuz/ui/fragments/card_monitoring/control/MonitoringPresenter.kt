/*
 * Turns each monitoring request into one sendRequest call on the manager, pairing the argument
 * with a DB_TYPES code. Nothing is returned here, so any result reaches the app through the
 * manager. When getManager() returns null, the safe call makes each request do nothing.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control

import java.util.HashMap
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

class MonitoringPresenter<V : MvpView>(manager: BaseManager) :
    BasePresenter<V>(manager = manager), MonitoringMvpPresenter<V> {
    /**
     * Credit and debit histories take no parameters from the caller, so a fixed string is sent as
     * the payload.
     */
    override fun creditData() {
        getManager()?.sendRequest("", DB_TYPES.GET_CARD_CREDIT_HISTORIES)
    }


    override fun debitData() {
        getManager()?.sendRequest("", DB_TYPES.GET_CARD_DEBIT_HISTORIES)
    }


    override fun getMonitoring(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.GET_SV_GATE_HISTORIES)
    }

    override fun getHumMonitoring(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.GET_HUMO_MONITORING)
    }

    /**
     * Only the transaction id is sent, unlike the map-based requests.
     */
    override fun getPaymentDetails(transactionId: String) {
        getManager()?.sendRequest(transactionId, DB_TYPES.PRINT_CHECK)
    }

    override fun getFiscalCheck(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
    }
}
