/*
 * Holds the single navigation action from the home screen to payments, as an
 * ActionOnlyNavDirections that carries no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionActionHomeToActionPayments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_action_home_to_action_payments)
  }
}
