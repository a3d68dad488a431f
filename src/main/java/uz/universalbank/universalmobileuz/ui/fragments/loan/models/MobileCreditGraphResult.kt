/*
 * Pairs a result string and message with a list of CreditGraphInfo entries.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class MobileCreditGraphResult(
    @Expose var result: String,
    @Expose var graphs: ArrayList<CreditGraphInfo>,
    @Expose var msg: String
)
