/*
 * Declares the requests an SMS-confirmation presenter can send: sign-up, sign-in, forgotten
 * password, card adding, transfer, session ending, PIN reset and card list, taking either a code
 * or a map.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface ConfirmSMSMvpPresenter<V : MvpView>: MvpPresenter<V> {
    fun sendSignUpRequest(code: String)

    fun sendSignInRequest(map: HashMap<String, String>)

    fun sendForgotPasswordRequest(lang: String)

    fun sendAddCardRequest(code: String)

    fun transfer(map: HashMap<String, String>)

    fun terminateSession(map: HashMap<String, String>)

    fun resetPin(map: HashMap<String, String>)

    fun getCardList()
}
