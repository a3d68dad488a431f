/*
 * Groups an operation's integer id, integer icon value and name.
 */
package uz.universalbank.universalmobileuz.base.models

data class HomeOperation (
    val operationId: Int,
    val operationIcon: Int,
    val operationName : String
)
