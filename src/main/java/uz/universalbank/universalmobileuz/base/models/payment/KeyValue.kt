package uz.universalbank.universalmobileuz.base.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One payment parameter: its code, the value entered and the level of the form it belongs to.
 */
data class KeyValue(
    @SerializedName("code") var code: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("level_position") var level_position: String = "",
    @SerializedName("name") var name: String = ""
) : Serializable
