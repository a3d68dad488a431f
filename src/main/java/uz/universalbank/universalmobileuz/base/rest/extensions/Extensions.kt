/*
 * Helpers for the REST layer: dumping a request body as text, keeping the client password in Paper
 * storage as Base64, reading the device ANDROID_ID and turning error codes into display messages.
 * The set, get and delete password functions share the "client_password" key.
 */
package uz.universalbank.universalmobileuz.base.rest.extensions

import android.annotation.SuppressLint
import android.provider.Settings
import android.util.Base64

import io.paperdb.Paper

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.text.Charsets

import okhttp3.RequestBody

import okio.Buffer

import uz.universalbank.universalmobileuz.app.App

/**
 * The body is written into an in-memory okio Buffer and read back as UTF-8. A null body gives an
 * empty string, and an IOException leaves whatever was already buffered.
 */
fun requestBodyToString(requestBody: RequestBody?) : String {
    val buffer = Buffer()
    try {
        requestBody?.writeTo(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return buffer.readUtf8()
}

fun setClientPassword(password: String) {
    Paper.book().write("client_password", getEncodedString(password))
}

fun getClientPassword(): String {
    // A missing key reads as the empty default, which decodes to an empty string.
    val encoded = Paper.book().read<String>("client_password", "")
    return getDecodedString(encoded ?: "")
}

/**
 * Base64.DEFAULT appends line breaks (for example, "ab" becomes "YWI=\n"). Decoding with the same
 * flag accepts them.
 */
fun getEncodedString(token: String) : String = Base64.encodeToString(token.toByteArray(Charsets.UTF_8), Base64.DEFAULT)

fun getDecodedString(token: String) : String = String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8)

fun deleteClientPassword() {
    Paper.book().delete("client_password")
}

@SuppressLint("HardwareIds")
fun getUUID(): String = Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)

/**
 * Codes not listed fall through to the generic text; for example, 403 with "Forbidden" gives
 * "Code: 403;\nMessage: Forbidden", and a null message prints as "null".
 */
fun getErrorMessage(code : Int, message : String?) = when {
    code == -1 -> "Проблема при подключении к системе. Пожалуйста, обратитесь к администратору."
    code == 401 -> "Неавторизованный"
    code == 404 -> "Не найден"
    code == 406 -> "Token expired"
    code == 500 -> "Ошибка в сервере"
    code == 502 -> "Технические неполадки"
    else -> "Code: $code;\nMessage: $message"
}
