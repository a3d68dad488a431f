/*
 * Passes the new password to BaseManager as a request tagged DB_TYPES.CHANGE_PASSWORD. The safe
 * call skips sending when getManager() returns null, and this class handles no reply itself.
 */
package uz.universalbank.universalmobileuz.ui.fragments.new_password

import android.util.Log
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class NewPasswordPresenter<V : NewPasswordMvpView> constructor(manager: BaseManager) :
    BasePresenter<V>(manager), NewPasswordMvpPresenter<V> {

    override fun sendNewPasswordRequest(password: String) {
        Log.d("FANCYPATTERN", "Sending forgot password request")
        getManager()?.sendRequest(password, DB_TYPES.CHANGE_PASSWORD)
    }
}
