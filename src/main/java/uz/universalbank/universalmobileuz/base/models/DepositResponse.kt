/*
 * Reply carrying the deposit offers; Gson fills it, and keys absent from the JSON keep the empty
 * defaults.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

data class DepositResponse(
    @SerializedName("result") val result: String = "",
    @SerializedName("deposits") val deposits: List<Deposit> = ArrayList(),
    @SerializedName("msg") val msg: String = ""
)
