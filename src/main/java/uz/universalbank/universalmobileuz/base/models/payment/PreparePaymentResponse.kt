package uz.universalbank.universalmobileuz.base.models.payment

/**
 * The reply to a prepare step: the fields of the next level ("-1" when the form is complete).
 */
data class PreparePaymentResponse(
    var result: String = "",
    var msg: String = "",
    var level_position: String = "",
    var service_details: ArrayList<PaymentParams> = arrayListOf()
)
