package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

/**
 * A deposit offer with its term options. chosenTypePos is client state: the index of the term the
 * user picked, carried along when the deposit is passed between screens as JSON.
 */
data class Deposit(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("currency_name")
    val currencyName: String = "",
    @SerializedName("duration_type")
    val durationType: String = "",
    @SerializedName("deposit_types")
    val depositTypes: List<DepositType> = ArrayList(),
    var chosenTypePos: Int = 0
)
