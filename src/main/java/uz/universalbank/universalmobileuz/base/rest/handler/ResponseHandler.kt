/*
 * Turns exceptions from network calls into BaseResponse values, or hands CustomException to
 * ErrorUtils. HTTP errors are parsed by ErrorUtils. Timeouts and all other exceptions take their
 * codes and messages from this class's private getErrorMessage, which shadows the top-level
 * function of the same name here.
 */
package uz.universalbank.universalmobileuz.base.rest.handler

import com.bumptech.glide.load.engine.Resource

import java.net.SocketTimeoutException

import retrofit2.HttpException

import uz.universalbank.universalmobileuz.base.rest.model.BaseResponse

open class ResponseHandler {
    fun <T> handleException(e: Exception): BaseResponse {
        return when (e) {
            is HttpException -> {
                // The HTTP error body is parsed into an APIError. Its whole toString goes in the
                // second argument and its message in the third.
                val error = ErrorUtils.parseError(e.response()!!)
                BaseResponse(error.code, error.toString(), error.message)
            }
            is SocketTimeoutException -> {
                (if (e.localizedMessage != null) {
                    // Both branches use the timeout code, and the private getErrorMessage returns
                    // "" for it. Only the third argument differs: the exception text, or "" when
                    // that text is null.
                    BaseResponse(
                        ErrorCodes.SocketTimeOut.code,
                        getErrorMessage(ErrorCodes.SocketTimeOut.code, e.localizedMessage),
                        e.localizedMessage
                    )
                } else BaseResponse(
                    ErrorCodes.SocketTimeOut.code,
                    getErrorMessage(ErrorCodes.SocketTimeOut.code, null),
                    getErrorMessage(ErrorCodes.SocketTimeOut.code, null)
                ))
            }
            else -> BaseResponse(
                Integer.MAX_VALUE,
                getErrorMessage(Integer.MAX_VALUE, e.localizedMessage),
                getErrorMessage(Integer.MAX_VALUE, e.localizedMessage)
            )
        }
    }

    /**
     * Reports through ErrorUtils.vpnError and always returns null.
     */
    fun <T> handleException(e: CustomException): Resource<T>? {
        ErrorUtils.vpnError(e)
        return null
    }

    /**
     * Unlike the top-level version, this one has no -1 case and returns an empty string for the
     * timeout code.
     */
    private fun getErrorMessage(code: Int, message: String?) = when {
        code == ErrorCodes.SocketTimeOut.code -> ""
        code == 401 -> "Неавторизованный"
        code == 404 -> "Не найден"
        code == 406 -> "Token expired"
        code == 500 -> "Ошибка в сервере"
        code == 502 -> "Технические неполадки"
        else -> "Code: $code;\nMessage: $message"
    }
}
