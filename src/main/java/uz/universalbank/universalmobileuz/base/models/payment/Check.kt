package uz.universalbank.universalmobileuz.base.models.payment

/**
 * One line of a payment receipt.
 */
data class Check(
    var code: String = "",
    var name: String = "",
    var value: String = ""
)
