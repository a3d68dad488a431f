/*
 * One row of a credit payment schedule, with the date, the sum fields and the month number all
 * kept as Gson-exposed strings.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class CreditGraphInfo(
        @Expose var oper_date: String,
        @Expose var sum_all: String,
        @Expose var sum_percent: String,
        @Expose var sum_dept: String,
        @Expose var month_number: String
)
