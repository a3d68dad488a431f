/*
 * Presenter for the forgot-password screen. It passes the fragment's map to BaseManager tagged
 * CHECK_FORGOT_PASSWORD, the same tag the fragment's response handlers filter on.
 */
package uz.universalbank.universalmobileuz.ui.fragments.forgot_password

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class ForgotPasswordPresenter<V : ForgotPasswordMvpView>(manager: BaseManager) :
    BasePresenter<V>(manager),
    ForgotPasswordMvpPresenter<V> {
    override fun sendForgotPasswordRequest(hashMap: HashMap<String, String>) {
        // If manager is null, the request is skipped without any error.
        manager?.sendRequest(hashMap, DB_TYPES.CHECK_FORGOT_PASSWORD)
    }
}
