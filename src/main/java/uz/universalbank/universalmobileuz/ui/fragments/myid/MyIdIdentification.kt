/*
 * Holds the identification reply, with each property bound to a snake_case JSON key through Gson's
 * SerializedName. Every property has a default, so the class can be built with no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.myid

import com.google.gson.annotations.SerializedName

data class MyIdIdentification(
    @SerializedName("birthday")
    val birthday: String = "",
    @SerializedName("client_id")
    val clientId: String = "",
    @SerializedName("code")
    val code: Int = 7,
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("document_seria")
    val documentSeria: String = "",
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = ""
)
