/*
 * Collects a one-time transfer to a bank account: the user fills in receiver name, account, branch
 * code, tax number, purpose and amount, picks a sender card, and the fragment sends these fields
 * as key/value pairs through PayInputPresenter. Fields can be prefilled from the Paper entry
 * "temp_data", either at creation when an "OPERATION" argument is present or later when a "201"
 * fragment result arrives. The presenter answers through responseMessage or errorMessage, and a
 * PREPARE_PAYMENT answer is packed into bundle extras for the confirmation screen. The send button
 * is enabled only while all six fields are non-empty, and onClick checks them again, plus a
 * positive amount, before sending.
 */
package uz.universalbank.universalmobileuz.ui.fragments.to_bank_account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.Gson
import io.paperdb.Paper
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.models.payment.PreparePaymentResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentTransferBankAccountBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.payments.input.PayInputMvpView
import uz.universalbank.universalmobileuz.ui.fragments.payments.input.PayInputPresenter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

/**
 * The fragment is passed to BottomCardsDialog, and onClick also handles block_item_card views by
 * reading the chosen Card from their R.id.tag_card tag, so one listener serves both this layout
 * and the dialog rows.
 */
class TransferBankAccountFragment : BaseFragment(), View.OnClickListener,
    PayInputMvpView {

    private lateinit var binding: FragmentTransferBankAccountBinding
    private val manager: BaseManager by inject()
    private lateinit var presenter: PayInputPresenter<PayInputMvpView>
    /**
     * Mirrors senderCard.cardNumber and is updated in the same two places: the default card from
     * initCards and a card row picked in the dialog.
     */
    private var cardNumber = ""

    /**
     * Assigned only when an observed card has isDefault 'Y' or when a card row is clicked.
     */
    private lateinit var senderCard: Card
    /**
     * Rebuilt from an empty list in both sendRequestToTransfer and responseMessage, so entries
     * from an earlier attempt never carry over.
     */
    private var keyValueList = ArrayList<KeyValue>()
    private lateinit var dialog: BottomCardsDialog
    private var cards: List<Card> = ArrayList()

    private val vm: HomeVM by sharedViewModel()

    /**
     * Prefill values read in onCreate and applied once by init; it stays empty when there is no
     * "OPERATION" argument.
     */
    private var keyValues = ArrayList<KeyValue>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only the presence of a non-null "OPERATION" string matters; its value is not
            // inspected.
            if (requireArguments().getString("OPERATION") != null) {
                keyValues = Paper.book().read("temp_data")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the init calls below, since each of them reads or wires
        // views through it.
        binding = FragmentTransferBankAccountBinding.inflate(inflater, container, false)
        init()
        initMvp()
        initCards()
        initTextWatchers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The result bundle is ignored; the fields are refilled from whatever "temp_data" holds
        // when the result arrives. Since the text watchers are attached by then, the setText calls
        // also recompute whether buttonSend is enabled.
        setFragmentResultListener("201") { _, _ ->
            initKeyValues(Paper.book().read("temp_data"))
        }
    }

    private fun init() {
        initToolbarWithArrow(binding.toolbar)
        binding.toolbar.changeToolbarFont()
        setHasOptionsMenu(true)
        binding.buttonSend.setOnClickListener(this)
        binding.choosePayment.setOnClickListener(this)
        binding.history.setOnClickListener(this)

        // With an empty list nothing is filled and the fields stay blank.
        initKeyValues(keyValues)
    }

    /**
     * Maps each known code onto its EditText and skips unknown codes, so a list that also holds
     * entries such as "PAYMENT_PURPOSE_CODE" is accepted. If a code appears twice, the later value
     * wins.
     */
    private fun initKeyValues(keyValues: ArrayList<KeyValue>) {
        if (keyValues.isNotEmpty()) {
            for (value in keyValues) {
                when (value.code) {
                    "PAYMENT_PURPOSE" -> {
                        binding.etName.setText(value.value)
                    }
                    "RECEIVER_FILLIAL_CODE" -> {
                        binding.etMfoBank.setText(value.value)
                    }
                    "RECEIVER_ACCOUNT" -> {
                        binding.etReceiverAccount.setText(value.value)
                    }
                    "RECEIVER_NAME" -> {
                        binding.etReceiverName.setText(value.value)
                    }
                    "RECEIVER_INN" -> {
                        binding.etReceiverInn.setText(value.value)
                    }
                    "AMOUNT" -> {
                        binding.editTextAmount.setText(value.value)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun initCards() {
        vm.uzcards.observe(viewLifecycleOwner, {
            cards = it
            cards.forEach {
                // When several cards are marked default, the last one in the list wins; when none
                // is, senderCard and the header keep their previous state. Every new emission of
                // uzcards repeats this scan.
                if (it.isDefault == 'Y') {
                    senderCard = it
                    cardNumber = it.cardNumber
                    binding.tvCardNumber.text = formatCardHideCenter(senderCard.cardNumber)
                    binding.headerCardName.text = senderCard.cardName
                }
            }
        })
    }

    private fun initMvp() {
        // onCreateView can run again for the same fragment, so an older presenter is detached
        // before it is replaced.
        if (::presenter.isInitialized) presenter.onDetach()
        presenter = PayInputPresenter(manager)
        // The presenter is attached here and detached when replaced by a new view or in onDestroy,
        // so it does not outlive this fragment.
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onAttach in initMvp so the presenter stops calling back into this view.
        presenter.onDetach()
    }

    private fun sendRequestToTransfer() {
        // The progress indicator is hidden again in responseMessage or errorMessage, whichever the
        // presenter calls.
        showProgress()
        // Entries go in a fixed order, each with "1" as third argument; only RECEIVER_INN carries
        // the extra "inn" argument.
        keyValueList = arrayListOf()
        with(binding) {
            keyValueList.add(
                KeyValue(
                    "RECEIVER_NAME",
                    etReceiverName.text.toString(),
                    "1"
                )
            )
            keyValueList.add(
                KeyValue(
                    "RECEIVER_ACCOUNT",
                    etReceiverAccount.text.toString(),
                    "1"
                )
            )
            keyValueList.add(
                KeyValue(
                    "RECEIVER_FILLIAL_CODE",
                    etMfoBank.text.toString(),
                    "1"
                )
            )
            keyValueList.add(
                KeyValue(
                    "RECEIVER_INN",
                    etReceiverInn.editableText.toString(),
                    "1",
                    "inn"
                )
            )
            // This purpose code is a constant and does not come from any field.
            keyValueList.add(
                KeyValue(
                    "PAYMENT_PURPOSE_CODE",
                    "00667",
                    "1"
                )
            )
            keyValueList.add(
                KeyValue(
                    "PAYMENT_PURPOSE",
                    etName.text.toString(),
                    "1"
                )
            )
            // Spaces from the formatted amount are stripped, so "12 000 000" is sent as
            // "12000000".
            keyValueList.add(
                KeyValue(
                    "AMOUNT",
                    editTextAmount.text.toString().replace(" ", ""),
                    "1"
                )
            )
        }

        // These request parameters are fixed; contract_id is sent here as the string "-7", while
        // responseMessage later sets the number -7 on PaymentService.
        val params = HashMap<String, Any>()
        params["level_position"] = "1"
        params["contract_id"] = "-7"
        params["detail_code"] = "ONE_TIME_PAY"
        params["keyValueList"] = keyValueList
        presenter.sendPaymentRequest(params)
    }

    private fun initTextWatchers() {
        listOf(
            binding.etReceiverName,
            binding.etReceiverAccount,
            binding.etMfoBank,
            binding.etReceiverInn,
            binding.etName,
            binding.editTextAmount
        ).forEach { edt ->
            edt.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // All six fields are re-read on every change to any one of them, so the button
                    // state never depends on which field changed.
                    val name = binding.etReceiverName.text.toString()
                    val account = binding.etReceiverAccount.text.toString()
                    val mfo = binding.etMfoBank.text.toString()
                    val inn = binding.etReceiverInn.text.toString()
                    val desc = binding.etName.text.toString()
                    val sum = binding.editTextAmount.text.toString()

                    // Only emptiness is checked here; the numeric check on the amount is done in
                    // onClick.
                    binding.buttonSend.isEnabled =
                        name.isNotEmpty() && account.isNotEmpty() && mfo.isNotEmpty() && inn.isNotEmpty() && desc.isNotEmpty() && sum.isNotEmpty()

                }
            })
        }


    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.button_send -> {
                val name = binding.etReceiverName.text.toString()
                val account = binding.etReceiverAccount.text.toString()
                val mfo = binding.etMfoBank.text.toString()
                val inn = binding.etReceiverInn.text.toString()
                val desc = binding.etName.text.toString()
                val sum = binding.editTextAmount.text.toString().replace(" ", "")

                // Because && short-circuits, BigDecimal is only built from a non-empty sum. An
                // amount of "1 500" becomes "1500" and passes, while "0" fails and shows the
                // fill-all-fields message.
                if (name.isNotEmpty() && account.isNotEmpty() && mfo.isNotEmpty() && inn.isNotEmpty() && desc.isNotEmpty() && sum.isNotEmpty() && BigDecimal(
                        sum
                    ) > BigDecimal.valueOf(0)
                ) {
                    sendRequestToTransfer()
                } else {
                    showSnackBar(getString(R.string.fill_all_fields))
                }
            }
            R.id.choose_payment -> {
                // The chooser opens only when vm.cards holds more than one card; with a single
                // card the click does nothing. The dialog lists vm.cards, while the default card
                // comes from vm.uzcards.
                if (vm.cards.value?.size!! > 1) {
                    dialog = BottomCardsDialog(
                        this@TransferBankAccountFragment,
                        getString(R.string.header_choose_card),
                        vm.cards.value!!
                    )
                    dialog.show(childFragmentManager, "CHOOSE_CARD")
                }
            }
            R.id.block_item_card -> {
                // The clicked row carries its Card as a view tag; the header and cardNumber are
                // updated before the dialog is closed.
                senderCard = p0.getTag(R.id.tag_card) as Card
                binding.tvCardNumber.text = formatCardHideCenter(senderCard.cardNumber)
                binding.headerCardName.text = senderCard.cardName
                cardNumber = senderCard.cardNumber
                dialog.dismiss()
            }
            R.id.history -> {
                gotoWithTransition(R.id.paymentRequisitesHistoryFragment)
            }
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        super.responseMessage(pipeLineResponse)
        // The progress indicator is hidden for every response type, even though only
        // PREPARE_PAYMENT leads anywhere.
        hideProgress()

        when (pipeLineResponse.dbTypes) {
            DB_TYPES.PREPARE_PAYMENT -> {
                val data = pipeLineResponse.result as PreparePaymentResponse
                val paymentData = data.service_details

                keyValueList = arrayListOf()
                // CARD_NUMBER entries are dropped and the rest are copied with their server
                // def_value, so this list reflects what the server prepared rather than the typed
                // text.
                for (item in paymentData) {
                    if (item.code != "CARD_NUMBER") keyValueList.add(
                        KeyValue(
                            item.code,
                            item.def_value
                        )
                    )
                }

                // Describes the one-time payment for the confirmation screen with the same
                // contract and detail code that were sent in the request.
                val params = PaymentService()
                params.nameIndex = "Перевод на банковский счет"
                params.contract_id = -7
                params.payment_detail_code = "ONE_TIME_PAY"
                // Everything is passed as JSON strings. AMOUNT has spaces removed, so "1 500"
                // becomes "1500", as in the request sent earlier.
                val bundle = bundleOf(
                    "extra_payment_params" to Gson().toJson(paymentData),
                    "payment_service" to Gson().toJson(params),
                    "keyValue" to Gson().toJson(keyValueList),
                    "AMOUNT" to binding.editTextAmount.text.toString().replace(" ", "")
                )

                gotoWithTransition(R.id.paymentConfirmFragment, bundle)
            }
            else -> {}
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        // Clears the progress indicator shown by sendRequestToTransfer, then shows the server's
        // message text.
        hideProgress()
        showSnackBar(pipeLineResponse.message.toString())
    }

}
