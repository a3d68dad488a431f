/*
 * Supplies the navigation action for the deposit request screen. actionMyDepos wraps
 * R.id.action_my_depos in an ActionOnlyNavDirections that carries no arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.request

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class CreateDepositFragmentDirections private constructor() {
    companion object {
        fun actionMyDepos(): NavDirections = ActionOnlyNavDirections(R.id.action_my_depos)
    }
}
