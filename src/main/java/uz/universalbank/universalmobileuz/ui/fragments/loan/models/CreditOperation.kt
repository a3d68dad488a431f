/*
 * Holds one credit operation as strings, flags and limits included, with Gson's @Expose marking
 * the fields meant for JSON mapping.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class CreditOperation(
    @Expose
    var oper_id: String,
    @Expose
    var name: String,
    @Expose
    var is_allowed: String,
    @Expose
    var oper_info: String,
    @Expose
    var is_readonly: String,
    @Expose
    var operation_property: String,
    @Expose
    var max_amount: String,
    var insurance_percent: String = "",
)
