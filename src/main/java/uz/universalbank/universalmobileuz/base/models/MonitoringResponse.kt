package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.NewMonitoringItem

/**
 * One page of SVGate card histories. last is "true" on the last page.
 */
data class MonitoringResponse(
    @SerializedName("result") var result: String = "",
    @SerializedName("msg") var msg: String = "",
    @SerializedName("content") var content: List<NewMonitoringItem> = ArrayList(),
    @SerializedName("last") var last: String = ""
)
