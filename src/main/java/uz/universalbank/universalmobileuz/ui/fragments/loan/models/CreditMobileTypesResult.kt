/*
 * Gson-exposed response that lists the credit group types alongside the result, msg and error_type
 * strings.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose
import java.util.ArrayList

data class CreditMobileTypesResult(
        @Expose var credit_group_types: ArrayList<CreditGroupTypes>,
        @Expose var result: String,
        @Expose var msg: String,
        @Expose var error_type: String
)
