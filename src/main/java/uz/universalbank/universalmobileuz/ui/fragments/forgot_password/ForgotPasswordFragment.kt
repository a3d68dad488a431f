/*
 * Runs the forgot-password screen, where the user enters a card number and a phone number. Tapping
 * send checks the lengths of both fields, shows progress and starts the request. The request has
 * two steps: first a Diffie-Hellman key swap through ApiClient, and only when that succeeds does
 * the presenter send the CHECK_FORGOT_PASSWORD map through BaseManager. The fragment registers
 * itself on the presenter as both its view and its BaseInterface. responseMessage and errorMessage
 * act only on responses tagged CHECK_FORGOT_PASSWORD. The presenter is created in onViewCreated,
 * before the click listener exists, and is detached in onDestroyView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.forgot_password

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Log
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
import uz.universalbank.universalmobileuz.databinding.FragmentForgotPasswordBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto__3
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrowForLogin

class ForgotPasswordFragment : BaseFragment(), View.OnClickListener, ForgotPasswordMvpView,
    BaseInterface, MvpView {

    /**
     * Null until onCreateView inflates it, so every view access goes through safe calls.
     */
    private var binding: FragmentForgotPasswordBinding? = null
    /**
     * Koin resolves this lazily, and the same instance is handed to the presenter in initMvp.
     */
    val manager by inject<BaseManager>()

    var presenter: ForgotPasswordPresenter<ForgotPasswordMvpView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        binding?.let { it1 ->
            it1.toolbar?.changeToolbarFont()
            // Formats the phone number as the user types, so areInputsValid checks the length of
            // the formatted text, not just the digits.
            it1.phoneNumberEt?.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMvp()
        setOnClickListener()
    }

    private fun initMvp() {
        presenter = ForgotPasswordPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    private fun setOnClickListener() {
        binding?.btnSend?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // An invalid form only shows field errors; progress appears only when a request
            // actually starts.
            R.id.btn_send ->
                if (areInputsValid()) {
                    showProgress()
                    forgotPassword()
                }
        }
    }

    /**
     * Both checks use the raw text length: the card field must hold exactly 19 characters, spaces
     * included, and the phone field exactly 17. The card check runs first, so its error is set or
     * cleared even when the phone check then returns false early. With a bad card and a good
     * phone, the phone error is cleared and false is returned.
     */
    private fun areInputsValid(): Boolean {
        var isValid = true
        if ((binding?.cardNumber?.text?.toString()?.length ?: 0) == 19) {
            binding?.cardNumberLayout?.error = null
        } else {
            binding?.cardNumberLayout?.error = getString(R.string.invalid_card_number)
            isValid = false
        }

        when ((binding?.phoneNumberEt?.text?.toString()?.length ?: 0) == 17) {
            false -> {
                binding?.phoneNumberLayout?.error = getString(R.string.invalid_phone_number)
                return false
            }
            else -> binding?.phoneNumberLayout?.error = null
        }

        return isValid
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDetach()
    }

    override fun onStart() {
        super.onStart()
        initToolbarWithArrowForLogin(this, binding?.toolbar)
    }

    private fun forgotPassword() {
        // The !! reads rely on areInputsValid having just passed with the view bound. The phone
        // number is stripped of "+" and spaces, so "+12 345" becomes "12345", and that cleaned
        // value is both sent and stored.
        val map = hashMapOf<String, String>().apply {
            put("card_number", cardNumber()!!)
            put("userPhone", phoneNumber()!!.replace("+", "").replace(" ", ""))
            // This write must come before the swapKey call below, which reads userPhone back from
            // Paper for its request.
            Paper.book().write("userPhone", phoneNumber()!!.replace("+", "").replace(" ", ""))
            Paper.book().write("card_number", cardNumber()!!)
            put("language_id", languageID())
        }
        // Like sign-in and sign-up, the request goes under the key of a fresh key swap
        ApiClient.retrofitServiceKey().swapKey(SwapKeysRequest(getUUID(), DiffieHellman.getDiffieHellman()._g,
            DiffieHellman.getDiffieHellman()._p, DiffieHellman.getDiffieHellman().keyA, Paper.book().read("userPhone", "")))
            .enqueue(object : Callback<SwapKeysResponse> {
                override fun onResponse(call: Call<SwapKeysResponse>, response: Response<SwapKeysResponse>) {
                    if (response.isSuccessful && response.body() != null) {
                        // Key B from the response completes the exchange before the map is sent.
                        // The map was built before the swap, so it holds the inputs as they were
                        // when send was tapped.
                        DiffieHellman.getDiffieHellman().SetKeyB(response.body()!!.ecnryptData)
                        presenter?.sendForgotPasswordRequest(map)
                    } else {
                        // A failed or empty swap ends the flow here and the forgot-password
                        // request is never sent. A snackbar appears only when the HTTP message is
                        // non-empty.
                        hideProgress()
                        response.message().takeIf { it.isNotEmpty() }?.let { showSnackBar(it, true) }
                    }
                }

                override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                    // On a transport failure, progress is hidden and the throwable's message is
                    // shown, if it has one.
                    hideProgress()
                    t.localizedMessage?.let { showSnackBar(it, true) }
                }
            })
    }

    /**
     * Errors for any other request type are ignored here, so this handler hides progress only for
     * CHECK_FORGOT_PASSWORD.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        if (pipeLineResponse.dbTypes == DB_TYPES.CHECK_FORGOT_PASSWORD) {
            hideProgress()
            pipeLineResponse.message?.let {
                if (pipeLineResponse.message != null)
                    showSnackBar(pipeLineResponse.message.toString(), false)
            }
        }
    }

    /**
     * Removes spaces, so the stored and sent card number has no separators.
     */
    private fun cardNumber() = binding?.cardNumber?.text?.toString()?.replace(" ", "")
    private fun phoneNumber() = binding?.phoneNumberEt?.text?.toString()

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        if (pipeLineResponse.dbTypes == DB_TYPES.CHECK_FORGOT_PASSWORD) {
            Log.d("===","forgot password")
            hideProgress()
            // The literal "forgot_password" goes to the SMS confirmation destination as its
            // confirmation_type argument.
            val actions =
                ForgotPasswordFragmentDirections.actionForgotPasswordFragmentToConfirmSMSFragment(
                    "forgot_password"
                )
            goto__3(this, actions)
        }
    }
}
