/*
 * Bank list response; result and msg default to empty strings.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

class BanksResponse(
        @field:Expose
        var bank_list: ArrayList<Bank>,
        @field:Expose
        var result: String = "",
        @field:Expose
        var msg: String = ""
)
