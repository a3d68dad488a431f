/*
 * Reply to a deposit-operations request: result, msg and the allowed operations.
 */
package uz.universalbank.universalmobileuz.base.models

data class DepositOperationResponse(
    val result: String = "",
    val msg: String = "",
    val dep_operations: List<DepositOperation> = ArrayList()
)
