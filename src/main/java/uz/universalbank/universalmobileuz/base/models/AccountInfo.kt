/*
 * Mutable record for one account or card. Every field except no starts as null and must be
 * null-checked. Sums, saldo and expiry are strings, so callers must parse them before arithmetic
 * or date comparison.
 */
package uz.universalbank.universalmobileuz.base.models

class AccountInfo {
    /**
     * Short rather than Int, starting at 0.
     */
    var no: Short = 0
    var card_type: String? = null
    var in_sum: String? = null
    var out_sum: String? = null
    var saldo: String? = null
    var default_is: String? = null
    var card_number: String? = null
    var currency_char_code: String? = null
    var currency_code: String? = null
    var date_expiry: String? = null
    var sv_state: String? = null
    var sv_state_name: String? = null
    var account_name: String? = null
    /**
     * Nullable Int, so a missing order is distinguishable from zero.
     */
    var order: Int? = null
    var background: String? = null
    var filial_code: String? = null
    var client_id: String? = null
    var ownerName: String? = null
    var account_id: String? = null
    var account_external: String? = null
}
