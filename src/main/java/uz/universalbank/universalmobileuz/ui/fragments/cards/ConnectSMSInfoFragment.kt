/*
 * Screen where the user enters a card number, expiry date and phone number to turn on SMS
 * notifications for that card. The phone field is prefilled from the Paper store. On button press
 * the inputs are length-checked, stripped of formatting and sent as a string map, tagged with a
 * sub-protocol, through a CardPresenter built in onViewCreated. The presenter answers through
 * responseMessage or errorMessage, and both hide the progress indicator shown before the request.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import io.paperdb.Paper

import java.util.HashMap

import org.koin.android.ext.android.inject

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentConnectSmsInfoBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class ConnectSMSInfoFragment : BaseFragment(), View.OnClickListener,
    CardMvpView {

    private lateinit var binding: FragmentConnectSmsInfoBinding

    /**
     * Created only in initMvp; every call goes through ?., so if it is still null a request is
     * silently skipped.
     */
    private var presenter: CardPresenter<CardMvpView>? = null
    private val manager: BaseManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConnectSmsInfoBinding.inflate(inflater)
        binding.toolbar.changeToolbarFont()
        this.initToolbarWithArrow(binding.toolbar)
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonConnectSmsInfo.setOnClickListener(this)
        initMvp()
        // Fills the phone field from the value stored under the "userPhone" key, so the user
        // usually only has to supply the card details.
        binding.editTextPhoneNumber.setText(Paper.book().read<String>("userPhone"))
    }

    private fun initMvp() {
        this.presenter = CardPresenter(manager)
        // The fragment is registered as both the MVP view and the base interface, so results and
        // errors are delivered back to responseMessage and errorMessage here.
        this.presenter?.onAttach(this)
        this.presenter?.setBaseInterface(this)
    }

    // Card number is expected with spaces (19 chars) and expiry as MM/YY (5 chars)
    private fun areInputsValid(): Boolean {
        // Every field is checked rather than returning at the first failure, so one tap sets or
        // clears the error on all three layouts at once.
        var validInputs = true
        if (binding.editTextCardNumber.text.toString().length != 19) {
            binding.textInputLayoutCardNumber.error = getString(R.string.invalid_format)
            validInputs = false
        } else
            binding.textInputLayoutCardNumber.error = null
        if (binding.editTextCardExpire.text.toString().length != 5) {
            binding.textInputLayoutCardExpire.error = getString(R.string.invalid_format)
            validInputs = false
        } else
            binding.textInputLayoutCardExpire.error = null
        if (binding.editTextPhoneNumber.text.toString().isEmpty()) {
            binding.textInputLayoutPhoneNumber.error = getString(R.string.invalid_format)
            validInputs = false
        } else
            binding.textInputLayoutPhoneNumber.error = null

        return validInputs
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imageBack -> findNavController().popBackStack()
            R.id.button_connect_sms_info -> {
                if (areInputsValid()) {
                    showProgress()
                    val payMap = HashMap<String, String>()
                    // Example: "8600 1234 5678 9012" (19 chars) is sent as its 16 digits, and
                    // expiry "12/25" is sent as "1225".
                    payMap["card_number"] =
                        binding.editTextCardNumber.text.toString().replace(" ", "")
                    payMap["exp_date"] =
                        binding.editTextCardExpire.text.toString().replace("/", "")
                    payMap["phone_number"] =
                        binding.editTextPhoneNumber.text.toString().replace(" ", "")
                    payMap["sub_protocol"] = SubProtocol.CONNECT_SMS_NOTIFICATION_TO_CARD.toString()
                    presenter?.connectSms(payMap)
                }
            }
        }
    }

    /**
     * Only a SUB_PROTOCOL response leads to the success screen; any other type just hides the
     * progress and leaves the form as it is.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.dbTypes == DB_TYPES.SUB_PROTOCOL) {
            Bundle().apply {
                putString(
                    "success_header",
                    getString(R.string.success_sms_notification)
                )
                // Inside apply, this is the Bundle, so the success header travels as the
                // destination's arguments.
                gotoWithTransition(R.id.successFragment, this)
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // toString() on a null message shows the text "null" in the snackbar.
        showSnackBar(pipeLineResponse.message.toString())
    }
}
