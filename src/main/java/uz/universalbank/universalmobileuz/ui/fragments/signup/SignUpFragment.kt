/*
 * Lets a user register by entering a phone number, card number, expiry and a password twice, and
 * sends those details only after a key exchange with the server. A tap on the sign-up button runs
 * areInputsValid; if that passes, sendSignUpRequest saves the normalized phone to Paper, and
 * swapKey sends Diffie-Hellman parameters with that phone. On a good reply, swapKey stores the
 * server key, builds the request map and passes it to the presenter. The presenter answers through
 * responseMessage or errorMessage, and only START_REGISTRATION replies are handled there. A failed
 * exchange shows a dialog that can retry swapKey or close the activity.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signup

import android.app.AlertDialog
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.paperdb.Paper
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
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSignupBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.isValidPasswordFormat

class SignUpFragment : BaseFragment(), View.OnClickListener, BaseInterface, SignUpMvpView {

    /**
     * Bound in onCreateView and read by every handler, including the network callbacks, so it must
     * be set before any of them run.
     */
    private lateinit var binding: FragmentSignupBinding

    /**
     * Created and attached in initMvp; setting it as base interface and view routes replies back
     * to responseMessage and errorMessage.
     */
    private var presenter: SignUpPresenter<SignUpMvpView>? = null
    private val manager: BaseManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        // Must run before any click can reach sendSignUpRequest, because swapKey's success path
        // calls the presenter.
        initMvp()
        initViews()
        return binding.root
    }

    private fun initViews() {
        binding.phoneNumberEt.removeTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.phoneNumberEt.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        // Puts the cursor after any text the field starts with, so typing appends rather than
        // inserts.
        binding.phoneNumberEt.setSelection(binding.phoneNumberEt.editableText!!.length)
        // Block deleting the fixed country-code prefix
        binding.phoneNumberEt.setOnKeyListener { _, _, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_DEL) {
                // Returning true consumes the delete key, so deletions are blocked only when the
                // text is exactly 5 characters long; at any other length the key passes through.
                return@setOnKeyListener binding.phoneNumberEt.text.toString().length == 5
            }
            return@setOnKeyListener false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setOnClickListener()
    }

    private fun initMvp() {
        presenter = SignUpPresenter(manager)
        presenter!!.onAttach(this)
        presenter!!.setBaseInterface(this)
    }

    private fun setOnClickListener() {
        binding.btnSignup.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_signup -> {
                if (areInputsValid()) sendSignUpRequest()
            }
        }
    }

    private fun sendSignUpRequest() {
        showProgress()
        // Normalizes by removing "+" and all whitespace, so "+998 90 123 45 67" becomes
        // "998901234567".
        Log.d("TAG", "sendSignUpRequest:${binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), "")} ")
        // Must be written before swapKey runs, because swapKey reads "userPhone" back from Paper
        // for the key-exchange request.
        Paper.book().write("userPhone", binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), ""))

        swapKey()
    }


    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Only START_REGISTRATION errors that carry a message reach the user; other errors just
        // hide the progress indicator.
        if (pipeLineResponse.dbTypes == DB_TYPES.START_REGISTRATION && pipeLineResponse.message != null) {
            showSnackBar(pipeLineResponse.message.toString())
        }

    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.dbTypes == DB_TYPES.START_REGISTRATION) {
            Paper.book().write("userPhone", binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), ""))
            // The "confirm_sign_up" argument tells the SMS confirmation screen which flow it is
            // completing.
            val action = SignUpFragmentDirections.actionSignUpFragmentToConfirmSMSFragment("confirm_sign_up")
            goto(action)
        }
    }

    /**
     * Checks every field, not just up to the first failure, so each layout shows or clears its own
     * error in one pass.
     */
    private fun areInputsValid(): Boolean {
        var isOk = true
        // The raw text, separators included, must be exactly 19 characters; swapKey strips the
        // spaces later.
        if (binding.cardNumberEt.text.toString().length != 19) {
            isOk = false
            binding.cardNumberLayout.error = getString(R.string.invalid_card_number)
        } else {
            binding.cardNumberLayout.error = null
        }
        // After stripping "+" and whitespace, the number must have 12 characters and start with
        // "998"; "998901234567" passes, while "99890123456" fails on length.
        if (binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), "").length != 12 || !binding.phoneNumberEt.text.toString().replace("+", "").replace("\\s".toRegex(), "").startsWith("998")) {
            isOk = false
            binding.phoneNumberLayout.error = getString(R.string.invalid_phone_number)
        } else {
            binding.phoneNumberLayout.error = null
        }
        // Expects five characters in MM/YY form; swapKey removes the "/" before sending.
        if (binding.expirationEt.text.toString().length != 5) {
            isOk = false
            binding.expirationLayout.error = getString(R.string.invalid_expiration_date)
        } else {
            binding.expirationLayout.error = null
        }
        // These emptiness checks set error text but leave isOk unchanged; the match and format
        // check below decides the result.
        if (binding.passwordEt.editableText.toString() == "")
            binding.passwordLayout.error = getString(R.string.invalid_passwords)
        else
            binding.passwordLayout.error = null
        if (binding.confirmPasswordEt.editableText.toString() == "")
            binding.confirmPasswordLayout.error = getString(R.string.invalid_passwords)
        else
            binding.confirmPasswordLayout.error = null

        if (binding.passwordEt.text.toString() != binding.confirmPasswordEt.text.toString()) {
            binding.confirmPasswordLayout.error = getString(R.string.password_validation)
            isOk = false
        } else if (!isValidPasswordFormat(binding.passwordEt.text.toString())) {
            binding.confirmPasswordLayout.error = getString(R.string.password_validation)
            isOk = false
        } else {
            binding.passwordLayout.error = null
            binding.confirmPasswordLayout.error = null
        }
        return isOk
    }

    private fun swapKey() {
        showProgress()
        // Sends the client's public Diffie-Hellman values g, p and keyA, plus the phone saved
        // earlier by sendSignUpRequest, tagged with getUUID().
        val call = ApiClient.retrofitServiceKey().swapKey(SwapKeysRequest(
            getUUID(),
            DiffieHellman.getDiffieHellman().get_g(),
            DiffieHellman.getDiffieHellman().get_p(),
            DiffieHellman.getDiffieHellman().keyA,
            Paper.book().read("userPhone", "")
        ))
        call.enqueue(object : Callback<SwapKeysResponse> {
            override fun onResponse(call: Call<SwapKeysResponse>, response: Response<SwapKeysResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    val diffieHellman = DiffieHellman.getDiffieHellman()
                    // Stores the server's key from ecnryptData in the shared DiffieHellman
                    // instance before the sign-up request is built.
                    diffieHellman.SetKeyB(response.body()!!.ecnryptData)


                    val map = HashMap<String, String>()
                    // Only "+" and plain spaces are removed here, unlike the whitespace regex used
                    // in validation.
                    map["login"] = binding.phoneNumberEt.text.toString().replace("+", "").replace(" ", "")
                    map["card_number"] = binding.cardNumberEt.text.toString().replace(" ", "")
                    map["date"] = binding.expirationEt.text.toString().replace("/", "")
                    map["userPassword"] = binding.passwordEt.text.toString()
                    map["language_id"] = languageID()

                    Paper.book().write("login", map["login"])
                    // The password is written as Base64 of its UTF-8 bytes, using NO_WRAP so the
                    // result has no line breaks.
                    Paper.book().write("userPassword", Base64.encodeToString((map["userPassword"] as String?)!!.toByteArray(charset("UTF-8")), Base64.NO_WRAP))
                    Paper.book().write("signUp", map)
                    presenter?.sendSignUpRequest(map)
                } else {
                    // A non-2xx status or an empty body both end here and show the same generic
                    // error text.
                    hideProgress()
                    showDialogMessage(getString(R.string.error_data))
                }
            }

            override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                hideProgress()
                (t.localizedMessage)?.let { showDialogMessage(it) }
            }

        })

    }

    private fun showDialogMessage(error: String) {
        // Skips the dialog when the fragment is no longer attached, because requireContext would
        // throw.
        if (context != null) {
            val builder = AlertDialog.Builder(requireContext(), R.style.MyDialogTheme)
            builder.setTitle(getString(R.string.error_data))
            builder.setMessage(error)
            // Non-cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false)
            builder.setPositiveButton("Выйти") { _, _ -> requireActivity().finish() }
            builder.setNegativeButton("Повторить") { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Retry starts again from the key exchange, reusing the form contents and the
                // phone already saved in Paper.
                swapKey()
            }
            builder.create().show()
        }
    }

}
