package uz.universalbank.universalmobileuz.base.models

import java.io.Serializable

/**
 * One SVGate limit of a card: lmt_id is its limit type, dsc its description, lmt the amount,
 * tdy the cycle type and end_date when it ends.
 */
data class LimitInfo(
    var lmt_id: String = "",
    var dsc: String = "",
    var lmt: String = "",
    var end_date: String = "",
    var tdy: String = ""
) : Serializable
