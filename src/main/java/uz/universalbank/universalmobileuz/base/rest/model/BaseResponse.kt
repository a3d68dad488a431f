/*
 * Generic server reply. Gson fills result from either result or status, and msg from either msg or
 * error.
 */
package uz.universalbank.universalmobileuz.base.rest.model

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    val code: Int? = null,
    @SerializedName(value = "result", alternate = ["status"])
    var result: String = "",
    @SerializedName(value = "msg", alternate = ["error"])
    val msg: String = "",
    val errorMessage: Int? = null
)
