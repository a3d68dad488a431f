/*
 * Holds one currency's rates: selling_rate, buying_rate and sb_course as Doubles, each with a
 * matching Int difference_ field. With no SerializedName, Gson uses the property names as the JSON
 * keys. Serializable lets instances go through Java serialization.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose
import java.io.Serializable

data class CourseItem(
        @field:Expose
        val difference_selling_rate: Int,
        @field:Expose
        val difference_buying_rate: Int,
        @field:Expose
        val selling_rate: Double,
        @field:Expose
        val currency_char: String,
        @field:Expose
        val sb_course: Double,
        @field:Expose
        val difference_sb_course: Int,
        @field:Expose
        val currency_code: String,
        @field:Expose
        val buying_rate: Double) : Serializable
