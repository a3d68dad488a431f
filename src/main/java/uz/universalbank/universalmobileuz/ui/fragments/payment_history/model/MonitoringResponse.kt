/*
 * Wraps a total count and a list of MonitoringAllModel entries, plus result and message strings
 * that default to empty.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history.model

import com.google.gson.annotations.Expose

data class MonitoringResponse(
        @Expose var total_count: Int,
        @Expose var histories: List<MonitoringAllModel>,
        @Expose val result: String = "",
        @Expose val msg: String = ""
)
