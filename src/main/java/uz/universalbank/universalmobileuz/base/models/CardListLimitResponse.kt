package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

/**
 * The cards linked to a main card (GET_CARD_LIST_BY_MAIN_CARD).
 */
data class CardListLimitResponse(
    @SerializedName("result") var result: Int = 0,
    @SerializedName("msg") var msg: String = "",
    @SerializedName("card_list") var card_list: ArrayList<String> = ArrayList()
)
