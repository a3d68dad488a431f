/*
 * Gson fills one saved template from JSON, mapping each snake_case key to a camelCase property
 * through SerializedName.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a mutable String, including the personal-account flag, which stays text rather
 * than a Boolean.
 */
class Template (
    @SerializedName("detail_code") var detailCode: String,
    @SerializedName("icon_name") var iconName: String,
    @SerializedName("temp_id") var tempId: String,
    @SerializedName("service_type") var serviceType: String,
    @SerializedName("is_personal_account") var isPersonalAccount: String,
    @SerializedName("contract_id") var contractId: String,
    @SerializedName("template_type") var templateType: String,
    @SerializedName("name") var name: String,
    @SerializedName("client_id") var clientId: String,
    @SerializedName("lic") var lic: String
    )
