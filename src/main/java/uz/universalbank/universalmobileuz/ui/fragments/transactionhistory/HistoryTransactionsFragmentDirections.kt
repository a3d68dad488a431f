/*
 * Builds the navigation action from the transaction history screen to the transfer screen,
 * carrying a confirmation type string under the "confirmation_type" key that
 * TransferFragmentArgs.fromBundle reads back.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transactionhistory

import android.os.Bundle
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class HistoryTransactionsFragmentDirections private constructor() {
  companion object {
    fun actionHistoryTransactionsFragmentToTransferFragment(confirmationType: String):
        NavDirections = ActionHistoryTransactionsFragmentToTransferFragment(confirmationType)
  }

  private data class ActionHistoryTransactionsFragmentToTransferFragment(
    val confirmationType: String
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This key must match the one TransferFragmentArgs reads, or the transfer screen throws on
        // a missing argument.
        result.putString("confirmation_type", this.confirmationType)
        return result
      }


    override val actionId: Int
      get() = R.id.action_historyTransactionsFragment_to_transferFragment

  }
}
