/*
 * Carries the client's remittance requests along with a numeric result code and message.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models

data class RemmitanceListResponse (
    val client_requests:ArrayList<RemittanceItem>,
    var result:Int,
    var msg:String
)
