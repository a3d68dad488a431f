package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One of the client's cards as GET_CARD_LIST returns it. cardType is "SV" (Uzcard), "GL" (Humo)
 * or "TET" (Visa/Mastercard); expDate is "MMYY"; isDefault is 'Y' for the main card.
 */
data class Card(
    @SerializedName("card_number") val cardNumber: String,
    @SerializedName("card_name") val cardName: String,
    @SerializedName("balance") val balance: Double,
    @SerializedName("exp_date") val expDate: String,
    @SerializedName("image_name") val imageName: String,
    @SerializedName("is_default") val isDefault: Char,
    @SerializedName("card_type") val cardType: String,
    @SerializedName("currency_char") val currencyChar: String,
    @SerializedName("processing_server_status") val processingServerStatus: String,
    @SerializedName("sv_state") val svState: String,
    @SerializedName("state") val state: String,
    @SerializedName("pincnt") var pincnt: String,
    @SerializedName("client_id") val clientId: Int
) : Serializable {
    /** The card's processing server is down ("1"). */
    val isNotWorking: Boolean get() = processingServerStatus == "1"

    /** Three or more wrong PIN entries. */
    val isPinLocked: Boolean get() = (pincnt.toIntOrNull() ?: 0) >= 3

    val isBlocked: Boolean get() = svState != "000"
}
