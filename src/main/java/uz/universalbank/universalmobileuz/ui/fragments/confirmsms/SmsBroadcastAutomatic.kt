/*
 * Turns a received SMS code into the next step of the confirmation screen. The receiver takes the
 * code out of the incoming message and, on the UI thread, shows its first six characters in the
 * six digit views. It then stores the code in the fragment's string and calls onNext. onNext acts
 * only on a six-character code and dispatches on the fragment's operationType: it either returns
 * the code to the previous screen, saves it, or builds parameters for a presenter call.
 * subProtocolId gets a value for some operations and keeps its old value for the others.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation

import io.paperdb.Paper

import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.Const
import uz.universalbank.universalmobileuz.base.services.SMSBroadcastReceiver
import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest

class SmsBroadcastAutomatic(val fragment: ConfirmSMSFragment) {

    /**
     * Set to 293 for sign-up, 1 for device termination and 0 for PIN reset; the other branches
     * leave the previous value.
     */
    var subProtocolId = 0

    val smsBroadcastReceiver: SMSBroadcastReceiver = object : SMSBroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A message without a code is ignored and the screen is left untouched.
            val otp = otp(intent)
            if (!otp.isNullOrEmpty())
                fragment.requireActivity().runOnUiThread {
                    // The code is stored before onNext runs because onNext reads it from the
                    // fragment, not from this local value.
                    fragment.string = otp
                    fragment.binding.tvCode1.text =
                        otp[0].toString()
                    fragment.binding.tvCode2.text =
                        otp[1].toString()
                    fragment.binding.tvCode3.text =
                        otp[2].toString()
                    fragment.binding.tvCode4.text =
                        otp[3].toString()
                    fragment.binding.tvCode5.text =
                        otp[4].toString()
                    fragment.binding.tvCode6.text =
                        otp[5].toString()
                    onNext()
                }
        }
    }

    fun onNext() {
        // Any length other than six does nothing, e.g. a five-character string sends no request.
        if (fragment.string.length != 6)
            return
        val smsCode = fragment.string
        when (fragment.operationType) {
            "transfer" -> {
                if (smsCode.isNotEmpty()) {
                    // The result is set before navigating up, so the listener registered for
                    // "transfer" gets the code under "sms_code".
                    fragment.setFragmentResult("transfer", bundleOf("sms_code" to smsCode))
                    Navigation.findNavController(fragment.requireView()).navigateUp()
                }
            }
            "confirm_add_card" -> {
                fragment.showProgress()
                fragment.presenter.sendAddCardRequest(smsCode)
            }
            "confirm_sign_in" -> {
                Paper.book().write("sms_code", smsCode)
                // Saves a digest of the code as userKey next to the raw code; the sign-up branch
                // below does the same.
                Paper.book().write("userKey", Digest.getDigest(fragment.string.toByteArray()))
                fragment.showProgress()
                val params = HashMap<String, String>()
                // The phone number comes from Paper, so it must have been written there earlier
                // under "userPhone".
                params["userPhone"] = Paper.book().read<String>("userPhone")
                params["version_id"] = MobileDBHelper.getInstance(
                    fragment.activity as Activity?
                ).versionId.toString()
                params["language_id"] = fragment.languageID()
                params[Const.NEED_SMS_NOTIFICATION] = "Y"
                fragment.presenter.sendSignInRequest(params)
            }
            "confirm_sign_up" -> {
                Paper.book().write("sms_code", smsCode)
                Paper.book().write("userKey", Digest.getDigest(fragment.string.toByteArray()))
                fragment.showProgress()
                subProtocolId = 293
                // Sign-up passes only the code string, not a parameter map as sign-in does.
                fragment.presenter.sendSignUpRequest(fragment.string)
            }
            "forgot_password" -> {
                fragment.showProgress()
                // Forgot-password saves the code under "confirm_sms", not "sms_code", and sends
                // only the language id.
                Paper.book().write("confirm_sms", smsCode)
                fragment.presenter.sendForgotPasswordRequest(fragment.languageID())
            }
            "terminate_device" -> {
                subProtocolId = 1
                val terminateDeviceParams = HashMap<String, String>()
                // Missing arguments become empty strings instead of causing a failure.
                terminateDeviceParams["device_code"] = fragment.requireArguments().getString("device_code", "")
                terminateDeviceParams["device_type"] = fragment.requireArguments().getString("device_type", "")
                terminateDeviceParams["sms_code"] = smsCode
                terminateDeviceParams["sub_protocol"] = SubProtocol.Finish_Delete_User_Device.toString()
                fragment.showProgress()
                fragment.presenter.terminateSession(terminateDeviceParams)
            }
            "activate_card" -> {
                if (smsCode.isNotEmpty()) {
                    val cardNumber = "${fragment.requireArguments().getString("card_number")}"
                    val expDate = "${fragment.requireArguments().getString("exp_date")}"
                    val parameters = HashMap<String, String>()
                    parameters["card_number"] = cardNumber
                    parameters["exp_date"] = expDate
                    parameters["control_data"] = ""
                    parameters["sms_code"] = smsCode
                    parameters["sub_protocol"] = SubProtocol.Added_Card_Activate_Action.toString()
                    // No progress indicator is shown here, unlike most of the other presenter
                    // calls.
                    fragment.cardPresenter.activateCard(parameters)
                }
            }
            "reset_pin" -> {
                subProtocolId = 0
                val params = HashMap<String, String>()
                params["card_number"] = fragment.requireArguments().getString("card_number", "")
                params["sms_code"] = smsCode
                // The type is fixed to "2" for every PIN reset request.
                params["type"] = "2"
                params["sub_protocol"] = SubProtocol.RESET_PIN.toString()
                fragment.showProgress()
                fragment.presenter.resetPin(params)
            }
        }
    }
}
