/*
 * Builds the navigation from forgot password to SMS confirmation. The factory returns a private
 * NavDirections whose bundle stores confirmationType under confirmation_type, the key
 * ForgotPasswordFragmentArgs reads.
 */
package uz.universalbank.universalmobileuz.ui.fragments.forgot_password

import android.os.Bundle

import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class ForgotPasswordFragmentDirections private constructor() {
    private data class ActionForgotPasswordFragmentToConfirmSMSFragment(
        val confirmationType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_forgotPasswordFragment_to_confirmSMSFragment

        /**
         * A new Bundle is built each time arguments is read.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putString("confirmation_type", confirmationType)
        }
    }

    companion object {
        fun actionForgotPasswordFragmentToConfirmSMSFragment(confirmationType: String):
                NavDirections = ActionForgotPasswordFragmentToConfirmSMSFragment(confirmationType)
    }
}
