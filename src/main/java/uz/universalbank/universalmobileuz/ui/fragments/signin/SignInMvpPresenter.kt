/*
 * Presenter contract for sign-in, adding one request operation to the generic base presenter.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signin

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SignInMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendSignInRequest()
}
