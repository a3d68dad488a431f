/*
 * One device record whose JSON keys must match these snake_case names, since no SerializedName
 * renames them.
 */
package uz.universalbank.universalmobileuz.base.models

data class UserDevice(
        val device_code: String,
        val device_type: String,
        val device_name: String,
        val state: String,
        val created_on: String,
        val modified_on: String

)
