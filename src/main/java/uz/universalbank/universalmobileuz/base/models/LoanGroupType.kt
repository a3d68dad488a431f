/*
 * Gson model for one loan group, mapping snake_case JSON keys to properties and nesting the
 * group's credit products as a list.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditProducts

/**
 * Every property has a default, so absent JSON keys stay empty rather than null.
 */
data class LoanGroupType(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("credit_group_type")
        var creditGroupType: String = "",
        @SerializedName("currency")
        var currency: String = "",
        @SerializedName("type_info")
        var typeInfo: String = "",
        @SerializedName("is_online")
        var isOnline: String = "",
        @SerializedName("credit_products")
        var creditProducts: List<CreditProducts> = ArrayList()
)
