package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose

/**
 * A credit application of the client. Field names are the JSON keys; all values stay text.
 */
data class ApplicationList(
    @Expose
    var product_name: String,
    @Expose
    var claim_date: String,
    @Expose
    var summ_claim: String,
    @Expose
    var loan_term: String,
    @Expose
    var perc_rate: String,
    @Expose
    var guar_type: String,
    @Expose
    var status: String,
    @Expose
    var initiation_date: String,
    @Expose
    var mfo: String,
    @Expose
    var description: String
)
