/*
 * Declares the requests a transfer screen can ask its presenter to send: card checks and lists,
 * payment preparation and creation, available banks, user devices and session termination.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import java.util.HashMap
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface TransferMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun checkCardNumber(map: HashMap<String, String>)
    fun getCardList()
    fun preparePayment(map: HashMap<String, Any>)
    fun transfer(map: HashMap<String, String>)
    fun bankListRequest()
    fun getUserDevicesList(map: HashMap<String, String>)
    fun terminateSession(map: HashMap<String, String>)
}
