/*
 * Serializable holder for a named QR field with its id, value and length.
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import java.io.Serializable

data class QrCode(
    var name: String? = null,
    var id: String? = null,
    var value: String? = null,
    var length: Int? = null
): Serializable
