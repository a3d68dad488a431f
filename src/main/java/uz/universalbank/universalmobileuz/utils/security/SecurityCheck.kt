/*
 * Guesses whether the app runs on an emulator from the android.os.Build constants alone; it keeps
 * no state and reads nothing else.
 */
package uz.universalbank.universalmobileuz.utils.security

import android.os.Build

/**
 * Tells an emulator from a phone by the build's fingerprint, model, maker, brand, device, product
 * and hardware names.
 */
object SecurityCheck {

    /**
     * The checks are ORed and short-circuit, so the first match gives true. Every match is
     * case-sensitive, and the brand and the device must both start with "generic".
     */
    @JvmStatic
    fun isFromEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
                Build.FINGERPRINT.startsWith("unknown") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for") ||
                Build.MANUFACTURER.contains("Genymotion") ||
                Build.MANUFACTURER.contains("unknown") ||
                (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
                Build.PRODUCT.contains("sdk") ||
                Build.PRODUCT.contains("emulator") ||
                Build.PRODUCT.contains("simulator") ||
                Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("ranchu")
}
