/*
 * Holds one credit operation history entry as date, sum and name strings, each marked @Expose for
 * Gson.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class CreditOperationsHistories(
    @Expose
    var date: String,
    @Expose
    var oper_sum: String,
    @Expose
    var oper_name: String,
)
