/*
 * Presenter contract for the forgot-password screen. sendForgotPasswordRequest takes the form
 * fields as a string-to-string map to submit.
 */
package uz.universalbank.universalmobileuz.ui.fragments.forgot_password

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface ForgotPasswordMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendForgotPasswordRequest(hashMap: HashMap<String, String>)
}
