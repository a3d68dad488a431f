/*
 * Branch list response; result is an Int here, unlike the String result elsewhere.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class BranchesResponse(
        @field:SerializedName("result")
        var result: Int,
        @field:SerializedName("filials")
        var branches: List<Branches>,
        @field:SerializedName("msg")
        var msg: String
)
