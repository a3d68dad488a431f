/*
 * An error value holding a numeric code, a message and optional raw JSON text, which defaults to
 * null.
 */
package uz.universalbank.universalmobileuz.base.rest.handler

data class APIError(val code: Int, val message: String, val jsonStr: String? = null)
