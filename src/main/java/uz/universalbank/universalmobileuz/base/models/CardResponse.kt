/*
 * Gson maps the JSON keys named in each @SerializedName onto these properties, giving the card
 * list with the client's id, type and fio. It also carries the result code, msg, token and a
 * download payment URL; need_update and result are Ints, while need_auth and is_holiday arrive as
 * Strings.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

data class CardResponse(
        @SerializedName("card_list") val cardList: List<Card>,
        @SerializedName("client_id") val clientId: Int,
        @SerializedName("fio") val fio: String,
        @SerializedName("msg") val msg: String,
        @SerializedName("need_update") val needUpdate: Int,
        @SerializedName("result") val result: Int,
        @SerializedName("client_type_id") val clientType: Int,
        @SerializedName("need_auth") val need_auth: String,
        @SerializedName("is_holiday") val is_holiday: String,
        @SerializedName("dowload_payment_url") val downloadPaymentUrl: String,
        @SerializedName("token") val token: String)
