/*
 * Declares the monitoring requests a presenter for view type V can make: credit and debit card
 * histories, two map-filtered histories, a payment check by transaction id and a fiscal check.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control

import java.util.HashMap
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface MonitoringMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun creditData()
    fun debitData()
    fun getMonitoring(hashMap: HashMap<String, String>)
    fun getHumMonitoring(hashMap: HashMap<String, String>)
    fun getPaymentDetails(transactionId: String)
    fun getFiscalCheck(hashMap: HashMap<String, String>)
}
