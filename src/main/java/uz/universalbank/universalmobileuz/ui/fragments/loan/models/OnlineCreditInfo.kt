/*
 * Holds four string fields describing one online credit, with the amount also kept as text.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

data class OnlineCreditInfo(
        var loan_uid: String,
        var client_name: String,
        var filial_code: String,
        var loan_summ: String
)
