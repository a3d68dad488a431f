/*
 * Holds the paging state and a MonitoringRepo, exposes the repo's outcome and total LiveData, and
 * sends the debit history request for one card over the repo's date range.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager

class MonitoringViewModel : ViewModel() {

    var page = 0
    var repo = MonitoringRepo()

    var flag = "true"
    var outcomes: LiveData<HashMap<String, Any>> = repo.outcomes
    var totalOutcome: LiveData<Double> = repo.totalOutcome

    /**
     * Swaps in a fresh repo with a new date range, so observers of the old LiveData objects must
     * observe the new ones to see further updates.
     */
    fun clearAll() {
        repo = MonitoringRepo()
        outcomes = repo.outcomes
        totalOutcome = repo.totalOutcome
    }

    fun loadOutcomes(manager: BaseManager, cardNumber: String) {
        val settings = HashMap<String, Any>()
        settings["card_number"] = cardNumber
        settings["service_type"] = ""
        settings["date_begin"] = repo.start_date
        settings["date_end"] = repo.end_date
        settings["account_type"] = ""
        manager.sendRequest(settings, DB_TYPES.GET_CARD_DEBIT_HISTORIES)
    }
}
