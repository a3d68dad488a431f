/*
 * Carries the confirmation type to the SMS confirmation screen in a navigation Bundle under the
 * key "confirmation_type". toBundle writes the value, and fromBundle reads it back, throwing
 * IllegalArgumentException when the key is missing or holds null.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import android.os.Bundle

import androidx.navigation.NavArgs

data class ConfirmSMSFragmentArgs(
    val confirmationType: String
) : NavArgs {
    /**
     * fromBundle(args.toBundle()) gives back equal args, because both use the same key.
     */
    fun toBundle() = Bundle().apply {
        putString("confirmation_type", confirmationType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmSMSFragmentArgs {
            bundle.classLoader = ConfirmSMSFragmentArgs::class.java.classLoader
            val __confirmationType : String?
            if (bundle.containsKey("confirmation_type")) {
                __confirmationType = bundle.getString("confirmation_type")
                if (__confirmationType == null) {
                    throw IllegalArgumentException("Argument \"confirmation_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"confirmation_type\" is missing and does not have an android:defaultValue")
            }
            return ConfirmSMSFragmentArgs(__confirmationType)
        }
    }
}
