/*
 * Parsed response with a result status, a message, an error type and a list of online credit
 * entries.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class TakeCreditInfoResult (
        @Expose
        var result: String,
        @Expose
        var online_credit_info_list: ArrayList<OnlineCreditInfo>,
        @Expose
        var msg: String,
        @Expose
        var error_type: String
)
