/*
 * Builds the navigation directions for the loan screen's two actions, each as an
 * ActionOnlyNavDirections with its action id and no arguments. The private constructor leaves the
 * companion factories as the only entry point.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class LoanFragmentDirections private constructor() {
    companion object {
        fun actionLoanFragmentToLoanCalculatorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loanFragment_to_loanCalculatorFragment)

        fun actionLoanFragmentToDepositsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loanFragment_to_depositsFragment)
    }
}
