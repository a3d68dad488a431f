/*
 * Navigation directions for the new-password screen. Its one action leads to the PIN setup
 * destination and carries no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.new_password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class NewPasswordFragmentDirections private constructor() {
  companion object {
    fun actionNewPasswordFragmentToSetPinFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newPasswordFragment_to_setPinFragment)
  }
}
