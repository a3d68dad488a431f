/*
 * Defines the money-transfer presenter operations for any MvpView: two parameterless fetches and
 * one creation call that takes its transfer fields as string key-value pairs.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface MoneyTransfersMvpPresenter<V : MvpView>: MvpPresenter<V> {
    fun getBackTransferList()
    fun getTransferParams()
    fun createBankTransfer(hashMap:HashMap<String, String>)
}
