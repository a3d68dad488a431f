package uz.universalbank.universalmobileuz.utils.app

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The 11-character app hash that the SMS Retriever API expects at the end of a verification SMS:
 * SHA-256 of "<package> <signing certificate>", first 9 bytes, Base64, first 11 characters.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    /** The hash of the first signature, or "" when the package shows none. */
    val appKeyHash: String
        get() = appSignatures.firstOrNull() ?: ""

    @Suppress("DEPRECATION")
    val appSignatures: List<String>
        get() = try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                .signatures.orEmpty().mapNotNull { hash(packageName, it.toCharsString()) }
        } catch (e: PackageManager.NameNotFoundException) {
            emptyList()
        }

    private fun hash(packageName: String, signature: String): String? = try {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("$packageName $signature".toByteArray(StandardCharsets.UTF_8))
        Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP)
            .substring(0, 11)
    } catch (e: Exception) {
        null
    }
}
