package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models

/**
 * One remittance request of the client, as the history lists it.
 */
data class RemittanceItem(
    val card_number: String? = null,
    val fio: String? = null,
    val country: String? = null,
    val remittance_type_name: String? = null,
    val created_date: String? = null,
    val state_id: String? = null,
    val state_name: String? = null,
    val message: String? = null,
    val remittance_amount: String? = null,
    val currency_name: String? = null
)
