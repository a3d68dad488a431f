/*
 * Turns each credit operation into a single request on the base manager. Each request pairs the
 * caller's payload with a DB_TYPES code that picks the operation. No method returns anything: the
 * presenter only sends, and any response has to reach the view through what the manager does with
 * the request. When getManager() yields null, the safe call skips the request without any error.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.control

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

class CreditPresenter<V : MvpView>(baseManager: BaseManager) : BasePresenter<V>(baseManager),
    CreditMvpPresenter<V> {

    override fun fetchCreditCategories() {
        getManager()?.sendRequest("", DB_TYPES.GET_MOBILE_CREDIT_TYPES)
    }

    override fun openCredit(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION)
    }

    override fun fetchMyCredits() {
        getManager()?.sendRequest("", DB_TYPES.GET_MOBILE_CREDIT_LIST)
    }

    override fun getMobileCreditGraph(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.GET_MOBILE_CREDIT_GRAPH)
    }

    override fun calculateCredit(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.CALC_MOBILE_CREDIT)
    }

    override fun calculateCreditManual(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.CALC_MOBILE_CREDIT_MANUAL)
    }

    override fun getAvailableAmountCredit(hashMap: HashMap<String, String>) {
        getManager()?.sendRequest(hashMap, DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT)
    }

    override fun takeCredit(loanId: String) {
        // Unlike the map-based calls, this one sends the loan identifier as a bare string.
        getManager()?.sendRequest(loanId, DB_TYPES.TAKE_MOBILE_CREDIT)
    }
}
