/*
 * Declares deposit-list requests: product types by client ID, and the client's own deposits page
 * by page, starting at page 0.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.main

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface DepositsMvpPresenter<V : MvpView> : MvpPresenter<V> {

    // get deposits
    fun getDeposits(clientID:String)

    fun getMyDeposits(clientID:String, page_number: Int = 0)

}
