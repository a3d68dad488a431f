/*
 * Builds the argument-free navigation action from the Humo monitoring screen to the monitoring
 * fragment; the private constructor leaves the companion factory as its only entry point.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import uz.universalbank.universalmobileuz.R

class HumMonitoringDirections private constructor() {
    companion object {
        fun actionHumoMonitoringToMonitoringFragment2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_humoMonitoring_to_monitoringFragment2)
    }
}
