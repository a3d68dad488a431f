package uz.universalbank.universalmobileuz.base.models

/**
 * One of the client's open deposits. Field names are the JSON keys.
 */
data class MyDeposit(
    val dep_id: String = "",
    val name: String = "",
    val current_amount: String = "",
    val currency_name: String = "",
    val percent: String = "",
    val crated_date: String = "",
    val start_sum: String = "",
    val percent_amount: String = "",
    val main_account: String = "",
    val percent_account: String = "",
    val closed_date: String = "",
    val end_date: String = "",
    val closed_day: String = "",
    val state_name: String = ""
)
