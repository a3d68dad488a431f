/*
 * Builds the navigation action from the add-card screen to the SMS confirmation screen: the
 * companion factory wraps the confirmation type in a private NavDirections whose actionId names
 * that action and whose arguments bundle stores the value under "confirmation_type", the key the
 * argument class reads back.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class AddCardFragmentDirections private constructor() {
    private data class ActionAddCardFragmentToConfirmSMSFragment2(
        val confirmationType: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_addCardFragment_to_confirmSMSFragment2

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("confirmation_type", this.confirmationType)
            return result
        }
    }

    companion object {
        fun actionAddCardFragmentToConfirmSMSFragment2(confirmationType: String): NavDirections =
            ActionAddCardFragmentToConfirmSMSFragment2(confirmationType)
    }
}
