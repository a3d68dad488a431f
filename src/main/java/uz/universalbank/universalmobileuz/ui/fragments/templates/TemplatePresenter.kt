/*
 * Forwards each template action to the manager as a request tagged with a DB_TYPES value, without
 * returning a result; when manager is null, the safe call skips the request.
 */
package uz.universalbank.universalmobileuz.ui.fragments.templates

import android.app.Activity
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class TemplatePresenter<V : TemplateMvpView>(manager: BaseManager) :
    BasePresenter<V>(manager), TemplateMvpPresenter<V> {

    override fun getTempData(temp_id: String) {
        manager?.sendRequest(temp_id, DB_TYPES.GET_PAYMENT_TEMPLATE)
    }

    override fun deleteTemp() {
        // The payload is empty, so no template id is sent with this request.
        manager?.sendRequest("", DB_TYPES.DELETE_PAYMENT_TEMPLATE)
    }

    override fun getTemplateList() {
        manager?.sendRequest("", DB_TYPES.GET_PAYMENT_TEMPLATE_LIST)
    }

    override fun downloadPayments(activity: Activity) {
        manager?.sendRequest(activity, DB_TYPES.DOWNLOAD_PAYMENTS)
    }
}
