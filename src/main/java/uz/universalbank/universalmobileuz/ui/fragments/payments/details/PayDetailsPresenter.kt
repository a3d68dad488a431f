/*
 * Single-purpose presenter that asks the manager for payment details by transaction id under the
 * PRINT_CHECK tag, the same call PaymentConfirmPresenter makes.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.details

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

class PayDetailsPresenter<V : MvpView>(manager: BaseManager) : BasePresenter<V>(manager),
        PayDetailsMvpPresenter<V>{
    override fun getPaymentDetails(transactionID: String) {
        // If the inherited manager is null, the safe call skips the request without any error.
        manager?.sendRequest(transactionID, DB_TYPES.PRINT_CHECK)
    }
}
