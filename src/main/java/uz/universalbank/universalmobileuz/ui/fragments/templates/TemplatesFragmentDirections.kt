/*
 * Navigation directions from the templates screen, with one argument-free action that leads to the
 * payments destination.
 */
package uz.universalbank.universalmobileuz.ui.fragments.templates

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class TemplatesFragmentDirections private constructor() {
  companion object {
    public fun actionTemplatesFragmentToActionPayments(): NavDirections =
        ActionOnlyNavDirections(R.id.action_templatesFragment_to_action_payments)
  }
}
