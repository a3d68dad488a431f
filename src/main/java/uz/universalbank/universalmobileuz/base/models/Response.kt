/*
 * Generic result-and-message reply; both default to empty strings, giving a no-argument
 * constructor.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

data class Response(
        @Expose var result: String = "",
        @Expose var msg: String = ""
)
