/*
 * Starts the app session that a sign-in or sign-up confirmation needs. executeStartApp shows
 * progress, builds a device identifier prefixed with the current time, and passes it to
 * StartAppHandler with this object as the callback. startAppResult gets the outcome. Only when
 * both the result and the error code are zero does it tell the fragment's sign-in or sign-up
 * presenter to send its request, chosen by the fragment's operationType.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager

import io.paperdb.Paper

import java.util.Date

import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.network.StartAppHandler
import uz.universalbank.universalmobileuz.base.network.StartAppHandlerResult

class ExecuteStartApp(val fragment: ConfirmSMSFragment) : BaseInterface {
    fun executeStartApp() {
        fragment.showProgress()
        var deviceId: String? = null
        // The current epoch time in milliseconds, as text, is put in front of whichever identifier
        // is found, e.g. time "123" and id "abc" give "123abc".
        val strTime = Date().time.toString()
        try {
            val telephonyManager: TelephonyManager =
                fragment.requireActivity().getSystemService(Context.TELEPHONY_SERVICE)
                        as TelephonyManager
            // Any exception here, such as a missing phone permission, leaves deviceId null, so the
            // branch below uses the Android ID.
            deviceId = telephonyManager.deviceId
        } catch (ignored: Exception) {
        }

        // Fall back to the Android ID when the device ID is unavailable
        if (deviceId != null && !deviceId.isEmpty()) {
            deviceId = strTime + deviceId
        } else {
            deviceId = strTime + Settings.Secure.getString(
                fragment.requireActivity().contentResolver,
                Settings.Secure.ANDROID_ID
            )
        }
        StartAppHandler(
            80,
            deviceId,
            this
        ).execute()
    }

    override fun startAppResult(results: StartAppHandlerResult) {
        // Does nothing if the fragment has been detached before the reply arrives.
        if (fragment.context != null) {
            when (fragment.operationType) {
                "confirm_sign_in" -> {
                    if (results.result == 0)
                        if (results.error_code != null && results.error_code == 0)
                            fragment.signInPresenter.sendSignInRequest()
                }
                "confirm_sign_up" -> {
                    if (results.result == 0)
                        if (results.error_code != null && results.error_code == 0)
                            // Sends the sign-up form again; the map must have been written to
                            // Paper earlier under "signUp".
                            fragment.signUpPresenter.sendSignUpRequest(Paper.book().read("signUp") as HashMap<String, String>)
                }
            }
        }
    }
}
