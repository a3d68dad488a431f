/*
 * Holds a credit operation result as four plain strings, without Gson annotations.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

data class CreditOperationResult(
    var title: String,
    var amount: String,
    var cardNumber: String,
    var remainAmount: String
)
