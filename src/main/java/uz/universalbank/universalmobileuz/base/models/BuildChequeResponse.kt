package uz.universalbank.universalmobileuz.base.models

/**
 * A saved cheque rendered by the server as HTML.
 */
data class BuildChequeResponse(
    var result: String = "",
    var msg: String = "",
    var html: String = ""
)
