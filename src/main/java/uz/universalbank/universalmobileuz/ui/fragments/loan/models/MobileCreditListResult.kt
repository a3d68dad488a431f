/*
 * Holds a parsed loan-list response: a result status and message alongside separate lists of
 * applications, online credits and offline credits.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class MobileCreditListResult (
        @Expose
        var result: String,
        @Expose
        var application_list: ArrayList<ApplicationList>,
        @Expose
        var credit_list: ArrayList<CreditItem>,
        @Expose
        var offline_credit_list: ArrayList<CreditItem>,
        @Expose
        var msg: String
)
