/*
 * Form screen for sending a suggestion. Tapping send validates the name, suggestion text and
 * e-mail, and if all pass it shows progress, stores the values with Paper and calls the presenter.
 * The outcome arrives through errorMessage or responseMessage; both hide the progress. On success
 * the screen navigates to the suggestion list with an isUpdate flag. initMVP attaches the
 * presenter and registers this fragment as its BaseInterface inside onCreateView, so this is done
 * before any click can send.
 */
package uz.universalbank.universalmobileuz.ui.fragments.send_suggestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.paperdb.Paper

import org.koin.android.ext.android.inject

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentWriteSuggestionsBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class SendSuggestionFragment : BaseFragment(),
    View.OnClickListener,
    BaseInterface,
    SendSuggMvpView {

    private var binding: FragmentWriteSuggestionsBinding? = null
    private var isSend = false

    val manager: BaseManager by inject()

    /**
     * A new presenter is built each time the view is created and is bound to this fragment as both
     * view and BaseInterface.
     */
    var presenter: SendSuggPresenter<SendSuggMvpView>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWriteSuggestionsBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()
        initMVP()
        setHasOptionsMenu(true)
        onClickListener()
        return binding?.root

    }

    private fun initMVP() {
        presenter = SendSuggPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }


    override fun onStart() {
        super.onStart()
        initToolbarWithArrow(binding?.toolbar)
    }

    private fun onClickListener() {
        binding?.btnSend?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btn_send -> {
                if (isInputTrue()) {
                    // Progress stays visible until errorMessage or responseMessage hides it.
                    showProgress()
                    sendSuggestion()
                }
            }
        }
    }

    // Validates name, suggestion text and e-mail, setting field errors as needed
    private fun isInputTrue(): Boolean {
        // All three checks always run, even after one fails, so every invalid field shows its
        // error at once. A field that passes has its old error cleared.
        var isOK = true

        // Only an exactly empty string fails here, so a name made only of spaces is accepted.
        if (binding?.nameEt?.text.toString() == "") {
            binding?.nameEtLayout?.error = resources.getString(R.string.empty_name)
            isOK = false
        } else {
            binding?.nameEtLayout?.error = null
        }

        if (binding?.description?.text.toString() == "") {
            binding?.descriptionLayout?.error = resources.getString(R.string.empty_sugg)
            isOK = false
        } else {
            binding?.descriptionLayout?.error = null
        }

        val emailText = binding?.emailEt?.text.toString()
        if (!Regex("[a-zA-Z0-9._+-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+").matches(emailText)) {
            binding?.inputEmail?.error = resources.getString(R.string.empty_email)
            isOK = false
        } else {
            binding?.inputEmail?.error = null
        }

        return isOK
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(pipeLineResponse.message.toString(), true)
    }


    private fun sendSuggestion() {
        // The values are written under the keys user_name, email and suggestion_text before the
        // presenter call, which itself passes no form data.
        Paper.book().write("user_name", binding?.nameEt?.text.toString())
        Paper.book().write("email", binding?.emailEt?.text.toString())
        Paper.book().write("suggestion_text", binding?.description?.text.toString())
        presenter?.sendSuggestionRequest()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()

        val bundle = Bundle()
        // The flag is stored as the string "true", not a boolean, so the receiving screen must
        // read it with getString.
        bundle.putString("isUpdate", "true")
        goto(R.id.action_sendSuggestionFragment_to_suggestionListFragment, bundle)

    }
}
