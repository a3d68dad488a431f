/*
 * Sorts card monitoring items into income and outcome lists and publishes them through LiveData,
 * together with totals. Items are grouped under date headers, and each header keeps a running sum
 * of its items' amounts. When page is 0, getMonitoringList rebuilds both lists from the current
 * page alone. Any other page is appended to the lists merged so far, which is why incrementPage
 * must run before each later page. Both paths are synchronized on the repo, and both end in
 * updateTotal. The init block posts false to flag and sets a yyyyMMdd date range from two months
 * back to today.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control

import android.util.Log
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uz.universalbank.universalmobileuz.base.models.HeaderItem
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoTransaction
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.NewMonitoringItem

class MonitoringRepo {


    /**
     * Each posted map holds the grouped list under "list", with "flag" true after a first-page
     * rebuild and false after an appended page.
     */
    var incomes: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
    var outcomes: MutableLiveData<HashMap<String, Any>> = MutableLiveData()
    var filteredHumo: MutableLiveData<ArrayList<HumoTransaction>> = MutableLiveData()
    /**
     * Sums of the header sums, posted after every rebuild or append.
     */
    var totalIncome: MutableLiveData<Double> = MutableLiveData()
    var totalOutcome: MutableLiveData<Double> = MutableLiveData()
    var flag: MutableLiveData<Boolean> = MutableLiveData()
    var start_date = ""
    var end_date = ""
    var card_number = ArrayList<String>()
    // The lists merged so far: a page adds to these, as the LiveData values are only set once
    // their postValue lands, which may be after the next page merges.
    private var incomeList: List<Any> = ArrayList()
    private var outcomeList: List<Any> = ArrayList()

    /**
     * SimpleDateFormat formats in the device's default time zone, so the range follows local
     * dates.
     */
    init {
        flag.postValue(false)
        val yesterDay = Calendar.getInstance()
        yesterDay.add(Calendar.MONTH, -2)
        val from = yesterDay.time
        val today = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyyMMdd")
        end_date = sdf.format(today)
        start_date = sdf.format(from)
    }

    /**
     * 0 selects refreshList and any other value selects concatToList; in this class only
     * incrementPage changes it.
     */
    var page = 0
    /**
     * A first page is grouped on Dispatchers.Default, while later pages run on the caller's
     * dispatcher.
     */
    suspend fun getMonitoringList(lst: List<NewMonitoringItem>) {
        if (page == 0) {
            withContext(Dispatchers.Default)
            {
                refreshList(lst)
            }
        } else {
            concatToList(lst)
        }
    }

    @Synchronized
    private fun concatToList(lst: List<NewMonitoringItem>) {
        if (lst.isEmpty()) return
        val income_list: MutableList<Any> = incomeList.toMutableList()
        val outcome_lst: MutableList<Any> = outcomeList.toMutableList()
        val incomeHashMap = HashMap<String, Any>()
        val outcomeHashMap = HashMap<String, Any>()

        for (i in lst) {
            // Only the exact string "true" counts as income; any other value, null included, goes
            // to outcomes.
            if (i.credit == "true") {
                Log.d("===", "${i.credit}")
                // Relies on NewMonitoringItem equality, so an equal item is neither added nor
                // summed twice.
                if (income_list.contains(i)) continue
                val posCre = indexOf(income_list, i.udate.toString())
                if (posCre == -1) {
                    // divide keeps the amount's own scale and rounds up, so an amount of 12345
                    // with no fraction digits gives 124, not 123.45.
                    income_list.add(HeaderItem(i.udate.toString(), (BigDecimal(i.reqamt).divide(
                        BigDecimal(100),
                        RoundingMode.CEILING
                    ))))
                } else {
                    (income_list[posCre] as HeaderItem).addToSum((BigDecimal(i.reqamt).divide(
                        BigDecimal(100),
                        RoundingMode.CEILING
                    )).toString())
                }
                income_list.add(i)
            } else {
                if (outcome_lst.contains(i)) continue
                val posDep = indexOf(outcome_lst, i.udate.toString())
                if (posDep == -1) {
                    outcome_lst.add(HeaderItem(i.udate.toString(), (BigDecimal(i.reqamt).divide(
                        BigDecimal(100),
                        RoundingMode.CEILING
                    ))))
                } else {
                    (outcome_lst[posDep] as HeaderItem).addToSum((BigDecimal(i.reqamt).divide(
                        BigDecimal(100),
                        RoundingMode.CEILING
                    )).toString())
                }
                outcome_lst.add(i)
            }
        }
        incomeHashMap["list"] = income_list
        outcomeHashMap["list"] = outcome_lst
        incomeHashMap["flag"] = false
        outcomeHashMap["flag"] = false
        incomeList = income_list
        outcomeList = outcome_lst
        incomes.postValue(incomeHashMap)
        outcomes.postValue(outcomeHashMap)
        updateTotal(income_list, outcome_lst)
    }

    /**
     * Adds up only the HeaderItem sums, so headers of 124 and 50 give 174.0. longValueExact throws
     * ArithmeticException if a sum has a nonzero fraction or does not fit in a Long.
     */
    private fun updateTotal(income_list: List<*>?, outcome_lst: List<*>?) {
        var totalOUT = 0.00
        var totalIn = 0.00
        income_list?.let {
            for (i in it) {
                if (i is HeaderItem) totalIn += i.sum.longValueExact().toDouble()
            }
        }
        outcome_lst?.let {
            for (i in it) {
                if (i is HeaderItem) totalOUT += i.sum.longValueExact().toDouble()
            }
        }
        totalIncome.postValue(totalIn)
        totalOutcome.postValue(totalOUT)
    }

    @Synchronized
    private fun refreshList(lst: List<NewMonitoringItem>) {
        if (lst.isEmpty()) return
        val income_list = ArrayList<Any>()
        val outcome_list = ArrayList<Any>()
        val incomeHashMap = HashMap<String, Any>()
        val outcomeHashMap = HashMap<String, Any>()

        for (i in lst.indices) {
            Log.d("===T", "${lst[i].credit}")
            if (lst[i].credit == "true") {
                // Skips an item equal to one already placed from this same page.
                if (income_list.contains(lst[i])) continue
                val posCre = indexOf(income_list, lst[i].udate.toString())
                Log.d("===posCre", "$posCre")
                if (posCre == -1) {
                    income_list.add(HeaderItem(lst[i].udate.toString(),
                        (BigDecimal(lst[i].reqamt).divide(BigDecimal(100),
                            RoundingMode.CEILING))))

                } else {
                    (income_list[posCre] as HeaderItem).addToSum((BigDecimal(lst[i].reqamt).divide(
                        BigDecimal(100),
                        RoundingMode.CEILING)).toString())
                }

                income_list.add(lst[i])

            } else {
                if (outcome_list.contains(lst[i])) continue
                val posDep = indexOf(outcome_list, lst[i].udate.toString())
                Log.d("===posDep", "$posDep")
                if (posDep == -1) {
                    outcome_list.add(HeaderItem(lst[i].udate.toString(),
                        (BigDecimal(lst[i].reqamt).divide(BigDecimal(100),
                            RoundingMode.CEILING))))
                } else {
                    (outcome_list[posDep] as HeaderItem).addToSum((BigDecimal(lst[i].reqamt).divide(
                        BigDecimal(100),
                        RoundingMode.CEILING)).toString())
                }
                outcome_list.add(lst[i])
            }
        }
        incomeHashMap["list"] = income_list
        outcomeHashMap["list"] = outcome_list
        incomeHashMap["flag"] = true
        outcomeHashMap["flag"] = true
        incomeList = income_list
        outcomeList = outcome_list
        incomes.postValue(incomeHashMap)
        outcomes.postValue(outcomeHashMap)
        updateTotal(income_list, outcome_list)
    }

    /**
     * Finds a date's header among the mixed header and item entries, returning -1 when there is
     * none, so that the caller adds a new header.
     */
    private fun indexOf(list: List<*>, date: String): Int {
        val pos = list.indexOfFirst { element -> element is HeaderItem && element.date == date }
        return pos
    }

    /**
     * Once page is past 0, every later getMonitoringList call appends instead of rebuilding.
     */
    fun incrementPage() {
        page++
    }

}
