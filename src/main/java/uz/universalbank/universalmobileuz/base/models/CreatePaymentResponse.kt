package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

/**
 * The reply to a payment or transfer; amount is not in the reply, DbApi sets it from the request.
 */
data class CreatePaymentResponse(
    var result: String = "",
    var msg: String = "",
    @SerializedName("transact_id") var transactID: String = "",
    var amount: String = ""
)
