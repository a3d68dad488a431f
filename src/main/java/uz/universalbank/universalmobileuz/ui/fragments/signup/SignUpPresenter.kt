/*
 * Forwards the sign-up form map to the shared manager as a start-registration request; when the
 * manager is null, the call is silently skipped.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signup

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class SignUpPresenter<V : SignUpMvpView>(manager: BaseManager) : BasePresenter<V>(manager), SignUpMvpPresenter<V> {

    override fun sendSignUpRequest(hashMap: HashMap<String, String>) {
        manager?.sendRequest(hashMap, DB_TYPES.START_REGISTRATION)
    }

}
