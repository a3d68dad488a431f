/*
 * Runs the sign-in screen: it checks the phone number and password, saves them with Paper, passes
 * the password to the HTTP client, then performs a Diffie-Hellman key swap with the server before
 * asking the presenter to request an SMS code. Control runs from the sign-in button through
 * areInputsValid, signIn, swapKey and signInSMSRequest, and the presenter answers through
 * responseMessage or errorMessage, the first of which moves on to SMS confirmation. swapKey reads
 * back the phone that signIn wrote to Paper, so signIn has to run first. The same onClick also
 * handles the language dialog, whose choice updates the locale, the saved language and the flag
 * icon.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signin

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.paperdb.Paper
import java.util.Locale
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.ApiClient
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.getUUID
import uz.universalbank.universalmobileuz.base.rest.extensions.setClientPassword
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSigninBinding
import uz.universalbank.universalmobileuz.databinding.SplashInfoDialogBinding
import uz.universalbank.universalmobileuz.ui.activities.LoginActivity
import uz.universalbank.universalmobileuz.ui.dialogs.ChooseLangFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.new_utils.Logger
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper

class SignInFragment : BaseFragment(), SignInMvpView, View.OnClickListener, BaseInterface {

    /**
     * Assigned in onCreateView and used by every later method, so nothing may touch it before the
     * view is inflated.
     */
    private lateinit var binding: FragmentSigninBinding

    /**
     * Set in initMvp, which runs from onViewCreated and again before each SMS request, so
     * onDestroy detaches whichever instance was created last.
     */
    private lateinit var presenter: SignInPresenter<SignInMvpView>

    /**
     * Koin resolves this lazily on first access, which happens when initMvp builds the presenter.
     */
    private val manager: BaseManager by inject()

    /**
     * Dialog for choosing language
     */
    private var dialogChooseLang: ChooseLangFragment = ChooseLangFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSigninBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {

        // A missing extra becomes an empty string, so only an explicit "signup" value opens the
        // identification dialog.
        val operation: String = requireActivity().intent.getStringExtra("operation") ?: ""
        if (operation == "signup") {
            // Delayed by 1000 ms on a main-thread Handler, so the dialog appears after the screen
            // is shown.
            Handler().postDelayed({
                dialogIdentification()
            }, 1000)
        }

        // Pre-fills both fields from preferences file "B". With no saved phone the field starts as
        // "+998 " (five characters), which the delete guard below relies on.
        val sharedPrefs = requireContext().getSharedPreferences("B", Context.MODE_PRIVATE)
        binding.phoneNumberEt.setText(sharedPrefs.getString("phone", "+998 "))
        binding.passwordEt.setText(sharedPrefs.getString("password", ""))

        binding.phoneNumberEt.removeTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Groups digits in the phone number as the user types; the spaces it inserts are stripped
        // again in signIn and areInputsValid.
        binding.phoneNumberEt.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Puts the cursor after the pre-filled text so typing continues after the prefix.
        binding.phoneNumberEt.setSelection(binding.phoneNumberEt.editableText!!.length)
        binding.phoneNumberEt.setOnKeyListener { v, keyCode, event ->
            if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                // With "+998 " left, the text is exactly five characters long, so consuming the
                // delete key here stops the user from erasing the country prefix.
                if (binding.phoneNumberEt.text.toString().length == 5) {
                    return@setOnKeyListener true
                }
            }
            false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //read selected language from shared preferences
        val selectedLang = LocaleHelper.getLanguage(context)
        // Sets the flag icon from the saved language before any listener is attached.
        initLangIcon(selectedLang)

        setOnClickListeners()
        setHasOptionsMenu(true)
        // The presenter must be attached here before any sign-in request, because signInSMSRequest
        // and onDestroy use it.
        initMvp()

        hideSoftKeyboard()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     *  init sign in presenter
     */
    private fun initMvp() {
        Logger.writeLog("3333")
        // Builds a fresh presenter on the injected manager, attaches this view, then registers
        // this fragment as the BaseInterface it reports to.
        presenter = SignInPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }


    private fun dialogIdentification() {
        val builder = AlertDialog.Builder(requireContext())
        val layoutInflater = LayoutInflater.from(requireContext())
        // Inflated with a null parent because AlertDialog hosts the view itself.
        val item = SplashInfoDialogBinding.inflate(layoutInflater, null, false)
        builder.setView(item.root)
        val dialog = builder.create()
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationItem
        dialog.show()
        item.gotoMainPage.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * set onclick listeners there are:
     * 1) ic_choose_lang(for open switching languages dialog)
     * 2) tv_forget_password (for go to forgot password screen)
     * 3) btn_signup (for go to sign up screen)
     * 4) btn_signin (for continue sign in do the request to server)
     */
    private fun setOnClickListeners() {
        binding.icChooseLang.setOnClickListener(this)
        binding.btnSignup.setOnClickListener(this)
        binding.btnSignin.setOnClickListener(this)
        binding.tvForgetPassword.setOnClickListener(this)
    }

    /**
     * Every clickable view on the screen and every language row in the language dialog routes here
     * by view id; any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_signup -> {
                gotoWithTransition( action = R.id.action_signInFragment_to_signUpFragment)
            }
            R.id.tv_forget_password -> {
                gotoWithTransition( action = R.id.action_signInFragment_to_forgotPasswordFragment)
            }
            R.id.ic_choose_lang -> {
                //show language switching dialog
                dialogChooseLang.show(childFragmentManager, ChooseLangFragment.TAG)
            }
            R.id.btn_signin -> {
                // Only valid input starts the request chain, so the progress indicator and network
                // calls never start for rejected input.
                if (areInputsValid()) {
                    //prepare and send request to getting sms code to verify
                    signIn()
                }
            }
            R.id.uz_latin -> {
                setLocale("uz")
                dialogChooseLang.dismiss()
                initLangIcon("uz")
            }
            R.id.uz_kirill -> {
                setLocale("kr")
                dialogChooseLang.dismiss()
                initLangIcon("kr")
            }
            R.id.russian -> {
                setLocale("ru")
                dialogChooseLang.dismiss()
                initLangIcon("ru")
            }
            R.id.english -> {
                setLocale("en")
                dialogChooseLang.dismiss()
                initLangIcon("en")
            }
        }
    }


    /**
     * set locale manually to change language
     */
    private fun setLocale(lang: String) {
        // Both branches change the resources locale, relabel the views through
        // onConfigurationChanged and save the language. Only when the host is not LoginActivity is
        // the activity also recreated.
        if (activity is LoginActivity){
            val locale = Locale(lang)
            val res = resources
            val config = res.configuration
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
            // Called directly because updateConfiguration does not trigger it, and this is what
            // rewrites the visible labels in the new language.
            onConfigurationChanged(config)
            // Kept where the language is read back (initLangIcon, the activities' attachBaseContext)
            LocaleHelper.setLocale(requireContext(), lang)
        } else {
            val locale = Locale(lang)
            val res = resources
            val config = res.configuration
            config.locale = locale
            res.updateConfiguration(config, res.displayMetrics)
            onConfigurationChanged(config)
            // Kept where the language is read back (initLangIcon, the activities' attachBaseContext)
            LocaleHelper.setLocale(requireContext(), lang)
            activity?.recreate()
        }

    }

    /**
     * Prepare phone number and password from inputs, save each of them
     * to database and pass the password to HTTP-CLIENT, then swap keys
     */
    private fun signIn() {
        showProgress()
        // Removes "+" and all whitespace, so "+998 90 123 45 67" is stored as "998901234567";
        // swapKey reads this value back.
        val phone = binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), "")
        Paper.book().write("userPhone", phone)

        val password = binding.passwordEt.text.toString()
        val data: ByteArray = password.toByteArray(charset("UTF-8"))
        // NO_WRAP keeps the result on one line, for example "abc12" becomes "YWJjMTI=".
        val base64_password: String = Base64.encodeToString(data, Base64.NO_WRAP)
        Paper.book().write("userPassword", base64_password)
        // The raw field text, not the Base64 form, goes to the client; responseMessage sets it
        // again after the SMS request succeeds.
        setClientPassword(binding.passwordEt.text.toString())
        swapKey()
    }

    private fun swapKey() {
        showProgress()
        val client = ApiClient.retrofitServiceKey()
        // The session id, the generator and modulus, and this side's public value keyA make up the
        // request, sent together with the phone saved by signIn.
        val sessions = getUUID()
        val _g = DiffieHellman.getDiffieHellman()._g
        val _p = DiffieHellman.getDiffieHellman()._p
        val round_a = DiffieHellman.getDiffieHellman().keyA
        val phone = Paper.book().read<String>("userPhone","")

        client.swapKey(SwapKeysRequest(sessions, _g, _p, round_a, phone)).enqueue(object : Callback<SwapKeysResponse> {
            override fun onResponse(call: Call<SwapKeysResponse>, response: Response<SwapKeysResponse>) {
                // On success the server's value is stored as keyB on the shared DiffieHellman
                // instance, then the SMS request is sent. Progress is left on until the presenter
                // replies.
                if (response.code() == 200 || response.isSuccessful) {
                    Logger.writeLog("1111")
                    DiffieHellman.getDiffieHellman().SetKeyB(response.body()!!.ecnryptData)
                    signInSMSRequest()
                } else {
                    hideProgress()
                    // Any non-success status shows the retry or exit dialog with the HTTP status
                    // message.
                    showDialogMessage(response.message())
                }
            }

            override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {

                hideProgress()
                // A failure without a message only hides the progress bar and shows no dialog.
                if (t.localizedMessage != null) {
                    showDialogMessage(t.localizedMessage)
                }
            }

        })
    }

    /**
     * called after keys are swapped
     * this function sends the sign in request so that sms code is sent to the user
     */
    private fun signInSMSRequest() {
        // Builds and attaches a new presenter immediately before sending, so the request goes
        // through an instance bound to this view.
        initMvp()
        Logger.writeLog("2222")
        presenter.sendSignInRequest()
    }

    private fun showDialogMessage(message: String?) {
        // Guards against the network callback arriving after the fragment has detached, when
        // requireContext would throw.
        if (context != null) {
            val alertDialog = AlertDialog.Builder(requireContext(),
                    R.style.MyDialogTheme)
            alertDialog.setTitle(getString(R.string.error_data))
            alertDialog.setMessage(message)
            // Not cancelable, so the user must choose: the positive button finishes the activity,
            // and the negative one repeats only the key swap, not the saving done in signIn.
            alertDialog.setCancelable(false)
            alertDialog.setPositiveButton("Выйти") { _: DialogInterface?, _: Int ->
                requireActivity().finish()
            }
            alertDialog.setNegativeButton("Повторить") { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                swapKey()
            }
            alertDialog.create().show()
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Only the SMS sign-in reply is handled; other response types are ignored.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_SIGN_IN_SMS -> {
                setClientPassword(binding.passwordEt.text.toString())
                hideProgress()
                // Passes "confirm_sign_in" so the confirmation screen knows which flow it is
                // confirming.
                goto(SignInFragmentDirections.actionSignInFragmentToConfirmSMSFragment("confirm_sign_in"))
            }
            else -> {
            }
        }
    }

    /**
     * processing input values
     * @return Boolean means is two input value true or not
     */
    private fun areInputsValid(): Boolean {
        // Both checks always run, so phone and password errors can be shown together.
        var result = true
        // The phone must have exactly 12 digits after stripping "+" and spaces and must start with
        // "998", for example "+998 90 123 45 67" gives "998901234567" and passes.
        if (binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), "").length
                != 12 || !binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), "").startsWith("998")) {
            result = false
            binding.phoneNumberLayout.error = getString(R.string.invalid_phone_number)
        } else {
            binding.phoneNumberLayout.error = null
        }
        if (binding.passwordEt.text!!.isEmpty()) {
            result = false
            binding.passwordLayout.error = getString(R.string.field_required)
        } else if (binding.passwordEt.text!!.length < 5) {
            result = false
            binding.passwordLayout.error = getString(R.string.weak_password)
        } else {
            binding.passwordLayout.error = null
        }
        return result
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        // The progress indicator is always hidden, but a snackbar appears only when the response
        // carries a message.
        hideProgress()
        if (pipeLineResponse.message != null)
            showSnackBar(pipeLineResponse.message.toString(), false)
    }

    override fun onDestroy() {

        // Clears every entry in preferences file "B", so the phone and password that initViews
        // pre-fills are gone after this fragment is destroyed.
        val B: SharedPreferences.Editor = requireContext().getSharedPreferences("B", Context.MODE_PRIVATE).edit()
        B.remove("B")
        B.clear()
        B.apply()
        super.onDestroy()
        presenter.onDetach()
    }

    /**
     *  is used for initialize current language icon
     * (this icon there are next to languages switch view)
     */
    private fun initLangIcon(value: String) {
        // "uz" and "kr" show the same flag; any other value leaves the icon unchanged.
        when (value) {
            "uz" -> {
                binding.icChooseLang.setImageResource(R.drawable.ic_uzbekistan)
            }
            "kr" -> {
                binding.icChooseLang.setImageResource(R.drawable.ic_uzbekistan)
            }
            "ru" -> {
                binding.icChooseLang.setImageResource(R.drawable.ic_russia)
            }
            "en" -> {
                binding.icChooseLang.setImageResource(R.drawable.ic_united_kingdom)
            }
        }
    }

    /**
     * Re-reads each label from resources so the texts follow the new locale even when setLocale
     * does not recreate the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        binding.tvSignin.text = getString(R.string.tv_signin)
        binding.phoneNumberLayout.hint = getString(R.string.hint_phon_number)
        binding.passwordLayout.hint = getString(R.string.hint_password)
        binding.tvForgetPassword.text = getString(R.string.forget_password)
        binding.reg.text = getString(R.string.btn_signup)
        binding.login.text = getString(R.string.btn_signin)

        super.onConfigurationChanged(newConfig)
    }

}
