/*
 * Encrypts each outgoing request body into a text/plain ciphertext and adds a lang header before
 * sending it on. The key is the DiffieHellman value plus a suffix from the stored SMS code and
 * client password, each encrypted with itself. The sign-in SMS URL gets no suffix, and the
 * finish-registration URL gets only the SMS part. DecryptionInterceptor applies the same rule to
 * replies.
 */
package uz.universalbank.universalmobileuz.base.rest.interceptors

import io.paperdb.Paper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import uz.universalbank.universalmobileuz.base.rest.crypto.CryptoUtil
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.getClientPassword
import uz.universalbank.universalmobileuz.base.rest.extensions.requestBodyToString
import java.io.IOException
import java.util.Locale

class EncryptionInterceptor : Interceptor {


    /**
     * Substring match on the full URL string, so query text can also trigger it.
     */
    private fun checkApiUrl(request: Request): Boolean {
        return request.url.toString().contains(WITHOUT_ENC)
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        val body = request.body

        // The ciphertext is always sent as UTF-8 plain text, whatever the original content type
        // was.
        val mediaType = "text/plain; charset=utf-8".toMediaTypeOrNull()
        var newBody = ""
        var prefix = ""

        val book = Paper.book()
        val smsCode = book.read<String>("sms_code", "")
        val client_password = getClientPassword()

        var smsenc: String = ""
        if (smsCode != "") {
            smsenc = CryptoUtil.encrypt(smsCode, smsCode)
        }
        var passenc: String = ""
        if (client_password != "") {
            passenc = CryptoUtil.encrypt(client_password, client_password)
        }
        // Default for all other URLs. With both values stored the key is keyK + smsenc + passenc;
        // with only an SMS code it is keyK + smsenc.
        prefix = smsenc + passenc
        try {
            // The sign-in check runs first, so a URL containing both fragments gets no suffix.
            if (checkApiUrl(request)) {
                prefix = ""
            } else {
                if (request.url.toString().contains(WITHOUT_ENC2)) {
                    prefix = smsenc
                }
            }
            val key = DiffieHellman.getDiffieHellman().getKeyK() + prefix

            val bodyText = requestBodyToString(body)

            newBody = CryptoUtil.encrypt(bodyText, key)
        } catch (e: Exception) {
            // If anything above throws, the request is not sent and the failure reaches the caller.
            throw IOException("Request encryption failed", e)
        }
        val newRequestBody = newBody.toRequestBody(mediaType)
        val newRequest: Request
        newRequest = if (request.method == "GET") {
            // For GET the ciphertext body is not attached; only Content-Type, Content-Length and
            // lang are set, and the first two describe the ciphertext. lang comes from Paper with
            // a default of ru and is upper-cased with Locale.ROOT, giving RU on any device locale.
            request.newBuilder()
                .header("Content-Type", newRequestBody.contentType().toString())
                .header("Content-Length", newRequestBody.contentLength().toString())
                .header("lang", (Paper.book().read("lang", "ru") as String).toUpperCase(Locale.ROOT))
                .build()
        } else {
            // Other methods keep their method name but carry the ciphertext body in place of the
            // original.
            request.newBuilder()
                .header("Content-Type", newRequestBody.contentType().toString())
                .header("Content-Length", newRequestBody.contentLength().toString())
                .header("lang", (Paper.book().read("lang", "ru") as String).toUpperCase(Locale.ROOT))
                .method(request.method, newRequestBody).build()
        }
        return chain.proceed(newRequest)
    }

    companion object {
        /**
         * Both fragments are matched as substrings in intercept to choose the key suffix.
         */
        const val WITHOUT_ENC = "auth/get_signin_sms"
        const val WITHOUT_ENC2 = "auth/finishreg"
    }
}
