/*
 * Shows an alert with fixed text that the user cannot cancel, offering two choices. One opens this
 * app's page in the system settings, and the other finishes the host activity. Each launch() call
 * builds and shows a new dialog.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import uz.universalbank.universalmobileuz.R

class OpenAppSettingsDialog(val activity: Activity) {

    private var dialog: Dialog? = null

    fun launch() {
        val builder = AlertDialog.Builder(activity, R.style.MyDialogTheme)
        builder.setTitle("Разрешение")
        builder.setMessage("Для повышения защиты вашего аккаунта, необходимо дать разрешение на состояния телефона")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Войти в настройки"
        ) { _, _ ->

            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // A package URI carrying this app's package name makes the details-settings screen
            // open for this app specifically.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)

            dialog?.dismiss()


        }

        builder.setNegativeButton(
            "Выйти"
        ) { _, _ ->
            activity.finish()
            // The activity is finished first, so leaving closes the screen that showed the dialog
            // as well as the dialog itself.
            dialog?.dismiss()

        }

        dialog = builder.create()
        dialog?.show()
    }
}
