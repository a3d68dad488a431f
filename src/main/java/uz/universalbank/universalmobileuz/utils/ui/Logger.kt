package uz.universalbank.universalmobileuz.utils.ui

import android.util.Log

/**
 * Debug log of the requests and replies, under the given tag.
 */
class Logger(private val tag: String = "UniversalMobile") {

    fun writeLog(message: String) {
        Log.d(tag, message)
    }

    fun writeLogByKey(key: String, value: String?) {
        Log.d(tag, "$key: $value")
    }
}
