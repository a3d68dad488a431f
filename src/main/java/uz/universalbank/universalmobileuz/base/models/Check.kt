/*
 * @field: puts SerializedName on the backing fields, so Gson reads and writes the keys name and
 * date.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class Check(@field:SerializedName("name")
            var name: String, @field:SerializedName("date")
            var date: String)
