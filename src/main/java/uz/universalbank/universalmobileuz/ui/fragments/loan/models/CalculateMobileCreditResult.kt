/*
 * Gson-mapped reply pairing a result status and message with a list of calculated operation rows.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

import java.util.ArrayList

data class CalculateMobileCreditResult(
    @Expose
    var result: String,
    @Expose
    var operations: ArrayList<CalculatedOperationItem>,
    @Expose
    var msg: String
)
