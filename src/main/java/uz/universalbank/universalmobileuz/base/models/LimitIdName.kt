/*
 * Pairs a limit id and name with an isSelected flag that has no @Expose, so Gson set to
 * exposed-only fields skips it.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

data class LimitIdName (
    @Expose
    var id: Int,
    @Expose
    var name : String = "",
    var isSelected : Boolean = false
)
