/*
 * Shows an alert that the user cannot cancel, asking them to update the app. Each launch() call
 * builds and shows a new dialog against the given activity. The update button opens the app's
 * store page through a market: intent and then dismisses the dialog. The other button only
 * dismisses it.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import uz.universalbank.universalmobileuz.R

class MustUpdateDialog(val activity: Activity) {

    private var dialog: Dialog? = null

    fun launch() {
        val builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        builder.setTitle(activity.getString(R.string.update_app))
        builder.setMessage(activity.getString(R.string.update_app_text))
        // With cancelable off, back presses and outside taps do nothing, so only the two buttons
        // close it.
        builder.setCancelable(false)
        builder.setPositiveButton(
            activity.getString(R.string.update)
        ) { _, _ ->

            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=uz.universalbank.universalmobileuz")
                )
            )

            dialog?.dismiss()


        }

        builder.setNegativeButton(
            activity.getString(R.string.cancel)
        ) { _, _ ->

            dialog?.dismiss()

        }

        dialog = builder.create()
        dialog?.show()
    }
}
