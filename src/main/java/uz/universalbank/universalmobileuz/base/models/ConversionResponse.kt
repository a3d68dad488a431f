/*
 * Both properties default to empty strings, so Kotlin also generates a no-argument constructor.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

data class ConversionResponse(
        @field:Expose val result: String = "",
        @field:Expose val msg: String = "")
