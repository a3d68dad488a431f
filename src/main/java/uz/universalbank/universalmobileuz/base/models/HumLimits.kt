/*
 * Gson model for a list reply: status fields RE, result and msg plus ref_data_all, a list of
 * RefDataAll entries.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

data class HumLimits(
    @Expose
    val RE: Int,
    @Expose
    val code_owner: String,
    @Expose
    val msg: String,
    @Expose
    val ref_data_all: List<RefDataAll>,
    @Expose
    val result: Int
)
