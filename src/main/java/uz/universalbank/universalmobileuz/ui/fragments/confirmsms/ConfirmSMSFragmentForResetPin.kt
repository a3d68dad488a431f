/*
 * Collects a six-digit SMS code from an on-screen numpad and submits it with a card number to
 * reset a PIN. Digits from onClick are appended to the shared string buffer, shown one per cell by
 * updateTV and removed by backspaceClicked. The sign-in button calls onNext, which acts only when
 * the buffer holds exactly six digits and the "type" argument is "reset_pin"; it builds a request
 * map and passes it to the presenter. The presenter is attached in onCreateView and detached in
 * onDestroyView. Results arrive through responseMessage, which opens the success screen, or
 * errorMessage, which empties the buffer and the cells.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import io.paperdb.Paper

import org.koin.android.ext.android.inject

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSmsConfirmationForResetPinBinding
import uz.universalbank.universalmobileuz.ui.adapters.NumpadGridAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.formatPhoneHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.pop

class ConfirmSMSFragmentForResetPin : BaseFragment(), View.OnClickListener, BaseInterface,
    ConfirmSMSMvpView {
    private var binding: FragmentSmsConfirmationForResetPinBinding? = null
    /**
     * Filled from the "type" argument in onCreate; onNext only acts on "reset_pin".
     */
    private var operationType = ""
    val manager: BaseManager by inject()
    private lateinit var adapter: NumpadGridAdapter
    private lateinit var lm: GridLayoutManager
    private var presenter: ConfirmSMSPresenter<ConfirmSMSMvpView>? = null
    /**
     * Typed digits, 0 to 6 characters long; numpadClicked stops appending at six.
     */
    private var string = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "type" argument is required: a missing one throws here, before any view exists.
        operationType = arguments?.getString("type")!!
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        binding = FragmentSmsConfirmationForResetPinBinding.inflate(inflater, container, false)
        presenter = ConfirmSMSPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)

        hideBottomNav(this)

        initKeyboard()
        setOnClickListeners()

        // The phone number is read from Paper storage under "userPhone" and shown after the
        // confirmation text with its middle hidden.
        val number = Paper.book().read<String>("userPhone")
        binding?.tvMessage?.text =
            "${this.context?.resources?.getString(R.string.confirm_message)}${number.formatPhoneHideCenter()}"

        return binding?.root
    }

    private fun initKeyboard() {
        adapter = NumpadGridAdapter(requireContext(), this)
        // Three columns lay the 12 cells out as 4 rows, matching the position mapping in onClick.
        lm = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding?.numpad?.layoutManager = lm
        binding?.numpad?.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun setOnClickListeners() {
        binding?.btnSignin?.setOnClickListener {
            onNext()
        }

        binding?.backButton?.setOnClickListener {
            pop(this)
        }
    }

    // Numpad cells: 0..8 are digits 1..9, 9 is inactive, 10 is digit 0, 11 is backspace
    override fun onClick(p0: View?) {
        // Each numpad view carries its cell position as an Int tag, so tag 4 becomes digit 5.
        when (val position = p0?.tag as Int) {
            9 -> {
            }
            10 -> numpadClicked(0)
            11 -> backspaceClicked()
            else -> numpadClicked(position + 1)
        }
    }

    private fun onNext() {
        // Codes shorter than six digits are ignored without any message.
        if (string.length != 6) return
        when (operationType) {
            "reset_pin" -> {
                val hashMap = HashMap<String, String>()
                val cardNumber = requireArguments().getString("card_number", "")
                hashMap["card_number"] = cardNumber
                hashMap["sms_code"] = string
                hashMap["type"] = "2"
                hashMap["sub_protocol"] = SubProtocol.RESET_PIN.toString()
                // The progress indicator is hidden again in both responseMessage and errorMessage.
                showProgress()
                presenter?.resetPin(hashMap)
            }
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Only SUB_PROTOCOL responses navigate; any other type just hides the progress indicator.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.SUB_PROTOCOL -> {
                hideProgress()
                gotoWithTransition(this, R.id.successFragment)
            }
            else -> {}
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        clearAll()
        // The buffer is reset together with the cells, so the next entry starts again at cell 1.
        string = ""
        showSnackBar(pipeLineResponse.message!!, true)

    }

    private fun clearAll() {
        binding?.tvCode1?.text = ""
        binding?.tvCode2?.text = ""
        binding?.tvCode3?.text = ""
        binding?.tvCode4?.text = ""
        binding?.tvCode5?.text = ""
        binding?.tvCode6?.text = ""
    }

    private fun numpadClicked(pos: Int) {

        // With six digits already held, a press is dropped, but updateTV still writes the same
        // sixth digit into cell 6 again.
        if (string.length < 6) string += pos

        updateTV()
    }

    private fun backspaceClicked() {

        if (string.isEmpty()) return

        string = string.substring(0, string.length - 1)

        // Clear the cell of the removed digit
        when (string.length) {
            5 -> binding?.tvCode6?.text = ""
            4 -> binding?.tvCode5?.text = ""
            3 -> binding?.tvCode4?.text = ""
            2 -> binding?.tvCode3?.text = ""
            1 -> binding?.tvCode2?.text = ""
            0 -> binding?.tvCode1?.text = ""
        }
    }

    private fun updateTV() {
        // Only the newest digit is written, into the cell matching the new length. For example,
        // "123" puts "3" into tvCode3, while cells 1 and 2 keep their earlier text.
        when (string.length) {
            1 -> {
                binding?.tvCode1?.text = string[0].toString()
            }
            2 -> {
                binding?.tvCode2?.text = string[1].toString()
            }
            3 -> {
                binding?.tvCode3?.text = string[2].toString()
            }
            4 -> {
                binding?.tvCode4?.text = string[3].toString()
            }
            5 -> {
                binding?.tvCode5?.text = string[4].toString()
            }
            6 -> {
                binding?.tvCode6?.text = string[5].toString()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the onAttach in onCreateView; each new view creates and attaches a fresh
        // presenter.
        presenter?.onDetach()
    }


}
