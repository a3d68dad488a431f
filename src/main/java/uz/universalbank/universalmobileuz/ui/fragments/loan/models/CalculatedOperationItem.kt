/*
 * One Gson-mapped row of CalculateMobileCreditResult.operations, whose date, sums and month number
 * all stay strings for callers to parse.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class CalculatedOperationItem(
    @Expose
    var oper_date: String,
    @Expose
    var saldo_dept: String,
    @Expose
    var sum_all: String,
    @Expose
    var sum_percent: String,
    @Expose
    var sum_dept: String,
    @Expose
    var month_number: String
)
