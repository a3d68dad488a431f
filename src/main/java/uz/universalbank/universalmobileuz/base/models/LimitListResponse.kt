package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

/**
 * @param limitInfos : ArrayList<LimitInfo> = ArrayList(),
 * @param result : String = "",
 * @param msg: String = "",
 */
data class LimitListResponse(
        @Expose
        var limitInfos : ArrayList<LimitInfo> = ArrayList(),
        @Expose
        var result : String = "",
        @Expose
        var msg: String = ""
)
