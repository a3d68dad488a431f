/*
 * Wraps one integer resource id; data class gives value equality.
 */
package uz.universalbank.universalmobileuz.base.models

data class BackgroundData(val resId:Int)
