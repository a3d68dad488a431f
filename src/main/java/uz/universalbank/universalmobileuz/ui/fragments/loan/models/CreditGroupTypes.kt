/*
 * Gson-exposed credit group holding its currency fields, an online flag kept as a string, and the
 * credit products listed under it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

import com.google.gson.annotations.Expose
import java.io.Serializable
import java.util.ArrayList

/**
 * Java serialization of this object succeeds only if every CreditProducts in credit_products is
 * also serializable.
 */
data class CreditGroupTypes(
        @Expose var name: String,
        @Expose var credit_group_type: String,
        @Expose var currency: String,
        @Expose var currency_name: String,
        @Expose var type_info: String,
        @Expose var is_online: String,
        @Expose var credit_products: ArrayList<CreditProducts>
) : Serializable
