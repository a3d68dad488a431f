/*
 * Supplies the navigation action from the suggestion list to the suggestion info screen as a
 * NavDirections that carries no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.suggestionlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class SuggestionListFragmentDirections private constructor() {
  companion object {
    fun actionSuggestionListFragmentToSuggestionInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_suggestionListFragment_to_suggestionInfoFragment)
  }
}
