/*
 * Fulfils the confirmation contract by passing each call's argument to the inherited manager's
 * sendRequest with a fixed DB_TYPES tag. No method returns a value, and no call depends on another
 * having run first.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.confirm

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class PaymentConfirmPresenter<V : PaymentConfirmMvpView>(manager : BaseManager)
    : BasePresenter<V>(manager), PaymentConfirmMvpPresenter<V>{
    override fun sendPaymentConfirmRequest(map: HashMap<String, Any>) {
        // The safe call skips the request silently when the manager is null, and the same holds in
        // every method below.
        manager?.sendRequest(map, DB_TYPES.CREATE_GENERAL_PAYMENT)
    }

    override fun saveTemplateRequest(map: HashMap<String, Any>) {
        manager?.sendRequest(map, DB_TYPES.SAVE_PAYMENT_TEMPLATE)
    }

    override fun getCardList() {
        // The card list takes no input, so an empty string is sent as the payload.
        manager?.sendRequest("", DB_TYPES.GET_CARD_LIST)
    }

    override fun getPaymentDetails(transactionId: String) {
        // Uses the same PRINT_CHECK tag and payload as PayDetailsPresenter.
        manager?.sendRequest(transactionId, DB_TYPES.PRINT_CHECK)
    }
}
