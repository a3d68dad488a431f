/*
 * Pairs a saved Template with an optional numeric type that defaults to null.
 */
package uz.universalbank.universalmobileuz.base.models

data class TransferItem(var type: Int? = null,var account: Template)
