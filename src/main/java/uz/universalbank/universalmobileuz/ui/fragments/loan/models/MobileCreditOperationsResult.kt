/*
 * Parsed response pairing a result status and message with a list of credit operations.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class MobileCreditOperationsResult (
        @Expose
        var result: String,
        @Expose
        var credit_operations: ArrayList<CreditOperation>,
        @Expose
        var msg: String
)
