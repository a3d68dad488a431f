/*
 * Carries a result string, a fiscal QR code URL and a message.
 */
package uz.universalbank.universalmobileuz.base.models

data class FiscalCheck(
    val result : String,
    val fiscal_qr_code_url : String,
    val msg : String
)
