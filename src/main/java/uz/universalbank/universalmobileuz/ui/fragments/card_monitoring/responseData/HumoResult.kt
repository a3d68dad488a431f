package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.SerializedName

/**
 * The reply to GET_HUMO_MONITORING.
 */
data class HumoResult(
    @SerializedName("result") var result: String = "",
    @SerializedName("transactions") var transactions: ArrayList<HumoTransaction> = ArrayList()
)
