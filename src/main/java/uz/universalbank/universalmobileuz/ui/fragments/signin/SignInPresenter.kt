/*
 * Carries out the sign-in request by delegating to the manager, which the constructor hands to the
 * base presenter.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signin

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class SignInPresenter<V : SignInMvpView> constructor(manager: BaseManager) : BasePresenter<V>(manager), SignInMvpPresenter<V>{

    override fun sendSignInRequest() {
        // Passes null as the first argument with the sign-in SMS type, and the safe call skips the
        // request when getManager returns null.
        getManager()?.sendRequest(null, DB_TYPES.GET_SIGN_IN_SMS)
    }
}
