/*
 * Turns deposit requests into manager calls tagged with a DB_TYPES value; results come back
 * through the manager, not as return values.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.main

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

class DepositsPresenter<V : MvpView>(manager: BaseManager) : BasePresenter<V>(manager), DepositsMvpPresenter<V> {

    /**
     * Get deposits
     */
    override fun getDeposits(clientID:String) {
        // The client ID is sent as-is, and the safe call means nothing is sent while there is no
        // manager.
        getManager()?.sendRequest(clientID, DB_TYPES.GET_DEPOSIT_TYPES)
    }

    override fun getMyDeposits(clientID:String, page_number: Int) {
        // The manager receives string-only parameters, so the page number is turned into text, for
        // example 2 becomes "2".
        val hashMap = HashMap<String, String>()
        hashMap["client_id"] = clientID
        hashMap["deposits_page_number"] = page_number.toString()

        getManager()?.sendRequest(hashMap, DB_TYPES.GET_DEPOSITS_LIST)
    }
}
