package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

/**
 * @param status : Int,
 * @param result : String = "",
 * @param exrta_info : String = "",
 * @param msg : String = ""
 */
data class LimitStatus(
        @Expose
        var status : Int,
        @Expose
        var result : String = "",
        @Expose
        var exrta_info : String = "",
        @Expose
        var msg : String = ""
)
