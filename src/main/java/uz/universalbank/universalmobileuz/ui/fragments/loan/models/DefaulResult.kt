/*
 * Carries a reply as a result string plus a message string.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

data class DefaulResult(
    @Expose var result: String,
    @Expose var msg: String
)
