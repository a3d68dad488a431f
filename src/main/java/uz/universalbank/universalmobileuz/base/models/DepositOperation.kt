package uz.universalbank.universalmobileuz.base.models

/**
 * An operation the bank allows on an open deposit (top-up, withdrawal...). Field names are the
 * JSON keys.
 */
data class DepositOperation(
    val oper_id: String = "",
    val name: String = "",
    val oper_info: String = "",
    val operation_property: String = "",
    val is_allowed: String = "",
    val sum: String = ""
)
