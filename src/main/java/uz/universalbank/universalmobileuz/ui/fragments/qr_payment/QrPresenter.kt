/*
 * Presenter for QR payments that passes each request map to the manager unchanged, tagged
 * SUB_PROTOCOL or PREPARE_PAYMENT; it keeps no state, and nothing is sent if the manager is null.
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import java.util.HashMap
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.news.QrMvpPresenter

class QrPresenter<V: QrMvp>(manager: BaseManager): BasePresenter<V>(manager), QrMvpPresenter<V>{
    override fun subProtocol(hashMap: HashMap<String, Any>) {
        manager?.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
    }

    override fun sendPaymentRequest(map: HashMap<String, Any>) {
        manager?.sendRequest(map, DB_TYPES.PREPARE_PAYMENT)
    }
}
