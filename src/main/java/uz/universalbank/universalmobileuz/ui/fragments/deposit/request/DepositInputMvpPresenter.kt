/*
 * Presenter contract for the deposit request screen. openDeposit takes the request's fields as a
 * string-to-string map to submit.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.request

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface DepositInputMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun openDeposit(map: HashMap<String, String>)
}
