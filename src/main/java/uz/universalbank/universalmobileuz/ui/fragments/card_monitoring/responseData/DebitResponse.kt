package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.SerializedName

/**
 * The reply to GET_CARD_CREDIT_HISTORIES.
 */
data class DebitResponse(
    @SerializedName("result") var result: String = "",
    @SerializedName("msg") var msg: String = ""
)
