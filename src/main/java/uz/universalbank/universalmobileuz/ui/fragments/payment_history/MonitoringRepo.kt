/*
 * Groups card debit records by their date_birth into one display list and a total, both published
 * as LiveData. Each new date gets a HeaderItem holding the group sum, placed before that date's
 * first record, and indexOf finds it again so later records add to it. refreshOutcomes builds a
 * fresh list and concatOutcomesList extends the last one stored in outcomes, and both then
 * recompute the total from the headers.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uz.universalbank.universalmobileuz.base.models.HeaderItem
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringAllModel

class MonitoringRepo {
    /**
     * The map carries "list", a mix of HeaderItem and MonitoringAllModel entries, and "flag",
     * which is true for a fresh list and false for an appended one.
     */
    var outcomes = MutableLiveData<HashMap<String, Any>>()
    var totalOutcome = MutableLiveData<Double>()

    var start_date: String
    var end_date: String
    var card_numbers = ArrayList<String>()
    var card_number = ""

    /**
     * The range covers the 90 days up to construction, formatted as day.month.year, and only a new
     * instance moves it forward.
     */
    init {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -90)
        val start_date = cal.time
        val end_date = Calendar.getInstance().time
        val sdf = SimpleDateFormat("dd.MM.yyyy")
        this.end_date = sdf.format(end_date)
        this.start_date = sdf.format(start_date)
    }


    suspend fun getOutcomesList(items: List<MonitoringAllModel>) {
        // Grouping runs on the Default dispatcher, which is why results go out through postValue
        // rather than setValue.
        withContext(Dispatchers.Default) {
            refreshOutcomes(items)
        }
    }

    private fun concatOutcomesList(items: List<MonitoringAllModel>) {
        if (items.isEmpty())
            return
        val list: MutableList<Any> =
            if (outcomes.value == null) mutableListOf() else (outcomes.value!!["list"] as List<Any>).toMutableList()
        var map = HashMap<String, Any>()
        for (i in items.indices) {
            val indexOf = indexOf(list, items[i].date_birth!!)
            if (indexOf == -1) {
                list.add(
                    HeaderItem(
                        items[i].date_birth!!,
                        BigDecimal(items[i].amount)
                    )
                )
            } else {
                (list[indexOf] as HeaderItem).addToSum(
                    items[i].amount!!
                )
            }
            if (list != null && !list.contains(items[i])) {
                list.add(items[i])
            }
        }
        map["list"] = list
        map["flag"] = false
        outcomes.postValue(map)
        updateOutcomeTotal(list)
    }

    private fun refreshOutcomes(items: List<MonitoringAllModel>) {
        if (items.isEmpty())
            return
        val list: MutableList<Any> = mutableListOf()
        var map = HashMap<String, Any>()
        for (i in items.indices) {
            // Records (d1, 5), (d1, 3), (d2, 2) give [header d1, record, record, header d2,
            // record], with the 3 going to the d1 header's addToSum. A record whose date recurs
            // after another date's records is appended at the end, apart from its header. Every
            // record needs a non-null date_birth or the !! throws.
            val indexOf = indexOf(list, items[i].date_birth!!)
            if (indexOf == -1) {
                list.add(
                    HeaderItem(
                        items[i].date_birth!!,
                        BigDecimal(items[i].amount)
                    )
                )
            } else {
                (list[indexOf] as HeaderItem).addToSum(
                    items[i].amount!!
                )
            }
            if (list != null && !list.contains(items[i])) {
                list.add(items[i])
            }
        }
        map["list"] = list
        map["flag"] = true
        outcomes.postValue(map)
        updateOutcomeTotal(list)
    }


    /**
     * Only header sums are added, so each amount is counted once. Each sum is converted to a
     * Double before it is added.
     */
    private fun updateOutcomeTotal(outcome_lst: List<Any>?) {
        var total_outcome = 0.0
        outcome_lst?.let {
            for (i in it.indices) {
                when (it[i]) {
                    is HeaderItem -> total_outcome += (it[i] as HeaderItem).sum
                        .toDouble()

                }

            }
        }
        totalOutcome.postValue(total_outcome)
    }

    /**
     * This is a linear scan for the first header with this date; the return inside forEachIndexed
     * leaves indexOf itself, so -1 comes back only when no header matches.
     */
    private fun indexOf(list: List<Any>, date: String): Int {
        list.forEachIndexed { index, any ->
            if (any is HeaderItem && any.date == date) {
                return index
            }
        }
        return -1
    }
}
