/*
 * Contract for the PIN presenter: one call sends a new PIN as text, and the other sends sign-in
 * fields as a map.
 */
package uz.universalbank.universalmobileuz.ui.fragments.pin

import java.util.HashMap
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SetPinMvpPresenter<V: MvpView>: MvpPresenter<V>{
    fun sendChangePinRequest(pswd: String)
    fun sendSignInRequest(map: HashMap<String,String>)
}
