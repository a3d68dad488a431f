/*
 * One saved cheque: a name string and its payment_id string.
 */
package uz.universalbank.universalmobileuz.base.models

data class SavedCheque (
        val name: String,
        val payment_id: String
)
