/*
 * Writes debug-level messages to Logcat, all tagged with TAG.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.new_utils

import android.util.Log

object Logger {
    private const val TAG = "UniversalMobile"

    fun writeLog(message: String) {
        Log.d(TAG, message)
    }
}
