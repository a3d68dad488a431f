/*
 * Gson model of a card-order reply: result and message strings plus three AllServiceLists lists
 * for prices, commissions and card prices.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists

data class OrderCardResponse(
        val result: String,
        val msg: String,
        @Expose val price_list: ArrayList<AllServiceLists>,
        @Expose val comission_list: ArrayList<AllServiceLists>,
        @Expose val card_price_list: ArrayList<AllServiceLists>
)
