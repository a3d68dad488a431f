package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

/**
 * @param limit_id : ArrayList<LimitIdName> = ArrayList(),
 * @param cycle_type : ArrayList<String> = ArrayList(),
 * @param result : String = "",
 * @param msg : String = ""
 */
data class LimitParamList(
        @Expose
        var limit_id : ArrayList<LimitIdName> = ArrayList(),
        @Expose
        var cycle_type : ArrayList<String> = ArrayList(),
        @Expose
        var result : String = "",
        @Expose
        var msg : String = ""
)
