/*
 * Lists the requests a transaction-history presenter can start for its view V. No method returns a
 * value, so callers get nothing back directly.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transactionhistory

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface HistoryTrMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun getP2pHistory()
    fun getCards()
    /**
     * temp_id picks out a single template, unlike getTemplateList, which takes no argument.
     */
    fun getTempData(temp_id: String)
    fun getTemplateList()
    fun getDeposits(clientID: String)
    fun getConversionRates()
    fun getCourseRates(map: HashMap<String,String>)

}
