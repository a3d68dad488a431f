/*
 * Gson maps a suggestion reply's "result" code, "applications" array and "msg" text onto one
 * immutable value.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

data class SuggestionResponse (
    @SerializedName("result") val result: Int,
    @SerializedName("applications") val suggList: List<Suggestion>,
    @SerializedName("msg") val msg: String
)
