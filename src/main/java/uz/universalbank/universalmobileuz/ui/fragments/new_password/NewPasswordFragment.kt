/*
 * Lets the user choose a new password. A confirm tap runs areInputsValid, and when it passes the
 * screen shows progress, writes the password to Paper and setClientPassword, and asks the
 * presenter for a CHANGE_PASSWORD request. The reply comes back through responseMessage, which
 * hides progress and moves on to PIN setup, or through errorMessage, which shows the message. The
 * presenter is created and attached in onCreateView and detached in onDestroy.
 */
package uz.universalbank.universalmobileuz.ui.fragments.new_password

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
import uz.universalbank.universalmobileuz.base.rest.extensions.setClientPassword
import uz.universalbank.universalmobileuz.databinding.FragmentNewPasswordBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.goto

class NewPasswordFragment : BaseFragment(), View.OnClickListener, BaseInterface, NewPasswordMvpView {

    private val manager by inject<BaseManager>()
    private lateinit var binding: FragmentNewPasswordBinding
    private lateinit var presenter: NewPasswordPresenter<NewPasswordMvpView>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        hideProgress()
        binding = FragmentNewPasswordBinding.inflate(inflater, container, false)
        initMVP()
        setOnClickListener()
        return binding.root
    }

    /**
     * The presenter gets this fragment both as its MVP view and as its BaseInterface.
     */
    private fun initMVP() {
        presenter = NewPasswordPresenter(manager)
        presenter.onAttach(this)
        presenter.also {
            it.setBaseInterface(this)
        }
    }

    private fun setOnClickListener() {
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // Validation runs before showProgress, so a rejected form never shows the spinner.
        if (p0?.id == R.id.btn_confirm && areInputsValid()) {
            showProgress()
            setNewPassword()
        }
    }

    private fun setNewPassword() {
        val password = binding.newPswdEt.text.toString()
        if (areInputsValid()) {
            Paper.book().write("NEW PASSWORD", password)
            setClientPassword(password)
            presenter.sendNewPasswordRequest(password)
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        goto(NewPasswordFragmentDirections.actionNewPasswordFragmentToSetPinFragment())
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        showSnackBar(pipeLineResponse.message!!, false)
        hideProgress()
    }

    /**
     * Returns true only when both fields match and the new password has more than five characters.
     * Example: "abc12" twice matches but has length 5, so the result is false with password_min.
     * Example: "abcdef" and "abcdeg" differ, so the result is false, and because isCorrect is
     * already false the length branch does not clear the mismatch message.
     */
    private fun areInputsValid(): Boolean {
        var isCorrect = true

        if (binding.newPswdEt.text.toString() != binding.confirmPswdEt.text.toString()) {
            binding.newPswdLayout.error = getString(R.string.invalid_passwords)
            isCorrect = false
        } else {
            binding.newPswdLayout.error = null
        }

        // If both checks fail, the length message overwrites the mismatch message on the same
        // layout.
        if (binding.newPswdEt.text.toString().length <= 5) {
            binding.newPswdLayout.error = getString(R.string.password_min)
            isCorrect = false
        } else if (isCorrect) {
            binding.newPswdLayout.error = null
        }

        // These empty checks only set messages and leave isCorrect alone. An empty new password
        // already fails the length rule, and an empty confirm field next to a filled one already
        // fails the match rule.
        if (binding.newPswdEt.editableText.toString() == "") {
            binding.newPswdLayout.error = getString(R.string.invalid_passwords)
        }

        if (binding.confirmPswdEt.editableText.toString() == "") {
            binding.confirmPasswordLayout.error = getString(R.string.invalid_passwords)
        }

        return isCorrect
    }

    /**
     * Detaching here pairs with onAttach in initMVP.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onDetach()
    }

}
