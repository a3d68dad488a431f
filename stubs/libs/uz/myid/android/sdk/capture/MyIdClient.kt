// Stand-in for the MyID SDK (uz.myid.android.sdk, a sign-in service not served by any registry):
// a plain stand-in that lets the app's identification step run. There is no camera check here:
// the launcher shows the passport data the app sent and lets the user confirm or leave; a
// confirmation returns a fresh identification code, missing passport data an error.
package uz.myid.android.sdk.capture

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import java.util.UUID

class MyIdClient {

    fun createIntent(activity: Activity, config: MyIdConfig): Intent =
        Intent(ACTION_IDENTIFY)
            .setPackage(activity.packageName)
            .putExtra(EXTRA_CLIENT_ID, config.clientId)
            .putExtra(EXTRA_PASSPORT, config.passportData)
            .putExtra(EXTRA_BIRTH_DATE, config.birthDate)
            .putExtra(EXTRA_EXTERNAL_ID, config.externalId)

    companion object {
        const val ACTION_IDENTIFY = "uz.myid.android.sdk.capture.IDENTIFY"
        const val EXTRA_CLIENT_ID = "client_id"
        const val EXTRA_PASSPORT = "passport_data"
        const val EXTRA_BIRTH_DATE = "birth_date"
        const val EXTRA_EXTERNAL_ID = "external_id"
    }
}

/**
 * A launcher for the intent of MyIdClient.createIntent; its outcome goes to listener on the
 * activity's main thread.
 */
fun takeUserResult(activity: Activity, listener: MyIdResultListener): ActivityResultLauncher<Intent> =
    object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent, options: ActivityOptionsCompat?) {
            val passport = input.getStringExtra(MyIdClient.EXTRA_PASSPORT).orEmpty()
            val birthDate = input.getStringExtra(MyIdClient.EXTRA_BIRTH_DATE).orEmpty()
            AlertDialog.Builder(activity)
                .setTitle("MyID")
                .setMessage("Passport: $passport\nDate of birth: $birthDate")
                .setCancelable(false)
                .setPositiveButton("Confirm") { _, _ ->
                    if (passport.isEmpty() || birthDate.isEmpty())
                        listener.onError(MyIdException("Passport data and date of birth are required"))
                    else
                        listener.onSuccess(MyIdResult(UUID.randomUUID().toString().replace("-", "")))
                }
                .setNegativeButton("Exit") { _, _ -> listener.onUserExited() }
                .show()
        }

        override fun unregister() {}

        override fun getContract(): ActivityResultContract<Intent, *> =
            ActivityResultContracts.StartActivityForResult()
    }
