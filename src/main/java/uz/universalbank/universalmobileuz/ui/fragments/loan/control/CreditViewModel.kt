/*
 * Holds the loan screens' state as LiveData for credit group types, the user's credits and the
 * data for a new credit, plus helpers that fill TableLayouts from schedule, calculation and
 * history lists. Every request method follows one pattern: show progress, put string parameters
 * into a map, call BaseManager.sendRequest with a DB_TYPES value, and on result code "0" cast the
 * result and pass its list to the caller's BaseInterface.getCreditOperations, otherwise pass the
 * response to errorMessage, hiding progress in both cases. The table builders take such lists and
 * append rows to the binding's tables without clearing them first. checkForEmpty walks a form's
 * view tree and marks empty text fields.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.control

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableRow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.math.RoundingMode
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.CreditGraphLayoutBinding
import uz.universalbank.universalmobileuz.databinding.CreditOperHisLayoutBinding
import uz.universalbank.universalmobileuz.ui.custom_views.MyTextView
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CalculateMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CalculatedOperationItem
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreateCreditData
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGraphInfo
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGroupTypes
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditItem
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditOperationsHistories
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditProducts
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.DefaulResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditGraphResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditOperHistoriesResult
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.security.cryptos.ConvertUtil

class CreditViewModel : ViewModel(){
    /**
     * Built from the application-wide context returned by App.getContext(), not from any fragment,
     * and shared by every request method below.
     */
    var baseRepository = BaseManager(App.getContext())
    var creditGroupTypeList = MutableLiveData<ArrayList<CreditGroupTypes>>()
    var myCredits = MutableLiveData<ArrayList<CreditItem>>()
    var hasData = false
    /**
     * Uses setValue, so it must be called on the main thread, and observers see the new list at
     * once.
     */
    fun updateCreditGroupList(list : ArrayList<CreditGroupTypes>){
        creditGroupTypeList.value = list
    }

    /**
     * Uses postValue, so it may be called from any thread. The value reaches observers later on
     * the main thread, and if several posts arrive before then, only the last one is delivered.
     */
    fun updateMyCreditList(list: ArrayList<CreditItem>) {
        myCredits.postValue(list)
    }

    /**
     * Receives the CreateCreditData object filled by getCreateData.
     */
    var createCreditMutableLiveData = MutableLiveData<CreateCreditData>()
    /**
     * Reads only the first product of the group; with no products, period, percent and
     * product_id keep their defaults. createCreditData is changed in place and then posted.
     */
    fun getCreateData(creditGroupTypes : CreditGroupTypes, createCreditData: CreateCreditData) {
        createCreditData.product_name = creditGroupTypes.name
        creditGroupTypes.credit_products.firstOrNull()?.let { product ->
            createCreditData.period = product.period_months_max.toString() + " " + product.term_type
            // E.g. a rate whose string form is 18 becomes "18%".
            createCreditData.percent = product.percent_rate_osn.toString() + "%"
            createCreditData.product_id = product.product_id
        }
        createCreditMutableLiveData.postValue(createCreditData)
    }

    /**
     * Turns each product into one AllServiceLists entry, in the same order, and hands the whole
     * list to baseInterface.getCreditOperations synchronously, with no request made. With type
     * "percent" the rate goes into name and the period into code; any other type swaps them.
     * product_id always goes into addition, so a chosen entry can be traced back to its product.
     * An empty input delivers an empty list.
     */
    fun listForSpinner(creditProducts: ArrayList<CreditProducts>, type: String, baseInterface: BaseInterface) {
        var tempList = ArrayList<AllServiceLists>()
        creditProducts.forEach {
            var item = AllServiceLists()
            if (type == "percent") {
                item.name = it.percent_rate_osn.toString() + "%"
                item.code = it.period_months_max.toString() + " " + it.term_type
                item.addition = it.product_id
                tempList.add(item)
            } else{
                item.name = it.period_months_max.toString() + " " + it.term_type
                item.code = it.percent_rate_osn.toString() + "%"
                item.addition = it.product_id
                tempList.add(item)
            }
        }
        baseInterface.getCreditOperations(tempList)
    }

    /**
     * Asks for the repayment schedule of one loan. Progress is shown before the request and hidden
     * in the callback after either outcome.
     */
    fun getGraphCalculation(loan_id: String, baseInterface: BaseInterface, baseFragment: BaseFragment) {
        baseFragment.showProgress("")
        var sendMap = HashMap<String, String>()
        sendMap["loan_id"] = loan_id
        baseRepository.sendRequest(sendMap, DB_TYPES.GET_MOBILE_CREDIT_GRAPH, object : BaseInterface {
            override fun responseMessage(response: PipeLineResponse) {
                // A null code counts as failure and goes to errorMessage. The cast expects the
                // repository to return MobileCreditGraphResult for this DB_TYPES value; any other
                // type throws ClassCastException.
                if (response.resultCode != null && response.resultCode == "0") {
                    val result = response.result as MobileCreditGraphResult
                    baseInterface.getCreditOperations(result.graphs)
                } else {
                    baseInterface.errorMessage(response)
                }
                baseFragment.hideProgress()
            }
        })
    }

    /**
     * Fills three tables from a schedule list, each with one row per item plus a final totals row.
     * Every row-building loop therefore runs count + 1 times and treats x == count as the totals
     * row. tlGridTable gets month number and date, tab2 the sum_dept amount, and tab3 the sum_all
     * and sum_percent amounts. Amounts are divided by 100 and rounded up to two decimals for
     * display. An empty list adds nothing; a non-empty one is appended to existing rows, so a
     * second call repeats the table.
     */
    fun buildTable(list: ArrayList<CreditGraphInfo>, binding: CreditGraphLayoutBinding, activity: FragmentActivity) {
        if (list.size != 0) {
            var totalSum: BigDecimal
            var secondtotalSum: BigDecimal
            var thirdtotalSum: BigDecimal
            val count = list.size
            // 0..count is inclusive. For two items x takes 0, 1 and 2, and x = 2 writes the
            // total_title label with a blank date cell.
            for (x in 0..count) {
                val row = TableRow(activity)
                val th1 = MyTextView(activity)
                val th2 = MyTextView(activity)

                th1.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                th1.setBackgroundResource(R.drawable.border)
                th2.setBackgroundResource(R.drawable.border)
                th2.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                if (x != count) {
                    th1.text = list[x].month_number
                    th2.text = list[x].oper_date
                } else {
                    th1.text = activity.getString(R.string.total_title)
                    th2.text = " "
                }
                row.addView(th1)
                row.addView(th2)
                binding.tlGridTable.addView(row)
                th1.gravity = Gravity.CENTER
                th2.gravity = Gravity.CENTER
            }
            // Sums the raw debt of every item before any tab2 row is built, because the totals row
            // needs it. An empty sum_dept counts as zero. E.g. "12345" and "100" give 12445, later
            // shown as 124.45.
            totalSum = BigDecimal(0)
            //second table part
            for (x in 0 until count) {
                var summ = BigDecimal(0)
                if (list[x].sum_dept.length == 0) {
                    summ = BigDecimal(0)
                } else {
                    summ = BigDecimal(FormatUtil.noSpaceNoComma(list[x].sum_dept))
                }
                totalSum = totalSum.add(summ)
            }
            for (x in 0..count) {
                val row = TableRow(activity)
                val th1 = MyTextView(activity)
                th1.gravity = Gravity.CENTER
                th1.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                th1.setBackgroundResource(R.drawable.border)
                if (x != count) {
                    // Each cell shows sum_dept divided by 100 with ceiling rounding at two
                    // decimals. E.g. "12345" is shown as formatMoney("123.45"), and "12345.6"
                    // gives 123.456, rounded up to formatMoney("123.46"). An empty value shows
                    // "0".
                    th1.text = if (list[x].sum_dept.length > 0) App.formatMoney(BigDecimal(FormatUtil.noSpaceNoComma(list[x].sum_dept)).divide(
                        BigDecimal(100
                    ), 2, RoundingMode.CEILING).toString()) else "0"
                    row.addView(th1)
                    binding.tab2.addView(row)
                } else {
                    // keep at most two decimal places before scaling
                    if (totalSum.toString().contains(".")) {
                        // The check passes when at least two digits follow the point, and
                        // substring keeps exactly two, cutting without rounding. E.g. 1234.567
                        // becomes 1234.56, the division gives 12.3456, and ceiling shows 12.35. A
                        // value such as 1234.5 is left unchanged.
                        if (totalSum.toString().indexOf(".") <= totalSum.toString().length - 3) {
                            val truncated = totalSum.toString().substring(0, totalSum.toString().indexOf(".") + 3)
                            totalSum = BigDecimal(truncated)
                        }
                    }
                    val su = totalSum.divide(BigDecimal(100), 2, RoundingMode.CEILING)
                    th1.text = App.formatMoney(su.toString())
                    row.addView(th1)
                    binding.tab2.addView(row)
                }
            }
            //third table part
            secondtotalSum = BigDecimal(0)
            // thirdtotalSum collects sum_all and secondtotalSum collects sum_percent for the tab3
            // totals row.
            thirdtotalSum = BigDecimal(0)
            for (x in 0..count) {
                val row = TableRow(activity)
                val th1 = MyTextView(activity)
                val th2 = MyTextView(activity)
                val th3 = MyTextView(activity)
                th1.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                th2.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15))
                th3.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15))
                th3.gravity = Gravity.CENTER
                th3.setBackgroundResource(R.drawable.border)
                // The third cell is created and added but hidden, so tab3 shows two visible
                // columns here. buildCalculatedResult fills the same column with a balance
                // instead.
                th3.visibility = View.GONE

                row.addView(th3)

                th1.gravity = Gravity.CENTER
                th2.gravity = Gravity.CENTER
                th1.setBackgroundResource(R.drawable.border)
                th2.setBackgroundResource(R.drawable.border)
                if (x != count) {
                    // Empty amounts become "0". A leading point gets a zero in front, e.g. ".5"
                    // becomes "0.5", before the string is parsed and formatted.
                    var one = if (list[x].sum_all.length > 0) FormatUtil.noSpaceNoComma(list[x].sum_all) else "0"
                    var two = if (list[x].sum_percent.length > 0) FormatUtil.noSpaceNoComma(list[x].sum_percent) else "0"
                    if (one.startsWith(".")) {
                        one = "0$one"
                    }
                    if (two.startsWith(".")) {
                        two = "0$two"
                    }
                    // Spaces are removed and commas turned into points only for the copies that
                    // feed the running totals. The cell text at the end of this branch is built
                    // from one and two.
                    var oneNormalized = one.replace(" ".toRegex(), "")
                    oneNormalized = oneNormalized.replace(",".toRegex(), ".")
                    val summ = BigDecimal(oneNormalized)
                    var twoNormalized = two.replace(" ".toRegex(), "")
                    twoNormalized = twoNormalized.replace(",".toRegex(), ".")

                    val summm = BigDecimal(twoNormalized)
                    thirdtotalSum = thirdtotalSum.add(summ)
                    secondtotalSum = secondtotalSum.add(summm)
                    // Each running total is cut to two decimals right after every addition, not
                    // once at the end, so dropped digits add up. E.g. adding 0.125 twice gives
                    // 0.12, then 0.245, which is cut to 0.24.
                    if (thirdtotalSum.toString().contains(".")) {
                        if (thirdtotalSum.toString().indexOf(".") <= thirdtotalSum.toString().length - 3) {
                            val truncated = thirdtotalSum.toString().substring(0, thirdtotalSum.toString().indexOf(".") + 3)
                            thirdtotalSum = BigDecimal(truncated)
                        }
                    }
                    if (secondtotalSum.toString().contains(".")) {
                        if (secondtotalSum.toString().indexOf(".") <= secondtotalSum.toString().length - 3) {
                            val truncated = secondtotalSum.toString().substring(0, secondtotalSum.toString().indexOf(".") + 3)
                            secondtotalSum = BigDecimal(truncated)
                        }
                    }

                    // Per-row cells use the same scale as tab2: the value is divided by 100 and
                    // rounded up to two decimals.
                    val sum = BigDecimal(one).divide(BigDecimal(100), 2, RoundingMode.CEILING)
                    val sumtwo = BigDecimal(two).divide(BigDecimal(100), 2, RoundingMode.CEILING)
                    th1.text = App.formatMoney(sum.toString())
                    th2.text = App.formatMoney(sumtwo.toString())
                } else {
                    val sum = thirdtotalSum.divide(BigDecimal(100), 2, RoundingMode.CEILING)
                    val sumt = secondtotalSum.divide(BigDecimal(100), 2, RoundingMode.CEILING)
                    th1.text = App.formatMoney(sum.toString())
                    th2.text = App.formatMoney(sumt.toString())
                }
                // Cells are added in the order hidden th3, then th2 with sum_percent, then th1
                // with sum_all, so the column order differs from the variable numbering.
                row.addView(th2)
                row.addView(th1)
                binding.tab3.addView(row)
            }
        }
    }

    /**
     * Builds the same three tables for a manual calculation result, with two differences from
     * buildTable. Amounts are shown as received, without division by 100, and the third column of
     * tab3 is visible and holds saldo_dept. saldoTextView is made visible before the empty check,
     * so it appears even when the list is empty and no rows are added.
     */
    fun buildCalculatedResult(list: ArrayList<CalculatedOperationItem>, binding: CreditGraphLayoutBinding, activity: FragmentActivity) {
        binding.saldoTextView.visibility = View.VISIBLE
        if (list.size != 0) {
            //thead part header
            var totalSum: BigDecimal
            var secondtotalSum: BigDecimal
            var thirdtotalSum: BigDecimal
            val count = list.size
            // Uses the same inclusive loop as buildTable: count item rows and one totals row
            // labelled with total_title.
            for (x in 0..count) {
                val row = TableRow(activity)
                val th1 = TextViewRegular(activity)
                val th2 = TextViewRegular(activity)

                th1.setBackgroundResource(R.drawable.border)
                th2.setBackgroundResource(R.drawable.border)

                th1.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                th2.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                if (x != count) {
                    th1.text = list[x].month_number
                    th2.text = list[x].oper_date
                } else {
                    th1.text = activity.getString(R.string.total_title)
                    th2.text = " "
                }
                row.addView(th1)
                row.addView(th2)
                binding.tlGridTable.addView(row)
                th1.gravity = Gravity.CENTER
                th2.gravity = Gravity.CENTER
            }
            // This is the sum of all sum_dept values for the totals row of tab2, with empty values
            // counting as zero.
            totalSum = BigDecimal(0)
            //second table part
            for (x in 0 until count) {
                var summ = BigDecimal(0)
                if (list[x].sum_dept.length == 0) {
                    summ = BigDecimal(0)
                } else {
                    summ = BigDecimal(FormatUtil.noSpaceNoComma(list[x].sum_dept))
                }
                totalSum = totalSum.add(summ)
            }
            for (x in 0..count) {
                val row = TableRow(activity)
                val th1 = MyTextView(activity)
                th1.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                th1.gravity = Gravity.CENTER
                th1.setBackgroundResource(R.drawable.border)
                if (x != count) {
                    if (list[x].sum_dept.length != 0) {
                        // Shown without scaling, unlike buildTable. The totals row below sums the
                        // same values, truncated to two decimals.
                        th1.text = App.formatMoney(FormatUtil.noSpaceNoComma(list[x].sum_dept))
                    } else {
                        th1.text = "0"
                    }
                    row.addView(th1)
                    binding.tab2.addView(row)
                } else {
                    // keep at most two decimal places
                    if (totalSum.toString().contains(".")) {
                        if (totalSum.toString().indexOf(".") <= totalSum.toString().length - 3) {
                            val truncated = totalSum.toString().substring(0, totalSum.toString().indexOf(".") + 3)
                            totalSum = BigDecimal(truncated)
                        }
                    }
                    th1.text = App.formatMoney(totalSum.toString())
                    row.addView(th1)
                    binding.tab2.addView(row)
                }
            }
            //third table part
            secondtotalSum = BigDecimal(0)
            thirdtotalSum = BigDecimal(0)
            // The third table adds cells as th3 with saldo_dept, th2 with sum_percent, then th1
            // with sum_all.
            for (x in 0..count) {
                val row = TableRow(activity)
                val th1 = MyTextView(activity)
                val th2 = MyTextView(activity)
                val th3 = MyTextView(activity)
                th1.setPadding(ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15),
                    ConvertUtil.convertDPToPixel(activity, 15)
                )
                th2.setPadding(ConvertUtil.convertDPToPixel(activity, 15), ConvertUtil.convertDPToPixel(activity, 15), ConvertUtil.convertDPToPixel(activity, 15), ConvertUtil.convertDPToPixel(activity, 15))
                th3.setPadding(ConvertUtil.convertDPToPixel(activity, 15), ConvertUtil.convertDPToPixel(activity, 15), ConvertUtil.convertDPToPixel(activity, 15), ConvertUtil.convertDPToPixel(activity, 15))
                th3.gravity = Gravity.CENTER
                th3.setBackgroundResource(R.drawable.border)
                if (x != count) {
                    if (list[x].saldo_dept.length > 0) {
                        val think = App.formatMoney(FormatUtil.noSpaceNoComma(list[x].saldo_dept))
                        th3.text = think
                    } else {
                        th3.text = "0"
                    }
                } else {
                    // The balance column of the totals row always shows "0", because balances are
                    // not summed.
                    th3.text = "0"
                }
                row.addView(th3)

                th1.gravity = Gravity.CENTER
                th2.gravity = Gravity.CENTER
                th1.setBackgroundResource(R.drawable.border)
                th2.setBackgroundResource(R.drawable.border)
                if (x != count) {
                    var one = if (list[x].sum_all.length > 0) FormatUtil.noSpaceNoComma(list[x].sum_all) else "0"
                    var two = if (list[x].sum_percent.length > 0) FormatUtil.noSpaceNoComma(list[x].sum_percent) else "0"
                    if (one.startsWith(".")) {
                        one = "0$one"
                    }
                    if (two.startsWith(".")) {
                        two = "0$two"
                    }
                    // Both copies pass through FormatUtil.noSpaceNoComma again here, in place of
                    // the manual space and comma replacement used in buildTable.
                    val oneNormalized = FormatUtil.noSpaceNoComma(one)
                    val summ = BigDecimal(oneNormalized)
                    val twoNormalized = FormatUtil.noSpaceNoComma(two)
                    val summm = BigDecimal(twoNormalized)
                    thirdtotalSum = thirdtotalSum.add(summ)
                    secondtotalSum = secondtotalSum.add(summm)
                    // The running totals are truncated after each addition, as in buildTable, so
                    // digits beyond the second decimal are lost on every step.
                    if (thirdtotalSum.toString().contains(".")) {
                        if (thirdtotalSum.toString().indexOf(".") <= thirdtotalSum.toString().length - 3) {
                            val truncated = thirdtotalSum.toString().substring(0, thirdtotalSum.toString().indexOf(".") + 3)
                            thirdtotalSum = BigDecimal(truncated)
                        }
                    }
                    if (secondtotalSum.toString().contains(".")) {
                        if (secondtotalSum.toString().indexOf(".") <= secondtotalSum.toString().length - 3) {
                            val truncated = secondtotalSum.toString().substring(0, secondtotalSum.toString().indexOf(".") + 3)
                            secondtotalSum = BigDecimal(truncated)
                        }
                    }
                    // Item cells show the cleaned strings unscaled. Only the totals row uses the
                    // truncated sums.
                    th1.text = App.formatMoney(one)
                    th2.text = App.formatMoney(two)
                } else {
                    th1.text = App.formatMoney(thirdtotalSum.toString())
                    th2.text = App.formatMoney(secondtotalSum.toString())
                }
                row.addView(th2)
                row.addView(th1)
                binding.tab3.addView(row)
            }
        }
    }

    /**
     * Returns true when at least one EditText anywhere under mainLayout, at any depth, has empty
     * text. Every child is visited with no early exit, so one pass marks all empty fields, not
     * just the first. Marking sets the error on the EditText's grandparent, which must be a
     * TextInputLayout or the cast throws. Filled fields are left untouched, so an error shown by
     * an earlier call stays until something else clears it.
     */
    fun checkForEmpty(
        mainLayout: ConstraintLayout,
        activity: FragmentActivity
    ) : Boolean{
        var errorCount = 0
        var hasError = false
        // Direct children are checked here. Nested groups are handed to getViewGroupChildren,
        // which repeats the same test recursively. EditText is not a ViewGroup, so at most one of
        // the two branches applies to a child.
        for (i in mainLayout.children) {
            if (i is ViewGroup){
                hasError = getViewGroupChildren(i, activity)
                if (hasError){
                    errorCount++
                }
            }
            if (i is EditText) {
                hasError = i.text.length == 0
                if (hasError) {
                    errorCount++
                    (i.parent.parent as TextInputLayout).isErrorEnabled = true
                    (i.parent.parent as TextInputLayout).error = activity.getString(R.string.fill_gap_error)
                }
            }
        }
        // hasError alone would reflect only the last child, so the counter decides. When
        // errorCount is 0, hasError is also false, so the result equals errorCount > 0.
        if (errorCount > 0) {
            return true
        } else{
            return hasError
        }
    }

    /**
     * Recursive counterpart of checkForEmpty for one group. It descends into nested groups, marks
     * each empty EditText the same way, and reports whether any was found below this group.
     */
    private fun getViewGroupChildren(
        view: ViewGroup,
        activity: FragmentActivity
    ): Boolean{
        var errorCount = 0
        var hasError = false
        for (i in view.children){
            if (i is ViewGroup){
                hasError = getViewGroupChildren(i, activity)
                if (hasError){
                    errorCount++
                }
            }
            if (i is EditText){
                hasError = i.text.length == 0
                if (hasError) {
                    errorCount++
                    (i.parent.parent as TextInputLayout).isErrorEnabled = true
                    (i.parent.parent as TextInputLayout).error = activity.getString(R.string.fill_gap_error)
                }
            }
        }
        return if (errorCount > 0){
            true
        } else{
            hasError
        }
    }

    /**
     * Sends the user's loan parameters for a server-side schedule calculation. All six values go
     * as strings under fixed keys, with no checks made here. On code "0", the operations list of
     * CalculateMobileCreditResult goes to getCreditOperations; otherwise the response goes to
     * errorMessage.
     */
    fun calculateManualCredit(sum_all: String, perc_rate: String, initial_percent: String, term_month: String, grace_period: String, start_date: String, baseInterface: BaseInterface, baseFragment: BaseFragment) {
        baseFragment.showProgress("")
        var sendMap = HashMap<String, String>()
        sendMap["sum_all"] = sum_all
        sendMap["perc_rate"] = perc_rate
        sendMap["initial_percent"] = initial_percent
        sendMap["term_month"] = term_month
        sendMap["grace_period"] = grace_period
        sendMap["start_date"] = start_date

        baseRepository.sendRequest(sendMap, DB_TYPES.CALC_MOBILE_CREDIT_MANUAL, object : BaseInterface{
            override fun responseMessage(response: PipeLineResponse) {
                if (response.resultCode != null && response.resultCode == "0") {
                    val result = response.result as CalculateMobileCreditResult
                    baseInterface.getCreditOperations(result.operations)
                } else {
                    baseInterface.errorMessage(response)
                }
                baseFragment.hideProgress()
            }
        })
    }

    /**
     * Requests the operation history of one loan account, identified by both loan_id and
     * account_code. On success, credit_operations_histories is passed on.
     */
    fun calculateCreditOperationHistories(loan_id: String, account_code: String, baseInterface: BaseInterface, baseFragment: BaseFragment) {
        baseFragment.showProgress()
        var sendMap = HashMap<String, String>()
        sendMap["loan_id"] = loan_id
        sendMap["account_code"] = account_code
        baseRepository.sendRequest(sendMap, DB_TYPES.GET_MOBILE_CREDIT_OPER_HISTORIES, object: BaseInterface {
            override fun responseMessage(response: PipeLineResponse) {
                // A non-zero code goes to errorMessage. The progress is hidden either way.
                if (response.resultCode != null && response.resultCode == "0") {
                    val result = response.result as MobileCreditOperHistoriesResult
                    baseInterface.getCreditOperations(result.credit_operations_histories)
                } else {
                    baseInterface.errorMessage(response)
                }
                baseFragment.hideProgress()
            }
        })
    }

    /**
     * Appends one row per history item to tlGridTable, holding name, date and amount. Unlike the
     * schedule tables, there is no totals row, no padding and no division by 100. An empty list
     * adds nothing.
     */
    fun buildOperationHistory(list: ArrayList<CreditOperationsHistories>, binding: CreditOperHisLayoutBinding, activity: FragmentActivity) {
        if (list.size != 0) {
            var count = list.size
            // 0..count-1 covers exactly the items, e.g. x takes 0 and 1 for two entries, so no
            // extra totals row is built.
            for (x in 0..count-1) {
                val row = TableRow(activity)
                val th1 = MyTextView(activity)
                th1.gravity = Gravity.CENTER
                val th2 = MyTextView(activity)
                th2.gravity = Gravity.CENTER
                val th3 = MyTextView(activity)
                th3.gravity = Gravity.CENTER
                th1.setBackgroundResource(R.drawable.border)
                th2.setBackgroundResource(R.drawable.border)
                th3.setBackgroundResource(R.drawable.border)

                th1.text = list[x].oper_name
                th2.text = list[x].date
                // oper_sum passes through noSpaceNoComma before formatMoney, as the amounts in the
                // other tables do.
                th3.text = App.formatMoney(FormatUtil.noSpaceNoComma(list[x].oper_sum))

                row.addView(th1)
                row.addView(th2)
                row.addView(th3)
                binding.tlGridTable.addView(row)
            }
        }
    }

    /**
     * Runs the operation oper_id on a loan, sending amount and card_number with it. On code "0",
     * the result field of DefaulResult goes to getCreditOperations. Progress handling matches the
     * other request methods.
     */
    fun executeMobileCreditOperation(loan_id: String, oper_id: String, amount: String, card_number: String, baseInterface: BaseInterface, baseFragment: BaseFragment) {
        baseFragment.showProgress()
        var sendMap = HashMap<String, String>()
        sendMap["loan_id"] = loan_id
        sendMap["oper_id"] = oper_id
        sendMap["amount"] = amount
        sendMap["card_number"] = card_number

        baseRepository.sendRequest(sendMap, DB_TYPES.EXECUTE_MOBILE_CREDIT_OPERATION, object : BaseInterface{
            override fun responseMessage(response: PipeLineResponse) {
                // A non-zero code goes to errorMessage as well. The progress is hidden either way.
                if (response.resultCode != null && response.resultCode == "0") {
                    val result = response.result as DefaulResult
                    baseInterface.getCreditOperations(result.result)
                } else {
                    baseInterface.errorMessage(response)
                }
                baseFragment.hideProgress()
            }
        })
    }
}
