/*
 * Drives a four-digit PIN keypad in one of two modes, chosen by the "ppin_type" argument: type 1
 * checks the entry against the PIN stored in Paper, and type 2 asks for a new PIN twice and sends
 * it through the presenter. A matching PIN calls swapKey, as does a biometric match while hosted
 * in HomeActivity. swapKey posts Diffie-Hellman values to the server, stores the server's key,
 * then sends the sign-in request through SetPinPresenter. The presenter answers through
 * responseMessage or errorMessage, which store client data in Paper and then either pop back or
 * restart HomeActivity. The pin string and the four dot views move together: each typed digit
 * lights the next dot, each delete fades the last one, and clearDots resets both.
 */
package uz.universalbank.universalmobileuz.ui.fragments.pin

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.NewsResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.ApiClient
import uz.universalbank.universalmobileuz.base.rest.Constant
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.getUUID
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSetPinBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.LoginActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.pop
import uz.universalbank.universalmobileuz.utils.extensions.startActivityWithClearTask
import uz.universalbank.universalmobileuz.utils.extensions.toast

/**
 * Acting as View.OnClickListener lets one onClick serve every keypad view, while SetPinMvpView and
 * BaseInterface are how the presenter reports results back to this fragment.
 */
class SetPinFragment : BaseFragment(), View.OnClickListener,
    SetPinMvpView, BaseInterface {
    private var binding: FragmentSetPinBinding? = null

    /**
     * Only 1 and 2 set a heading and mainPin; any other value leaves mainPin false, so the keypad
     * behaves as in set-new-PIN mode.
     */
    private var type = 0
    /**
     * Wrong entries in check mode; it is never reset here, so the second mismatch during this
     * fragment's life leads to LoginActivity.
     */
    private var incorrectPinCount = 0
    /**
     * True when checking an existing PIN (type 1), false when setting a new one (type 2).
     */
    private var mainPin = false

    /**
     * ANIM_DURATION stays 0, so a dot lights at once when a digit is added, while a delete fades
     * its dot over ANIM_DURATION_0, which is 50 ms.
     */
    private var ANIM_DURATION = 0L
    private val ANIM_DURATION_0 = 50L

    /**
     * Digits typed so far, never more than four; in set mode oldPin holds the first four-digit
     * entry until the confirmation is typed.
     */
    private var pin = ""
    private var oldPin = ""
    val manager by inject<BaseManager>()

    /**
     * Created in onCreate and detached in onDestroy, so it exists before any keypad click can use
     * it.
     */
    var presenter: SetPinPresenter<SetPinMvpView>? = null
    private var isFingerAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment has no arguments bundle; a bundle without the key reads as
        // 0.
        type = arguments?.getInt("ppin_type")!!
        initMVP()
    }

    private fun initMVP() {
        presenter = SetPinPresenter(manager)
        presenter?.onAttach(this)
        presenter?.baseInterface = this
    }

    override fun onStart() {
        lockDrawer()
        super.onStart()
        hideBottomNav()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetPinBinding.inflate(layoutInflater, container, false)
        initViews()
        setOnClickListeners()
        return binding?.root
    }

    private fun initViews() {
        // Clears any progress indicator still showing when the view is rebuilt.
        hideProgress()
        when (type) {
            1 -> {
                binding?.tvSetPassword?.text = context?.resources?.getString(R.string.enter_your_pin)
                mainPin = true
            }
            2 -> {
                binding?.tvSetPassword?.text = context?.resources?.getString(R.string.set_password)
                mainPin = false
            }
        }

        // When the stored flag is on, the icon is shown and the prompt opens straight away;
        // INVISIBLE rather than GONE keeps the icon's space in the layout.
        if (hasFingerPrint()) {
            binding?.icFinger?.visibility = View.VISIBLE
            isFingerEnable()
        } else {
            binding?.icFinger?.visibility = View.INVISIBLE
        }
    }

    private fun hasFingerPrint(): Boolean {
        // The "isEnable" flag defaults to false, so fingerprint use stays off until something
        // writes it; requireContext throws if the fragment is detached.
        return this.requireContext()
            .getSharedPreferences("A", Context.MODE_PRIVATE)
            .getBoolean("isEnable", false)
    }

    private fun setOnClickListeners() {
        binding?.tvZero?.setOnClickListener(this)
        binding?.tvOne?.setOnClickListener(this)
        binding?.tvTwo?.setOnClickListener(this)
        binding?.tvThree?.setOnClickListener(this)
        binding?.tvFour?.setOnClickListener(this)
        binding?.tvFive?.setOnClickListener(this)
        binding?.tvSix?.setOnClickListener(this)
        binding?.tvSeven?.setOnClickListener(this)
        binding?.tvEight?.setOnClickListener(this)
        binding?.tvNine?.setOnClickListener(this)
        binding?.delete?.setOnClickListener(this)
        binding?.icFingerWrapper?.setOnClickListener(this)
    }

    /**
     * Clearing the dots also empties pin, so after any failed request the user retypes the whole
     * PIN; a null message falls back to the generic connection error.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        clearDots()
        showSnackBar(pipeLineResponse.message ?: getString(R.string.error_cant_connect))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.delete -> {
                onDeleteClicked()
            }
            R.id.ic_finger_wrapper -> {
                if (hasFingerPrint()) {
                    // Tapping the icon reopens the prompt, but only while the flag is still on.
                    isFingerEnable()
                }
            }
            else -> {
                // Every other registered view is a digit TextView, so its label becomes the typed
                // digit.
                onNumberClicked((v as TextView).text.toString())
            }
        }
    }

    private fun isFingerEnable() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        // Captured once, so the callbacks below check and use the same host activity.
        val activity = activity

        val biometricPrompt = BiometricPrompt(
            requireActivity(),
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // A match does nothing unless the host is HomeActivity; there, all four dots
                    // light as if typed, though pin stays as it was, and swapKey starts sign-in.
                    if (activity is HomeActivity) {
                        activity.runOnUiThread {
                            binding?.icFinger?.setImageResource(R.drawable.ic_fingerprint_success)
                            binding?.dotActive1?.alpha = 1f
                            binding?.dotActive2?.alpha = 1f
                            binding?.dotActive3?.alpha = 1f
                            binding?.dotActive4?.alpha = 1f
                            swapKey()
                        }
                    }
                }

                override fun onAuthenticationFailed() {
                    // A finger that is not recognised shows the error icon; the entered digits and
                    // the dots are left unchanged.
                    activity?.runOnUiThread {
                        isFingerAvailable = false
                        binding?.icFinger?.setImageResource(R.drawable.ic_fingerprint_error)
                    }
                    super.onAuthenticationFailed()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    // Errors, including the negative button labelled for PIN entry, only close the
                    // prompt, leaving the keypad for typing.
                    super.onAuthenticationError(errorCode, errString)
                }
            }
        )
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.enter_fingerprint_or_faceid))
            .setNegativeButtonText(getString(R.string.enter_pin_code))
            .build()

        // Posting defers the prompt until the current call returns, for example until onCreateView
        // has finished building the view.
        Handler().post {
            biometricPrompt.authenticate(promptInfo)
        }
    }

    private fun onDeleteClicked() {
        // On an empty pin nothing changes; otherwise the last digit is dropped, e.g. "123" becomes
        // "12", so length 2 fades the third dot.
        if (pin.isNotEmpty())
            pin = pin.substring(0, pin.length - 1)
        else
            return

        when (pin.length) {
            0 -> binding?.dotActive1?.animate()?.alpha(0f)?.setDuration(ANIM_DURATION_0)
            1 -> binding?.dotActive2?.animate()?.alpha(0f)?.setDuration(ANIM_DURATION_0)
            2 -> binding?.dotActive3?.animate()?.alpha(0f)?.setDuration(ANIM_DURATION_0)
            3 -> binding?.dotActive4?.animate()?.alpha(0f)?.setDuration(ANIM_DURATION_0)
        }
    }

    private fun clearDots() {
        binding?.dotActive1?.alpha = 0f
        binding?.dotActive2?.alpha = 0f
        binding?.dotActive3?.alpha = 0f
        binding?.dotActive4?.alpha = 0f
        // Resetting pin here means callers clearing the dots need not clear the digits separately.
        pin = ""
    }

    private fun sendSignInRequest() {
        showProgress()
        // The sign-in map carries the stored phone, the local DB version id and the language id;
        // the reply reaches responseMessage as SIGN_IN.
        val userPhone: String = io.paperdb.Paper.book().read("userPhone")
        val versionId = MobileDBHelper.getInstance(requireActivity()).versionId.toString()
        val client = HashMap<String, String>()
        client["userPhone"] = userPhone
        client["version_id"] = versionId
        client["language_id"] = languageID()
        presenter?.sendSignInRequest(client)
    }

    // Exchanges Diffie-Hellman keys with the server, then signs in
    fun swapKey() {
        showProgress()
        val apiService = ApiClient.retrofitServiceKey()
        val requestId = getUUID()
        // g, p and the public value A come from the shared DiffieHellman instance and are sent
        // with a fresh request UUID and the stored phone, or "" if none.
        val g = DiffieHellman.getDiffieHellman().get_g()
        val p = DiffieHellman.getDiffieHellman().get_p()
        val ekey = DiffieHellman.getDiffieHellman().getKeyA()
        val userPhone: String = Paper.book().read("userPhone", "")
        val request = SwapKeysRequest(requestId, g, p, ekey, userPhone)
        apiService.swapKey(request)
            .enqueue(object : Callback<SwapKeysResponse> {
                override fun onResponse(
                    call: Call<SwapKeysResponse?>,
                    response: Response<SwapKeysResponse?>
                ) {
                    // The server's value is stored as key B on the same shared instance before
                    // sign-in is sent.
                    if (response.isSuccessful && response.body() != null) {
                        val hashMapItem: DiffieHellman = DiffieHellman.getDiffieHellman()
                        hashMapItem.SetKeyB(response.body()!!.ecnryptData)
                    }
                    // Sign-in runs only after a successful reply with a body; any other reply ends
                    // in the blocking error dialog.
                    if (response.isSuccessful && response.body() != null) {
                        sendSignInRequest()
                    } else {
                        hideProgress()
                        showDialogMessage(getString(R.string.error_cant_connect))
                    }
                }

                override fun onFailure(
                    call: Call<SwapKeysResponse>,
                    t: Throwable
                ) {
                    // A network failure shows the exception text when present, otherwise the
                    // generic error.
                    hideProgress()
                    showDialogMessage(t.localizedMessage ?: getString(R.string.error_cant_connect))
                }
            })
    }

    fun showDialogMessage(error: String) {
        // Skipped when the fragment is detached; otherwise the dialog cannot be cancelled, so the
        // user must either finish the activity or retry the whole key exchange.
        if (context != null) {
            val builder = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            builder.setTitle((getString(R.string.error_data)))
            builder.setMessage(error)
            builder.setCancelable(false)
            builder.setPositiveButton(
                "Выйти"
            ) { dialog, which -> requireActivity().finish() }
            builder.setNegativeButton(
                "Повторить"
            ) { dialog, which ->
                dialog.dismiss()
                swapKey()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun onNumberClicked(n: String) {
        // Check mode: the fourth digit compares pin with "userPin" in Paper; a match marks the
        // user logged in both in Paper and in Constant before swapKey.
        if (mainPin) {
            if (pin.length < 4) {
                pin += n
                when (pin.length) {
                    1 -> binding?.dotActive1?.animate()?.alpha(1f)?.setDuration(ANIM_DURATION)
                    2 -> binding?.dotActive2?.animate()?.alpha(1f)?.setDuration(ANIM_DURATION)
                    3 -> binding?.dotActive3?.animate()?.alpha(1f)?.setDuration(ANIM_DURATION)
                    4 -> {
                        binding?.dotActive4?.alpha = 1f
                        if (pin == io.paperdb.Paper.book().read("userPin")) {
                            io.paperdb.Paper.book().write("user_logged", true)
                            Constant.USER_LOGGED = true
                            swapKey()
                        } else {
                            // A mismatch counts the attempt and clears the entry so the next four
                            // digits start fresh.
                            incorrectPinCount++
                            context?.toast(getString(R.string.passcode_do_not_match))
                            clearDots()
                            pin = ""
                        }

                        // Checked after the comparison, so the second wrong PIN, e.g. 1111 then
                        // 2222, toasts again and after 2000 ms opens LoginActivity with a cleared
                        // task.
                        if (incorrectPinCount == 2) {
                            context?.toast(getString(R.string.passcode_do_not_match))
                            clearDots()
                            Handler().postDelayed({
                                requireActivity().startActivityWithClearTask(LoginActivity::class.java)
                            }, 2000)
                        }
                    }
                    else -> {
                    }
                }
            }
        } else {
            // Set mode: the first four digits move into oldPin and the heading asks for
            // confirmation; the second four are compared, e.g. 1234 then 1243 resets both and
            // starts over.
            if (pin.length < 4) {
                pin += n
                when (pin.length) {
                    1 -> binding?.dotActive1?.animate()?.alpha(1f)?.setDuration(ANIM_DURATION)
                    2 -> binding?.dotActive2?.animate()?.alpha(1f)?.setDuration(ANIM_DURATION)
                    3 -> binding?.dotActive3?.animate()?.alpha(1f)?.setDuration(ANIM_DURATION)
                    4 -> {
                        binding?.dotActive4?.alpha = 1f
                        if (oldPin.length == 4) {
                            if (oldPin == pin) {
                                showProgress()
                                // pin must keep this value until the CHANGE_PIN reply, because
                                // responseMessage stores pin itself as the new "userPin".
                                presenter?.sendChangePinRequest(pin)
                            } else {
                                binding?.tvSetPassword?.text =
                                    context?.resources?.getString(R.string.set_pin_code)
                                context?.toast(getString(R.string.passcode_do_not_match))
                                oldPin = ""
                                pin = ""
                                clearDots()
                            }
                        } else if (oldPin.isEmpty()) {
                            oldPin = pin
                            pin = ""
                            binding?.tvSetPassword?.text =
                                context?.resources?.getString(R.string.confirm_pin_code)
                            clearDots()
                        }
                    }
                }
            }
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        Log.d("BBB", pipeLineResponse.dbTypes.toString())
        // Routes each presenter result by its dbTypes; types not listed are ignored.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.CHANGE_PIN -> {
                hideProgress()
                io.paperdb.Paper.book().write("userPin", pin)
                gotoMainPage()
            }
            DB_TYPES.SIGN_IN -> {
                hideProgress()
                // The cast assumes every SIGN_IN result is a CardResponse; the full result, client
                // type and token are saved to Paper for later screens.
                val response: CardResponse = pipeLineResponse.result as CardResponse
                App.needUpdate = response.needUpdate
                io.paperdb.Paper.book().write("client_info", pipeLineResponse.result)
                io.paperdb.Paper.book().write("client_type_id", response.clientType.toString())
                io.paperdb.Paper.book().write("token", response.token)
                HomeActivity.request = true
                // In check mode the shared HomeVM receives the cards and balance and this screen
                // pops back; in set mode the card count is kept and HomeActivity is restarted.
                if (mainPin) {
                    val viewModel: HomeVM by sharedViewModel()
                    viewModel.updateCards(response.cardList)
                    viewModel.updateBalance(response.cardList)
                    pop()
                } else {
                    cardSize = response.cardList.size
                    gotoMainPage()
                }
            }
            DB_TYPES.CHANGE_PASSWORD -> {
                hideProgress()
                // Pops this screen, then restarts HomeActivity.
                pop()
                gotoMainPage()
            }
            else -> {
            }
        }
    }

    private fun gotoMainPage() {
        // Finishing the current activity after starting HomeActivity keeps Back from returning to
        // the PIN screen.
        startActivity(Intent(requireActivity(), HomeActivity::class.java))
        requireActivity().finish()
    }

    override fun onDestroy() {
        // Undoes the drawer lock from onStart and detaches the presenter so late results are not
        // delivered to a destroyed view.
        unlockDrawer()
        super.onDestroy()
        presenter?.onDetach()
    }

    /**
     * Shared by all instances and kept after the fragment is gone; cardSize is written on a
     * set-mode sign-in.
     */
    companion object {
        var news: NewsResponse? = null
        var sellingRate = 0.0
        var cardSize = 0
    }
}
