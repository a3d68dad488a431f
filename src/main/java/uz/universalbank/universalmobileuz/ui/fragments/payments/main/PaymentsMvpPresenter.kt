/*
 * Presenter contract for the payments screen; the fragment calls only downloadPayments, and
 * fetchGroups suspends, so callers need a coroutine.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.main

import android.app.Activity
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PaymentsMvpPresenter<V: MvpView>: MvpPresenter<V> {
    fun downloadPayments(activity: Activity)
    suspend fun fetchGroups(activity: Activity)
}
