package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData

import com.google.gson.annotations.SerializedName

/**
 * One SVGate operation. credit is "true" for an incoming one; reqamt is in hundredths; udate is
 * yyyyMMdd and utime HHmmss.
 */
data class NewMonitoringItem(
    @SerializedName("credit") var credit: String? = null,
    @SerializedName("udate") var udate: String? = null,
    @SerializedName("utime") var utime: String? = null,
    @SerializedName("reqamt") var reqamt: String? = null,
    @SerializedName("merchantName") var merchantName: String? = null,
    @SerializedName("transType") var transType: String? = null,
    @SerializedName("street") var street: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("utrnno") var utrnno: String? = null,
    @SerializedName("hpan") var hpan: String? = null,
    @SerializedName("terminal") var terminal: String? = null
)
