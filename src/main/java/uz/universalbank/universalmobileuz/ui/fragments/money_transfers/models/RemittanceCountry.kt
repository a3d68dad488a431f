/*
 * A remittance country, held as its code and its name.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models

data class RemittanceCountry(val country_code: String, val country_name: String)
