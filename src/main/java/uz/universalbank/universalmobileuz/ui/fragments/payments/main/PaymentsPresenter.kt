/*
 * Presenter for the payments screen: it asks the manager to download payments, and it reads
 * payment groups from the local database off the main thread before handing them to the attached
 * view.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.main

import android.app.Activity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class PaymentsPresenter<V: PaymentsMvpView>(manager: BaseManager): BasePresenter<V>(manager), PaymentsMvpPresenter<V>{

    override fun downloadPayments(activity: Activity) {
        manager?.sendRequest(activity, DB_TYPES.DOWNLOAD_PAYMENTS)
    }

    override suspend fun fetchGroups(activity: Activity) {
        coroutineScope {
            // The read runs on the IO dispatcher, and coroutineScope waits for it, so fetchGroups
            // returns only after the view has been updated or the read has failed.
            val groupsDeffered: Deferred<ArrayList<PaymentGroup>> = async(Dispatchers.IO){
                return@async MobileDBHelper.getInstance(activity).groupList
            }
            val list: ArrayList<PaymentGroup> = groupsDeffered.await()
            // Only the first two groups reach the view, so the list must hold at least two
            // entries; if no view is attached, the result is dropped.
            mvpView?.onGroupsListLoaded(listOf(list[0], list[1]))
        }
    }
}
