/*
 * Parsed response pairing a result status and message with a list of credit operation history
 * entries.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class MobileCreditOperHistoriesResult (
        @Expose
        var result: String,
        @Expose
        var credit_operations_histories: ArrayList<CreditOperationsHistories>,
        @Expose
        var msg: String
)
