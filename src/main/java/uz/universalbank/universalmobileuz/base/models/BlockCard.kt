/*
 * Card block result; data class with all four strings defaulting to empty.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

data class BlockCard(
    @field:Expose
    var result: String = "",
    @field:Expose
    var msg: String = "",
    @field:Expose
    var sv_state: String = "",
    @field:Expose
    var sv_state_name: String = ""
)
