/*
 * Reply listing the client's open deposits; every parameter has a default, so a missing key leaves
 * an empty value.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

data class MyDepositResponse(
    @SerializedName("result") val result: String = "",
    @SerializedName("msg") val msg: String = "",
    @SerializedName("my_deposits") val myDeposits: List<MyDeposit> = ArrayList()
)
