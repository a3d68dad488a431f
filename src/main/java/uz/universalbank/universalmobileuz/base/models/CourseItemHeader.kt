/*
 * Wraps a list of CourseItem together with date_begin, an Int result code, and msg and error_type
 * strings. The property names double as JSON keys, and @Expose matters only when Gson excludes
 * unannotated fields.
 */
package uz.universalbank.universalmobileuz.base.models

import com.google.gson.annotations.Expose

data class CourseItemHeader(
        @field:Expose
        val date_begin: String,
        @field:Expose
        val result: Int,
        @field:Expose
        val courses: List<CourseItem>,
        @field:Expose
        val msg: String,
        @field:Expose
        val error_type: String)
