/*
 * Implements the PIN contract by passing each input unchanged to the manager, tagged CHANGE_PIN or
 * SIGN_IN; the presenter keeps no state of its own.
 */
package uz.universalbank.universalmobileuz.ui.fragments.pin

import java.util.HashMap
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class SetPinPresenter<V: SetPinMvpView>(manager: BaseManager): BasePresenter<V>(manager), SetPinMvpPresenter<V>{
    override fun sendChangePinRequest(pswd: String) {
        // If the manager is null, the request is skipped without notice.
        manager?.sendRequest(pswd, DB_TYPES.CHANGE_PIN)
    }

    override fun sendSignInRequest(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SIGN_IN)
    }
}
