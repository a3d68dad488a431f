/*
 * Builds the NavDirections for the four navigation actions that leave the bank screen. Callers get
 * them only from the companion's factory functions, because the outer class cannot be constructed.
 * Only the transfer action carries an argument. The other three are ActionOnlyNavDirections with
 * an empty argument Bundle.
 */
package uz.universalbank.universalmobileuz.ui.fragments.bank

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class BankFragmentDirections private constructor() {
  private data class ActionActionBankToTransferFragment(
    val confirmationType: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_action_bank_to_transferFragment
  
    /**
     * A new Bundle is built on every read and holds the confirmation type under
     * "confirmation_type", so the destination must read that same key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("confirmation_type", this.confirmationType)
        return result
      }
  }

  companion object {
    fun actionActionBankToTransferFragment(confirmationType: String): NavDirections =
        ActionActionBankToTransferFragment(confirmationType)

    fun actionActionBankToConversionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_action_bank_to_conversionFragment)

    fun actionActionBankToLoanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_action_bank_to_loanFragment)

    fun actionActionBankToTemplatesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_action_bank_to_templatesFragment)
  }
}
