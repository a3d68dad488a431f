/*
 * Reference entry holding code, name and type strings, keyed by field names.
 */
package uz.universalbank.universalmobileuz.base.models

data class RefDataAll(
        val ref_code: String,
        val ref_name: String,
        val ref_type: String
)
