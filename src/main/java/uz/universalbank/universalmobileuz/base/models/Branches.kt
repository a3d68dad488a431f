/*
 * Gson-mapped branch record with thirteen String fields, each bound to the JSON key named in its
 * SerializedName. The fields are declared non-null, but Gson fills them by reflection, so a key
 * missing from the JSON can still leave a field null. Coordinates, phone and hours arrive as text
 * and need parsing before numeric or time use.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.SerializedName

class Branches(@field:SerializedName("filial_type")
               var filial_type: String,
               @field:SerializedName("transport")
               var transport: String,
               @field:SerializedName("name")
               var name: String,
               @field:SerializedName("filial_name")
               var filial_name: String,
               @field:SerializedName("helpline")
               var helpline: String,
               @field:SerializedName("filial_code")
               var filial_code: String,
               @field:SerializedName("x_coordinate")
               var x_coordinate: String,
               @field:SerializedName("address")
               var address: String,
               @field:SerializedName("phone")
               var phone: String,
               @field:SerializedName("admission_days")
               var admission_days: String,
               @field:SerializedName("working_time")
               var working_time: String,
               @field:SerializedName("filial_id")
               var filial_id: String,
               @field:SerializedName("y_coordinate")
               var y_coordinate: String)
