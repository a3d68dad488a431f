/*
 * Shows a rating prompt and remembers the answer in a private SharedPreferences file. launch reads
 * the show_again flag, which is true when absent, and only then builds a non-cancelable dialog.
 * Rate now stores false, so later launch calls show nothing. Remind later stores true, so the next
 * launch shows the prompt again. The dialog field is assigned before show, so the button handlers,
 * which run later, can dismiss it.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri

import uz.universalbank.universalmobileuz.R

class AppRate(private val context: Context) {
    /**
     * Set inside launch, so it is only usable after launch has run.
     */
    private lateinit var sharedPreferences: SharedPreferences
    private var dialog: Dialog? = null

    fun launch() {
        sharedPreferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // Defaults to true, so the first launch call on a fresh install shows the dialog.
        val isItTimeToShowDialog = sharedPreferences.getBoolean("show_again", true)
        if (isItTimeToShowDialog) {
            val builder =
                AlertDialog.Builder(context, R.style.MyDialogTheme)
            builder.setTitle(context.getString(R.string.rate_app))
            builder.setMessage(context.getString(R.string.rate_app_text))
            // Back presses and outside taps do not close the dialog, so one of the two buttons
            // must be pressed.
            builder.setCancelable(false)

            builder.setPositiveButton(
                context.getString(R.string.rate_now)
            ) { _, _ ->
                editor.putBoolean("show_again", false)
                // The flag is saved before the store is opened. apply updates the in-memory
                // preferences at once and writes to disk in the background.
                editor.apply()
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=uz.universalbank.universalmobileuz")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // No store app: the same page opens on the web, as on the info screen.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=uz.universalbank.universalmobileuz")
                        )
                    )
                }
                dialog!!.dismiss()
            }
            builder.setNeutralButton(context.getString(R.string.remind_later)) { _, _ ->
                editor.putBoolean("show_again", true)
                editor.apply()
                dialog!!.dismiss()
            }
            // Assigned before show, so dialog is set by the time either button handler runs.
            dialog = builder.create()
            dialog?.show()
        }
    }
}
