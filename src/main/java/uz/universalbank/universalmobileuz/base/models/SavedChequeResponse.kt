/*
 * Reply carrying a bill_list of SavedCheque entries plus result and message strings.
 */
package uz.universalbank.universalmobileuz.base.models

data class SavedChequeResponse(
        val bill_list: ArrayList<SavedCheque>,
        var result: String,
        var msg: String
)
