/*
 * Turns what a user sees into strings and presses the SMS screen's keypad. texts() walks the
 * activity's views and then the latest dialog's views, if that dialog still shows. collect() stops
 * at any view that is not shown, so nothing inside a GONE parent is added.
 */
package uz.universalbank.universalmobileuz.testsupport

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.shadows.ShadowDialog
import uz.universalbank.universalmobileuz.R

/** What a user sees: the texts of the shown views of an activity, and of a dialog over it. */
object Screen {
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        collect(activity.window.decorView, texts)
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        // Only the newest dialog is read; an older one still showing beneath it adds nothing.
        if (dialog != null && dialog.isShowing) dialog.window?.decorView?.let { collect(it, texts) }
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            val hint = (view as? EditText)?.hint?.toString().orEmpty()
            // An empty EditText adds its hint in brackets, so a blank field still appears; a view
            // with neither text nor hint adds nothing.
            when {
                text.isNotBlank() -> into += text
                hint.isNotBlank() -> into += "[$hint]"
            }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /** Presses the digits on the SMS screen's keypad. */
    fun keypad(activity: Activity, digits: String) {
        val pad = activity.findViewById<RecyclerView>(R.id.numpad)
        // The keypad has no size in a test, so it is measured and laid out at 1080×1920 to create
        // its digit rows. first() throws if no row shows a typed digit.
        pad.measure(0, 0)
        pad.layout(0, 0, 1080, 1920)
        for (digit in digits) {
            (0 until pad.childCount).map { pad.getChildAt(it).findViewById<View>(R.id.tv_numpad) }
                .first { (it as? TextView)?.text?.toString() == digit.toString() }.performClick()
        }
    }
}
