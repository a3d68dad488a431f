/*
 * Bundles the available remittance types and countries with a numeric result code and message.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models

data class TransferParamsResponse (var result: Int, var msg:String,
    val remittance_types:ArrayList<RemittanceType>, val countries:ArrayList<RemittanceCountry>)
