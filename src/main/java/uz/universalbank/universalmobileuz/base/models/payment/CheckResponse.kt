/*
 * Reply holding the lines of a payment receipt, with result and msg.
 */
package uz.universalbank.universalmobileuz.base.models.payment

data class CheckResponse(
    var result: String = "",
    var msg: String = "",
    var checks: List<Check> = listOf()
)
