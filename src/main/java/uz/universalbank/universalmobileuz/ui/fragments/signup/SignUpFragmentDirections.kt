/*
 * Builds the navigation action that leads from the sign-up screen to the SMS confirmation screen,
 * carrying the confirmation type as its only argument.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signup

import android.os.Bundle

import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToConfirmSMSFragment(
    val confirmationType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_signUpFragment_to_confirmSMSFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read, so callers never share one instance.
        result.putString("confirmation_type", this.confirmationType)
        return result
      }
  }

  companion object {
    fun actionSignUpFragmentToConfirmSMSFragment(confirmationType: String): NavDirections =
        ActionSignUpFragmentToConfirmSMSFragment(confirmationType)
  }
}
