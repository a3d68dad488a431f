/*
 * Shows one month's payments as a pie chart on a pager page. In onCreateView, getMonthHistories
 * keeps the rows of PaymentHistoriesFragment.chartList whose month matches this page's ARG_OBJECT
 * position. It then passes them to addListElements, which merges runs of the same service into
 * single slices stored in sortedPrevLastMonth. onViewCreated sums those slices and draws them with
 * colorsList, so getMonthHistories and initColor must both run in onCreateView before it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history.chart

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

import java.text.SimpleDateFormat
import java.util.Calendar

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.databinding.FragmentMonthsBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.PaymentHistoriesFragment
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringChartModel
import uz.universalbank.universalmobileuz.utils.extensions.getTextColor

class MonthsFragment : BaseFragment() {
    private lateinit var binding: FragmentMonthsBinding
    /**
     * Makes the merge run only on the first getMonthHistories call of this instance; later calls
     * leave sortedPrevLastMonth as it was first built.
     */
    private var isCurrent = false
    /**
     * Holds the last result of calculateTotal, which resets it to zero before each sum.
     */
    private var totalAmountPrevious: Float = 0f
    /**
     * Slice colors added by initColor; the pie data set cycles through them, so an eighth slice
     * reuses the first color.
     */
    private val colorsList: MutableList<Int> = ArrayList()
    /**
     * Merged slices that onViewCreated draws; empty until getMonthHistories has run.
     */
    private var sortedPrevLastMonth = ArrayList<MonitoringChartModel>()
    /**
     * Raw rows for this page's month, kept in chartList order.
     */
    private val listPreviousMonth = arrayListOf<MonitoringChartModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMonthsBinding.inflate(inflater, container, false)
        // Filtering runs before the view is ready, so the data is in place when onViewCreated
        // draws.
        getMonthHistories()
        initColor()

        return binding.root
    }

    private fun initColor() {
        colorsList.add(Color.parseColor("#5755D7"))
        colorsList.add(Color.parseColor("#59C9FA"))
        colorsList.add(Color.parseColor("#FFCD00"))
        colorsList.add(Color.parseColor("#ff1744"))
        colorsList.add(Color.parseColor("#007BFF"))
        colorsList.add(Color.parseColor("#ffa733"))
        colorsList.add(Color.parseColor("#4BDA64"))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The merged list holds the same amounts as the raw rows, so merging does not change the
        // total shown in the center.
        drawMonthlyChart(sortedPrevLastMonth, calculateTotal())
    }

    //filter data by month
    private fun getMonthHistories() {
        // Each row's date must have the day.month.year shape; on any other shape parse throws
        // ParseException, which is not caught here.
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy")

        for (i in PaymentHistoriesFragment.chartList.indices) {
            val historiesModel = PaymentHistoriesFragment.chartList[i]

            val date = simpleDateFormat.parse(historiesModel.date)

            var month = ""
            // The month comes out as two digits, so toInt below gives a number from 1 to 12.
            month = SimpleDateFormat("MM").format(date!!)

            // With no ARG_OBJECT argument, no row is kept and the chart stays empty.
            arguments?.takeIf {
                it.containsKey(ARG_OBJECT)
            }?.apply {
                // Page p shows the month p + 1 after the current one, a year back (see ChartsFragment).
                if (month.toInt() == (getInt(ARG_OBJECT) + Calendar.getInstance().get(Calendar.MONTH) + 1) % 12 + 1)
                    // Example: in March Calendar.MONTH is 2, so page 0 matches month (0 + 2 + 1) %
                    // 12 + 1 = 4 and page 11 matches (11 + 2 + 1) % 12 + 1 = 3.
                    listPreviousMonth.add(historiesModel)
            }
        }
        if (!isCurrent) {
            isCurrent = true
            addListElements(listPreviousMonth, returnList = {
                sortedPrevLastMonth = it
            })
        }
    }

    // merge consecutive entries with the same service name
    private inline fun addListElements(
        elements: ArrayList<MonitoringChartModel>,
        returnList: (sortedList: ArrayList<MonitoringChartModel>) -> Unit
    ) {
        var sortedList = arrayListOf<MonitoringChartModel>()
        var serviceName = ""
        var date = ""
        var amount: Float = 0.0f
        // Only adjacent rows merge: [A 10, A 5, B 3, A 2] yields [A 15, B 3, A 2]. Each slice is a
        // new model object, so adding into sortedList.last() leaves the source rows unchanged.
        elements.forEachIndexed { i, model ->
            when {
                // This checks listPreviousMonth rather than elements; when called from
                // getMonthHistories they are the same list, so a single row becomes one slice.
                listPreviousMonth.size == 1 -> {
                    serviceName = elements[0].service_name
                    date = elements[0].date
                    amount = elements[0].amount
                    sortedList.add(MonitoringChartModel(amount, serviceName, date))
                }
                // An entry with the same name as the one before adds to that entry's slice.
                i > 0 && elements[i].service_name == elements[i - 1].service_name -> {
                    // Because i > 0, the previous row has already opened or joined the last slice,
                    // so last() never runs on an empty list.
                    sortedList.last().amount += model.amount
                }
                else -> {
                    sortedList.add(MonitoringChartModel(model.amount, model.service_name, model.date))
                }
            }
        }
        // The result goes back through the lambda; since the function is inline, the assignment to
        // sortedPrevLastMonth runs directly in the caller.
        returnList(sortedList)
    }

    private fun addListElements2(
        elements: ArrayList<MonitoringChartModel>,
        returnList: (sortedList: ArrayList<MonitoringChartModel>) -> Unit
    ) {
        var sortedList = arrayListOf<MonitoringChartModel>()
        var serviceName = ""
        var date = ""
        var amount: Float = 0.0f
        elements.forEachIndexed { i, model ->
            when {
                listPreviousMonth.size == 1 -> {
                    serviceName = elements[0].service_name
                    date = elements[0].date
                    amount = elements[0].amount
                    sortedList.add(MonitoringChartModel(amount, serviceName, date))
                }
                i > 0 && elements[i].service_name == elements[i - 1].service_name -> {
                    serviceName = elements[i - 1].service_name
                    date = elements[i - 1].date
                    amount += elements[i - 1].amount
                    if (i == elements.lastIndex) {
                        amount += elements[i].amount
                        sortedList.add(MonitoringChartModel(amount, serviceName, date))
                    }

                }
                else -> {
                    sortedList.add(MonitoringChartModel(amount, serviceName, date))
                    amount = 0.0f
                }
            }
        }
        returnList(sortedList)
    }


    //total sum
    private fun calculateTotal(): Float {
        totalAmountPrevious = 0F
        // Example: slices of 15, 3 and 2 give 20; an empty list gives 0, which later shows
        // emptyView.
        for (i in 0 until sortedPrevLastMonth.size) {
            val monitoringChartModel = sortedPrevLastMonth[i]
            totalAmountPrevious += monitoringChartModel.amount
        }
        return totalAmountPrevious
    }

    private fun drawMonthlyChart(list: ArrayList<MonitoringChartModel>, total: Float) {
        binding.pieChart.invalidate()
        val arrayListPieChart = arrayListOf<PieEntry>()
        arrayListPieChart.clear()

        for (i in list.indices) {
            // Each slice is labelled with its service name, which the legend lists at the bottom.
            arrayListPieChart.add(PieEntry(list[i].amount, list[i].service_name))
        }

        binding.pieChart.apply {
            legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.orientation = Legend.LegendOrientation.VERTICAL
            legend.textSize = 14F
            legend.setDrawInside(false)
            legend.isWordWrapEnabled = true
            isRotationEnabled = false
        }

        val dataSet = PieDataSet(arrayListPieChart, "")
        dataSet.apply {
            setAutomaticallyDisableSliceSpacing(true)
            colors = colorsList
            valueTextSize = 12F
            valueTextColor = Color.WHITE
        }
        val data = PieData(dataSet)
        binding.pieChart.apply {
            this.data = data
            description.isEnabled = false
            // The total is formatted by App.formatMoney and placed between the two string
            // resources, with a line break after the first.
            centerText = getString(R.string.total_amount) + "\n" + App.formatMoney(total.toString()) + " " + getString(R.string.currency_sum)
            setCenterTextSize(16F)
            isDrawHoleEnabled = true
            setCenterTextColor(getTextColor(requireContext(), R.attr.dark_text))
            setHoleColor(getTextColor(requireContext(), R.attr.chart_background))
            animateX(500)
        }
        // A zero total, which includes a month with no rows, shows emptyView.
        if (total == 0f) binding.emptyView.visibility = View.VISIBLE
        else binding.emptyView.visibility = View.GONE
    }
}
