/*
 * Presenter contract for the payment input screen, usable with any MvpView: two calls take a
 * string-keyed request map, and template deletion takes no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PayInputMvpPresenter <V: MvpView> : MvpPresenter<V>{
    fun saveTemplateRequest(map: HashMap<String, Any>)
    fun sendPaymentRequest(map: HashMap<String, Any>)
    fun deleteTemp()
}
