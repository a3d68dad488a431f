/*
 * Mutable holder for credit request values, where every field starts as an empty string or "0" and
 * icon starts as a drawable resource id.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import uz.universalbank.universalmobileuz.R

class CreateCreditData {
    var product_name: String = ""
    var period: String = "0"
    var percent: String = "0"
    var card_number: String = "0"
    var balance: String = "0"
    var icon: Int = R.drawable.ic_uzcard
    var availableAmount: String = "0"
    var product_id: String = ""
}
