/*
 * Gson reads the saved Template list from the "list" key, with a numeric result and message.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class TemplateResponse(
    @SerializedName("result")var result: Int,
    @SerializedName("list") var list: List<Template>,
    @SerializedName("msg")var msg: String
)
