/*
 * Presenter contract for the deposit calculator, adding one action that starts the calculation.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.depositcalc

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface DepositCalcMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun calculateDeposit()
}
