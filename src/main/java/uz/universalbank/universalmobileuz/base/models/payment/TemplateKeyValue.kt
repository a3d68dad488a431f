package uz.universalbank.universalmobileuz.base.models.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A parameter kept for a template; it has the JSON form of KeyValue, which reads it back.
 */
data class TemplateKeyValue(
    @SerializedName("code") var code: String = "",
    @SerializedName("value") var value: String = "",
    @SerializedName("level_position") var level_position: String = ""
) : Serializable
