/*
 * Declares the presenter contract for the deposit information screen: two requests that each take
 * their string parameters as a HashMap.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.my_deposits.info

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface MyDepotsMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun executeOperation(map: HashMap<String, String>)
    fun getDepositOperations(map: HashMap<String, String>)
}
