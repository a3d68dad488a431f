/*
 * Navigation helpers for the payment input screen; each factory wraps one action id that carries
 * no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class PaymentInputFragmentDirections private constructor() {
    companion object {
        fun actionPaymentInputFragment1ToTemplatesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentInputFragment1_to_templatesFragment)

        fun actionPaymentInputFragment1ToActionHome(): NavDirections =
                ActionOnlyNavDirections(R.id.action_paymentInputFragment1_to_action_home)
    }
}
