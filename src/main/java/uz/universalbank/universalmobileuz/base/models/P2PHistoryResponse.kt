/*
 * Gson model of a P2P history reply: P2PItem card list, result and message.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class P2PHistoryResponse(
        @SerializedName("card_list")
        var cardList: List<P2PItem>,
        @SerializedName("result")
        var res: Int,
        @SerializedName("msg")
        var msg: String
)
