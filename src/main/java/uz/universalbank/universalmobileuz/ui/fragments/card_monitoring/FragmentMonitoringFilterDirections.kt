/*
 * Builds argument-free NavDirections for the two actions leaving the monitoring filter, one to the
 * regular monitoring screen and one to the humo screen; the private constructor leaves only the
 * companion functions.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class FragmentMonitoringFilterDirections private constructor() {
  companion object {
    fun actionFragmentMonitoringFilterToMonitoringFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentMonitoringFilter_to_monitoringFragment2)

    fun actionFragmentMonitoringFilterToHumoMonitoring(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragmentMonitoringFilter_to_humoMonitoring)
  }
}
