/*
 * Gson-exposed result of creating a mobile credit, holding a result value, the loan_id and a
 * message.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class CreatedMobileCreditResult(
        @Expose var result: String,
        @Expose var loan_id: String,
        @Expose var msg: String
)
