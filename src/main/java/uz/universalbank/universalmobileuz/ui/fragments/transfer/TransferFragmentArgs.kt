/*
 * Reads and writes the transfer screen's single required argument, a non-null confirmation type
 * stored under "confirmation_type".
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransferFragmentArgs(
  val confirmationType: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("confirmation_type", this.confirmationType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransferFragmentArgs {
      // Sets the class loader so the bundle's values can be unpacked with the app's classes.
      bundle.setClassLoader(TransferFragmentArgs::class.java.classLoader)
      val __confirmationType : String?
      if (bundle.containsKey("confirmation_type")) {
        __confirmationType = bundle.getString("confirmation_type")
        if(__confirmationType == null) {
          throw IllegalArgumentException("Argument \"confirmation_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"confirmation_type\" is missing and does not have an android:defaultValue")
      }
      return TransferFragmentArgs(__confirmationType)
    }
  }
}
