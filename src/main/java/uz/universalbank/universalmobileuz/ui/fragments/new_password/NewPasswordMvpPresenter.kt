/*
 * Presenter contract for the new-password screen. It adds one call to MvpPresenter, which submits
 * the chosen password.
 */
package uz.universalbank.universalmobileuz.ui.fragments.new_password

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface NewPasswordMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendNewPasswordRequest(password: String)
}
