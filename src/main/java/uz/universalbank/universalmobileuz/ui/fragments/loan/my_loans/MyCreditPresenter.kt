/*
 * Presenter that forwards a credit-operations request map to the manager, tagged
 * GET_MOBILE_CREDIT_OPERATIONS. Nothing is returned here, and if getManager() yields null the
 * request is skipped.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class MyCreditPresenter<V : MyCreditsMvp>(baseManager: BaseManager) : BasePresenter<V>(baseManager),
    MyCreditMvpPresenter<V> {
    override fun getCreditOperations(hashMap: HashMap<String, String>) {
    getManager()?.sendRequest(hashMap,DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS)
    }

}
