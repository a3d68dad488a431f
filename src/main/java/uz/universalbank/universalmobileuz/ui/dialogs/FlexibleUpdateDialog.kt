/*
 * Builds and shows a non-cancelable alert asking the user to update the app. Update opens the
 * app's store page through a market URI, and Continue calls the caller's ContinueAppInterface;
 * both then close the alert. Nothing appears until launch is called.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import uz.universalbank.universalmobileuz.R

class FlexibleUpdateDialog(
    val activity : Activity,
    private val continueAppInterface: ContinueAppInterface
) {

    private var dialog: Dialog? = null

    fun launch() {
        val builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        builder.setTitle(activity.getString(R.string.update_app))
        builder.setMessage(activity.getString(R.string.update_app_text))
        // Back presses and outside taps can't close the alert, so the user must pick one of the
        // two buttons.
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
                activity.getString(R.string.btn_continue)
        ) { _, _ ->
            continueAppInterface.continueApp()
            dialog?.dismiss()
        }

        dialog = builder.create()
        dialog?.show()
    }

    interface ContinueAppInterface{
        /**
         * The default body is empty, so an implementer that doesn't override it makes Continue
         * just close the alert.
         */
        fun continueApp() {}
    }
}
