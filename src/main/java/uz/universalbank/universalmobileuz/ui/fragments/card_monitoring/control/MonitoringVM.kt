/*
 * Builds card monitoring requests from the repository's card numbers and sends them through
 * BaseManager, and exposes the repository's filtered Humo list, income and outcome maps and totals
 * as LiveData. clearHumo and clearAll swap in a fresh MonitoringRepo and re-point the matching
 * properties, so observers attached before a clear stay on the old LiveData.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo.HumMonitoring
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoTransaction
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil

class MonitoringVM : ViewModel() {

    /**
     * Read by the income fragment to choose between the accumulating humMonitoringList and the
     * repository's filteredHumo.
     */
    var filtered = false

    var repo: MonitoringRepo = MonitoringRepo()
    var flag = "true"

    var isUpdate = true
    /**
     * The income fragment merges each emission into what it already holds rather than replacing
     * it.
     */
    var humMonitoringList: MutableLiveData<ArrayList<HumoTransaction>> =
        MutableLiveData<ArrayList<HumoTransaction>>()

    private var filteredHum: LiveData<ArrayList<HumoTransaction>> = repo.filteredHumo
    var incomes: LiveData<HashMap<String, Any>> = repo.incomes
    var outcomes: LiveData<HashMap<String, Any>> = repo.outcomes
    var totalIncome: LiveData<Double> = repo.totalIncome
    var totalOutcome: LiveData<Double> = repo.totalOutcome


    fun clearHumo() {
        repo =  MonitoringRepo()
        filteredHum = repo.filteredHumo
    }

    fun clearAll() {
        repo =  MonitoringRepo()
        incomes = repo.incomes
        outcomes = repo.outcomes
        totalIncome = repo.totalIncome
        totalOutcome = repo.totalOutcome
    }

    /**
     * Sends nothing when the repository has no card numbers. If the first card starts with "9",
     * the Humo request goes out with the HumMonitoring dates formatted as dd.MM.yyyy; otherwise
     * every card goes out with the repository's page, 20 items per page and its start and end
     * dates.
     */
    fun loadPage(manager: BaseManager) {
        val body = HashMap<String, Any>()
        if (!repo.card_number.isNullOrEmpty()) {
            // Humo cards start with "9" and use a separate monitoring request
            if ((repo.card_number[0] as String).startsWith("9")) {
                // Only the first card number is sent on this path, and the cast above needs it to
                // be a String.
                val body1 = HashMap<String, Any>()
                body1["card_number"] = repo.card_number[0]
                body1["date_begin"] = FormatUtil.toString(HumMonitoring.date_begin, "dd.MM.yyyy")
                body1["date_end"] = FormatUtil.toString(HumMonitoring.date_end, "dd.MM.yyyy")
                manager.sendRequest(body1, DB_TYPES.GET_HUMO_MONITORING)
            } else {
                body["card_numbers"] = repo.card_number
                body["page"] = repo.page
                body["page_item_size"] = "20"
                body["service_type"] = ""
                body["start_date"] = repo.start_date
                body["end_date"] = repo.end_date
                manager.sendRequest(body, DB_TYPES.GET_SV_GATE_HISTORIES)
            }
        }
    }

    fun incrementPage() {
        repo.incrementPage()
    }

}
