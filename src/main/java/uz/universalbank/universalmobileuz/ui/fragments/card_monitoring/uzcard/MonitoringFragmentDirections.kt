/*
 * Supplies the navigation action from the monitoring screen to the Humo monitoring destination as
 * argument-free NavDirections; the private constructor leaves the companion function as the only
 * entry point.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class MonitoringFragmentDirections private constructor() {
  companion object {
    
    fun actionMonitoringFragment2ToHumoMonitoring(): NavDirections = ActionOnlyNavDirections(R.id.action_monitoringFragment2_to_humoMonitoring)
    
  }
}
