/*
 * Holds the confirmation_type navigation argument and converts it to and from a Bundle. toBundle
 * writes it under the same key that fromBundle reads, so a round trip returns an equal value.
 */
package uz.universalbank.universalmobileuz.ui.fragments.forgot_password

import android.os.Bundle

import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
    val confirmationType: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("confirmation_type", confirmationType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            // The class loader is set before reading. The argument must be both present and
            // non-null; a missing key or a null value throws IllegalArgumentException, because
            // there is no default to fall back on.
            bundle.classLoader = ForgotPasswordFragmentArgs::class.java.classLoader
            val __confirmationType : String?
            if (bundle.containsKey("confirmation_type")) {
                __confirmationType = bundle.getString("confirmation_type")
                if (__confirmationType == null) {
                    throw IllegalArgumentException("Argument \"confirmation_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"confirmation_type\" is missing and does not have an android:defaultValue")
            }
            return ForgotPasswordFragmentArgs(__confirmationType)
        }
    }
}
