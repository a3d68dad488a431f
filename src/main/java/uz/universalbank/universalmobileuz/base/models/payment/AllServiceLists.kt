package uz.universalbank.universalmobileuz.base.models.payment

import java.io.Serializable

/**
 * One pickable row of a list (a reference value, a price, a term): name is shown, code is what is
 * sent; addition and price carry an extra value where the list has one.
 */
data class AllServiceLists(
    var name: String? = null,
    var code: String? = null,
    var addition: String? = null,
    var price: String? = null
) : Serializable
