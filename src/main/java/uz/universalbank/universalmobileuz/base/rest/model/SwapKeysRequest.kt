package uz.universalbank.universalmobileuz.base.rest.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The client's half of the Diffie-Hellman key swap: group (g, p), public key A, device and phone.
 */
class SwapKeysRequest(
    @SerializedName("device_id") val id: String,
    @SerializedName("g") val g: String,
    @SerializedName("p") val p: String,
    @SerializedName("key_a") val keyA: String,
    @SerializedName("phone") val phone: String
) : Serializable
