/*
 * Gson fills in_sum and out_sum as Long and balance as Double. card_number and current_month stay
 * strings.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

data class CreatePaymentCard(
        @SerializedName("in_sum") val inSum: Long,
        @SerializedName("out_sum") val outSum: Long,
        @SerializedName("card_number") val cardNumber: String,
        @SerializedName("current_month") val current_month: String,
        @SerializedName("balance") val balance: Double)
