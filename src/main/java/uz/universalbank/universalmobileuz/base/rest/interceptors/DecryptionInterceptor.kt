/*
 * Replaces each response body with its decrypted text before the caller reads it. The key is the
 * value from DiffieHellman plus a suffix built from the stored SMS code and the client password,
 * each encrypted with itself. The suffix follows the same URL rule as EncryptionInterceptor. Error
 * statuses skip decryption, and their body text is also copied into the status message.
 */
package uz.universalbank.universalmobileuz.base.rest.interceptors

import android.text.TextUtils
import io.paperdb.Paper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import uz.universalbank.universalmobileuz.base.rest.crypto.CryptoUtil
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.getClientPassword

class DecryptionInterceptor : Interceptor {


    /**
     * True for the sign-in SMS call, matched as a substring anywhere in the full URL, including
     * the query.
     */
    private fun checkApiUrl(response: Response): Boolean {
        return response.request.url.toString().contains("auth/get_signin_sms")

    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response = chain.proceed(request)
        val newResponse = response.newBuilder()
        var res: String? = null
        var type = response.header("Content-Type")

        // A missing or empty Content-Type falls back to JSON, so the rebuilt body always has a
        // media type.
        if (TextUtils.isEmpty(type)) type = "application/json"
        // peekBody copies the whole body into memory without consuming it, so the original body
        // stays readable if decryption fails.
        val string = response.peekBody(Long.MAX_VALUE).string()

        var prefix = ""
        val book = Paper.book()
        val smsCode = book.read<String>("sms_code", "")
        val client_password = getClientPassword()

        var smsenc: String = ""
        // An empty stored SMS code or password adds nothing, so before login the suffix may be
        // empty for every URL.
        if (smsCode != "") {
            smsenc = CryptoUtil.encrypt(smsCode, smsCode)
        }
        var passenc: String = ""
        if (client_password != "") {
            passenc = CryptoUtil.encrypt(client_password, client_password)
        }

        // Key suffix: none for the sign-in SMS call, SMS code only when finishing registration
        if (!checkApiUrl(response)) {
            prefix = if (response.request.url.toString().contains("auth/finishreg")) {
                smsenc
            } else {
                smsenc + passenc
            }
        }


        try {
            // Only status 200 is decrypted; every other status keeps the raw text as res.
            if (response.code == 200) {



                    res = CryptoUtil.decrypt(
                        string,
                        DiffieHellman.getDiffieHellman().getKeyK() + prefix
                    )

            } else {
                res = string
            }
        } catch (e: Exception) {
            // On failure res stays null, so the response passes through with its original body and
            // message.
            e.printStackTrace()
        }

        if (type != null && res !== null) {
            newResponse.body(ResponseBody.create(type.toString().toMediaTypeOrNull(), res!!))
            if (response.code != 200) {
                // For error statuses the body text also becomes the HTTP status message.
                newResponse.message(res)
            }
        }

        return newResponse.build()
    }
}
