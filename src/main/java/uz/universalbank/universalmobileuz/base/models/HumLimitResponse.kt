/*
 * Gson model for one limit reply, holding owner, key, limit type, value and date range, all as
 * strings.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

/**
 * Every field defaults to an empty string, and RE and result stay strings here though HumLimits
 * reads them as Int.
 */
data class HumLimitResponse(
    @Expose
    var limit_date_from: String = "",
    @Expose
    var result: String = "",
    @Expose
    var code_owner: String = "",
    @Expose
    var limit_value: String = "",
    @Expose
    var limit_date_to: String = "",
    @Expose
    var key_value: String = "",
    @Expose
    var RE: String = "",
    @Expose
    var limit_type: String = "",
    @Expose
    var msg: String = "",
    @Expose
    var key_type: String = ""
)
