/*
 * Builds the two navigation actions leaving the transfer screen: one to the transfer-finished
 * screen with no arguments, and one to the SMS confirmation screen that carries a confirmation
 * type under "confirmation_type".
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class TransferFragmentDirections private constructor() {
  companion object {
    fun actionTransferFragmentToTransferFinishedFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_transferFragment_to_transferFinishedFragment)

    fun actionTransferFragmentToConfirmSMSFragment2(confirmationType: String): NavDirections =
        ActionTransferFragmentToConfirmSMSFragment2(confirmationType)
  }

  /**
   * Private and only built by the factory above; being a data class, two actions with equal
   * confirmation types compare equal.
   */
  private data class ActionTransferFragmentToConfirmSMSFragment2(
    val confirmationType: String
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("confirmation_type", this.confirmationType)
        return result
      }


    override val actionId: Int
      get() = R.id.action_transferFragment_to_confirmSMSFragment2

  }
}
