/*
 * Data class pairing a mutable float amount with a service name and date, which default to empty
 * strings.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history.model

import com.google.gson.annotations.Expose

data class MonitoringChartModel(
        @Expose var amount: Float,
        @Expose val service_name: String = "",
        @Expose val date: String = ""
)
