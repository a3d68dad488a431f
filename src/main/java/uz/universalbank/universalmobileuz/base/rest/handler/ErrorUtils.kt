package uz.universalbank.universalmobileuz.base.rest.handler

import android.util.Log
import retrofit2.Response

object ErrorUtils {
    /** The HTTP status, its message and the error body of a failed response. */
    fun parseError(response: Response<*>): APIError =
        APIError(response.code(), response.message(), response.errorBody()?.string())

    /** Logs a failure that the app detected itself. */
    fun vpnError(e: CustomException) {
        Log.e("ErrorUtils", e.message ?: "", e)
    }
}
