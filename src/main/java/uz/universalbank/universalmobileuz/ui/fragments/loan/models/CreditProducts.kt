/*
 * Holds one credit product as Gson-mapped fields; every value, including sums, month counts and
 * percent rates, stays a String, so callers must parse numbers themselves.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

/**
 * Implementing java.io.Serializable lets a whole product travel in a Bundle or Intent extra, since
 * all its fields are Strings.
 */
data class CreditProducts(
    @Expose var is_online: String,
    @Expose var product_id: String,
    @Expose var name: String,
    @Expose var additional_info: String,
    @Expose var min_sum: String,
    @Expose var max_sum: String,
    @Expose var period_months_max: String,
    @Expose var first_pay_percent_max: String,
    @Expose var percent_rate_max: String,
    @Expose var purpose_name: String,
    @Expose var percent_rate_dlo: String,
    @Expose var grace_period_max: String,
    @Expose var delivery_form_name: String,
    @Expose var term_type: String,
    @Expose var max_term: String,
    @Expose var percent_rate_osn: String
) : java.io.Serializable
