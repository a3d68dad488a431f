/*
 * Gives a typed navigation action from the no-connection screen to the sign-in screen that carries
 * no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class FragmentNoConnectionDirections private constructor() {
  companion object {
    fun actionFragmentNoConnection2ToSignInFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentNoConnection2_to_signInFragment)
  }
}
