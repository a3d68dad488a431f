/*
 * Builds navigation directions away from the sign-in screen. The companion factories return an
 * action-only direction for sign-up, or one of two private data classes that carry a confirmation
 * type to the SMS-confirmation or forgot-password destination. Callers see only the NavDirections
 * interface, so the concrete classes stay hidden behind the factories.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signin

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class SignInFragmentDirections private constructor() {
  private data class ActionSignInFragmentToConfirmSMSFragment(
    val confirmationType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInFragment_to_confirmSMSFragment

    /**
     * A fresh Bundle is built on each read, storing the confirmation type under the key
     * confirmation_type, so changes made to one returned Bundle never reach later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("confirmation_type", this.confirmationType)
      return result
    }
  }

  private data class ActionSignInFragmentToForgotPasswordFragment(
    val confirmationType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_signInFragment_to_forgotPasswordFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("confirmation_type", this.confirmationType)
      return result
    }
  }

  companion object {
    fun actionSignInFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment)

    fun actionSignInFragmentToConfirmSMSFragment(confirmationType: String): NavDirections =
        ActionSignInFragmentToConfirmSMSFragment(confirmationType)

    fun actionSignInFragmentToForgotPasswordFragment(confirmationType: String): NavDirections =
        ActionSignInFragmentToForgotPasswordFragment(confirmationType)
  }
}
