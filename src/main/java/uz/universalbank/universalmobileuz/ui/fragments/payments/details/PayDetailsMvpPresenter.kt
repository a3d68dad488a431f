/*
 * Contract for a presenter that requests one payment's details by its transaction id.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.details

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PayDetailsMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun getPaymentDetails(transactionID: String)
}
