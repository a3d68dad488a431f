/*
 * Contract for a payment confirmation presenter bound to any MvpView type, covering payment,
 * template saving, payment details and card list requests.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.confirm

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PaymentConfirmMvpPresenter <V:MvpView> :MvpPresenter<V> {
    /**
     * Parameters go in as a mutable string-keyed map of arbitrary values.
     */
    fun sendPaymentConfirmRequest(map: HashMap<String, Any>)
    fun saveTemplateRequest(map: HashMap<String, Any>)
    fun getPaymentDetails(transactionId:String)
    fun getCardList()
}
