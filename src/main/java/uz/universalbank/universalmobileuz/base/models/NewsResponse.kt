/*
 * Reply with news items; the JSON result key is read as an Int into res.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("result") val res: Int = 0,
    @SerializedName("news") val news: List<News> = ArrayList(),
    @SerializedName("msg") val msg: String = ""
)
