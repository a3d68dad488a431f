/*
 * Gson model of one P2P history entry, read from the card_number and fio keys.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class P2PItem(
        @SerializedName("card_number")
        var cardNumber: String,
        @SerializedName("fio")
        var fio: String
)
