/*
 * Gson model of P2P transfer details: interbank string, limits, percent, fio, result and message.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class P2PInfo(
        @Expose val interbank: String,
        @Expose val limit: Double,
        @Expose val fio: String,
        @Expose val result: String,
        @Expose val msg: String,
        @Expose val percent: Double,
        @Expose val limit_min: Double,
        @SerializedName("CARD_RECEIVER_EXPIRE") val expDate: String
)
