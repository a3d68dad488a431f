/*
 * Holds one loan record as a flat set of string properties, with every property marked @Expose so
 * a Gson instance that serializes only exposed fields still reads and writes each of them.
 * Implementing Serializable lets the whole record be written with Java serialization.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * Amounts, rates and dates are kept as raw strings, so any parsing or formatting happens wherever
 * they are used. Only type and recommended_amount may be omitted in the constructor, defaulting to
 * null; the generated equals, hashCode and copy cover all properties.
 */
data class CreditItem(
    @Expose
    var product_id: String,
    @Expose
    var product_name: String,
    @Expose
    var error_msg: String,
    @Expose
    var condition:String,
    @Expose
    var condition_name:String,
    @Expose
    var contract_code: String,
    @Expose
    var contract_date: String,
    @Expose
    var summ_loan: String,
    @Expose
    var open_date: String,
    @Expose
    var close_date: String,
    @Expose
    var guar_types: String,
    @Expose
    var dept_curr: String,
    @Expose
    var dept_arrear: String,
    @Expose
    var perc_curr: String,
    @Expose
    var perc_arrear: String,
    @Expose
    var perc_rate: String,
    @Expose
    var acc_dept_curr: String,
    @Expose
    var acc_dept_arrear: String,
    @Expose
    var acc_perc_curr: String,
    @Expose
    var acc_perc_arrear: String,
    @Expose
    var acc_perc_arrear2: String,
    @Expose
    var loan_id: String,
    @Expose
    var graph: String,
    @Expose
    var Acc_Kred_Arrear: String,
    @Expose
    var Kred_Curr: String,
    @Expose
    var curr_balance: String,
    @Expose
    var type: String? = null,
    @Expose
    var recommended_amount: String? = null
): Serializable
