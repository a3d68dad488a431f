/*
 * Supplies the single action from the suggestion form to the suggestion list as NavDirections with
 * no arguments. The private constructor means it is used only through its companion. The fragment
 * itself navigates by the same action id with an isUpdate bundle.
 */
package uz.universalbank.universalmobileuz.ui.fragments.send_suggestion

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class SendSuggestionFragmentDirections private constructor() {
    companion object {
        fun actionSendSuggestionFragmentToSuggestionListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_sendSuggestionFragment_to_suggestionListFragment)
    }
}
