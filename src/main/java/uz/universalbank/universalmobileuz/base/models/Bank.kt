/*
 * Gson-mapped bank entry; each SerializedName ties a field to its JSON key.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class Bank(@field:SerializedName("prefix")
            var prefix: Int,
           @field:SerializedName("percent")
            var percent: Double,
           @field:SerializedName("bank_name")
            var bank_name: String) {

}
