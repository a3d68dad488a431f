/*
 * Gson reads a template's details as a list of KeyValue entries under "payment_details", beside
 * the numeric result and message.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

import uz.universalbank.universalmobileuz.base.models.payment.KeyValue

class TemplateDataResponse(
    @SerializedName("result")var result: Int,
    @SerializedName("payment_details") var payment_details: List<KeyValue>,
    @SerializedName("msg")var msg: String
)
