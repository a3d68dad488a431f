/*
 * Presenter contract for sign-up: it takes the registration form fields as a string-keyed map and
 * submits them.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signup

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SignUpMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendSignUpRequest(hashMap: HashMap<String, String>)
}
