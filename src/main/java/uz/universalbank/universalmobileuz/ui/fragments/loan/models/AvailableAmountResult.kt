/*
 * Gson-mapped reply carrying a result status, an amount and a message, all as strings.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class AvailableAmountResult(
    @Expose
    var result: String,
    @Expose
    var amount: String,
    @Expose
    var msg: String
)
