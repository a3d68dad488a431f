/*
 * Gson model of a suggestion record: phone, text, fio, email, theme, and the created_on key mapped
 * to date.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class Suggestion(
        @SerializedName("mobile_phone")
        val mobile_phone: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("fio")
        val fio: String,
        @SerializedName("email")
        var email: String,
        @SerializedName("created_on")
        val date: String,
        @SerializedName("theme")
        val theme: String
)
