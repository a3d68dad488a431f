/*
 * Runs a card-to-card transfer screen as a step machine kept in `state`: -2 means the receiver
 * number still needs checking, -1 means it was accepted, and 0 means the typed amount is within
 * limits. The card watcher enables Continue, and Continue drives each step through
 * `TransferPresenter`. The presenter's replies come back in `responseMessage`, keyed by
 * `DB_TYPES`, and move the screen to the next step. After the prepare step, the flow goes to an
 * SMS screen, and the code it returns under the "transfer" result key triggers the final transfer
 * call. The sender card is shared through `HomeVM.cards` and the global `Constant.IS_SELECTED`
 * flag.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import io.paperdb.Paper
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.CreatePaymentResponse
import uz.universalbank.universalmobileuz.base.models.P2PInfo
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.rest.Constant
import uz.universalbank.universalmobileuz.databinding.FragmentTransferBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.transactionhistory.HistoryTransactionsFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

class TransferFragment : BaseFragment(), View.OnClickListener, BaseInterface,
    TransferMvpView {
    private lateinit var binding: FragmentTransferBinding

    private val vm: HomeVM by sharedViewModel()
    private val manager: BaseManager by inject()
    private var presenter: TransferPresenter<TransferMvpView>? = null
    private lateinit var fragmentDialog: HistoryTransactionsFragment

    /**
     * Holds the latest list pushed by `vm.cards`; the card chooser dialog shows this list.
     */
    private var cards: List<Card> = mutableListOf()
    private var senderCard: Card? = null
    private var dialog: BottomCardsDialog? = null
    /**
     * Step marker: -2 before the receiver check, -1 after a successful check, 0 after a valid
     * amount; the Continue handler branches on it.
     */
    private var state = -2
    private var cardNumber: String? = ""
    /**
     * Holds the request built by `preparePayment`; the same object is then handed to the SMS
     * confirmation screen.
     */
    private var map = hashMapOf<String, Any>()
    /**
     * Last amount parsed by `isAmountCorrect`; it keeps its old value when the amount field is
     * emptied.
     */
    private var amount: Long = 0
    private var smsCode: String = ""
    private var interest = ""
    /**
     * Transfer limits, taken from the receiver-check reply; the amount is validated against them.
     */
    private var limitMax = 0.0
    private var limitMin = 0.0
    private var createPaymentResponse: CreatePaymentResponse? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTransferBinding.inflate(inflater, container, false)

        binding.toolbar.changeToolbarFont()
        initToolbar(binding.toolbar)
        setHasOptionsMenu(true)
        setOnClickListeners()
        initMvp()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTransfer()
    }

    private fun initTransfer() {
        // Fires when the SMS confirmation screen returns its code; a local request map is built
        // here, separate from the `map` field.
        setFragmentResultListener("transfer") { _, bundle ->
            smsCode = bundle.getString("sms_code").toString()
            showProgress()
            val map = hashMapOf<String, String>()
            // This reuses the sender chosen earlier, so `senderCard` must be set before the
            // confirmation screen returns, or `!!` throws.
            map["sender_card_number"] = senderCard?.cardNumber!!
            map["receiver_card_number"] =
                binding.cardEt.editableText.toString().replace(" ", "")
            map["key_transfer_amount"] = amount.toString()
            map["confirm_sms"] = smsCode
            presenter?.transfer(map)
        }
    }

    private fun initMvp() {
        // Detaches any previous presenter before creating a new one, so only one presenter is ever
        // attached to this view.
        presenter?.onDetach()
        presenter = TransferPresenter(manager)
        presenter!!.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    override fun onStart() {
        lockDrawer()
        initToolbar(binding.toolbar)
        TransitionManager.beginDelayedTransition(binding.blockTransferFrom as ViewGroup)
        TransitionManager.beginDelayedTransition(binding.blockTransferTo as ViewGroup)
        hideBottomNav()
        // `onStart` can run many times for one view, so old observers are removed first; without
        // this each start would add another callback.
        vm.cards.removeObservers(viewLifecycleOwner)
        vm.cards.observe(viewLifecycleOwner) { it ->
            this.cards = it
            // Picks the sender by the global `IS_SELECTED` flag: when true, the card with
            // `isDefault` 'Y'; when false, any 'N' card. The last match wins, so with the flag
            // false and cards [Y, N1, N2], the sender is N2.
            for (card in cards) {
                if (card?.isDefault == 'Y' && Constant.IS_SELECTED) {
                    senderCard = card
                    cardNumber = card.cardNumber
                    binding.tvCardNumber.text =
                        formatCardHideCenter(senderCard?.cardNumber!!)
                    binding.headerCardName.text = senderCard?.cardName
                } else if (card?.isDefault == 'N' && !Constant.IS_SELECTED) {
                    senderCard = card
                    cardNumber = card.cardNumber
                    binding.tvCardNumber.text =
                        formatCardHideCenter(senderCard?.cardNumber!!)
                    binding.headerCardName.text = senderCard?.cardName
                }
            }
        }
        super.onStart()
    }


    private fun setOnClickListeners() {
        binding.cardEt.addTextChangedListener(tw)
        // A card picked on the home screen (recent transfers) arrives as "card_number".
        arguments?.getString("card_number")?.let { binding.cardEt.setText(it) }
        binding.etAmount.addTextChangedListener(amountTextWatcher)
        binding.blockTransferFrom.setOnClickListener(this)
        binding.btnContinue.setOnClickListener(this)
        binding.receiver.setOnClickListener(this)
        binding.availableBanks.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.block_transfer_from -> {
                dialog = BottomCardsDialog(
                    this,
                    requireContext().getString(R.string.header_choose_card),
                    cards,
                    true
                )
                if (!dialog!!.isAdded) dialog!!.show(
                    childFragmentManager,
                    "bottom_card_dialog"
                )
            }
            R.id.block_item_card -> {
                // Reached from items inside the card dialog, which pass the chosen `Card` in the
                // view tag under `R.id.tag_card`.
                senderCard = v.getTag(R.id.tag_card) as Card

                binding.tvCardNumber.text =
                    formatCardHideCenter(senderCard?.cardNumber!!)
                binding.headerCardName.text = senderCard?.cardName

                // Stores which kind of card was picked, so the `onStart` loop picks a matching
                // card the next time the list arrives.
                when {
                    senderCard!!.isDefault == 'Y' -> {
                        Constant.IS_SELECTED = true
                    }
                    senderCard!!.isDefault == 'N' -> {
                        Constant.IS_SELECTED = false
                    }
                }
                dialog?.dismiss()
            }
            // The three `state` checks are separate `if`s, not `else` branches; a click runs
            // whichever step matches the value `state` holds when each check is reached.
            R.id.btn_continue -> {
                if (state == -2) {
                    // Recreates the presenter before each receiver check.
                    initMvp()
                    // The elvis binds before `!=`, so a missing sender compares as "" against the
                    // receiver with spaces stripped.
                    if (senderCard?.cardNumber ?: "" != binding.cardEt.editableText.toString()
                            .replace(" ", "")
                    ) {
                        val map = hashMapOf<String, String>()
                        map["sender_card"] = senderCard?.cardNumber ?: ""
                        map["receiver_card"] =
                            binding.cardEt.editableText.toString().replace(" ", "")
                        showProgress()
                        presenter?.checkCardNumber(map)
                        hideSoftKeyboard()
                    } else
                        showSnackBar(getString(R.string.sender_and_receiver_is_same))
                }
                // Receiver accepted: switches the layout to the amount entry block and hides
                // Continue until the amount watcher accepts a value.
                if (state == -1) {
                    binding.etAmount.requestFocus()
                    binding.blockAmount.visibility = View.VISIBLE
                    binding.blockTransferFrom.visibility = View.GONE
                    binding.blockTransferTo.visibility = View.GONE
                    binding.btnContinue.visibility = View.INVISIBLE
                    binding.disable.visibility = View.VISIBLE
                    binding.receiver.visibility = View.GONE
                }
                if (state == 0) {
                    val balance = BigDecimal(senderCard!!.balance.toString())
                    val amount = BigDecimal.valueOf(amount)
                    // The comparison is strict, so a balance of 1000 with an amount of 1000 shows
                    // the insufficient-funds message.
                    if (balance > amount) {
                        preparePayment()
                    } else showSnackBar(getString(R.string.insufficient_amount))
                }
            }
            R.id.receiver -> {
                // Clearing the field fires the card watcher, which resets `state` to -2 before a
                // number is picked from history.
                binding.cardEt.setText("")
                val bi: BaseInterface = this
                fragmentDialog = HistoryTransactionsFragment(bi)
                fragmentDialog.show(childFragmentManager, "")
            }
            R.id.available_banks -> {
                gotoWithTransition(R.id.availableBanksFragment)
            }
        }
    }

    /**
     * Builds the prepare request: sender, receiver with spaces removed, and amount as key/value
     * pairs, plus fixed level, contract and detail codes for a card-to-card payment.
     */
    private fun preparePayment() {
        val list = arrayListOf<KeyValue>()

        list.add(KeyValue().apply {
            code = "CARD_NUMBER"
            value = senderCard!!.cardNumber
        })
        list.add(KeyValue().apply {
            code = "CARD_RECEIVER"
            value = binding.cardEt.editableText.toString().replace(" ", "")
        })
        list.add(KeyValue().apply {
            code = "AMOUNT"
            value = amount.toString()
        })
        map["level_position"] = "2"
        map["contract_id"] = "-1"
        map["detail_code"] = "CARD_TO_CARD"
        map["keyValueList"] = list

        presenter?.preparePayment(map)
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        pipeLineResponse.message?.let { showSnackBar(it, true) }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_OPERATION_INFO -> {
                hideProgress()
                val info = pipeLineResponse.result as P2PInfo
                // Only "0" accepts the receiver; any other result hides the holder block and shows
                // the server message on the card field.
                when (info.result) {
                    "0" -> {
                        binding.btnContinue.visibility = View.VISIBLE
                        binding.disable.visibility = View.INVISIBLE
                        // This is where a card-field error is cleared; the card watcher only sets
                        // one.
                        binding.cardEt.error = null

                        binding.holderInfo.visibility = View.VISIBLE
                        binding.name.setText(info.fio)
                        binding.limit.setText(
                            App.formatMoney(
                                BigDecimal(info.limit.toString()).toPlainString()
                            ) + " UZS"
                        )
                        binding.interest.setText(info.percent.toString() + " %")
                        binding.betweenBanks.text =
                            if (info.interbank == "Y") requireContext().getString(
                                R.string.yes
                            ) else requireContext().getString(R.string.no)
                        // Both limits are force-unwrapped, so an accepted reply without `limit` or
                        // `limit_min` throws here.
                        limitMax = info.limit!!
                        limitMin = info.limit_min!!
                        interest = info.percent.toString() + " %"
                        binding.etAmount.createRightSuffix("UZS", 8)
                        state = -1
                        // Saves the fee percent under "PERCENTAGE" in Paper's default book.
                        Paper.book().write("PERCENTAGE", info.percent.toString())
                    }
                    "1" -> {
                        binding.holderInfo.visibility = View.GONE
                        binding.cardEt.error = info.msg
                    }
                    else -> {
                        binding.holderInfo.visibility = View.GONE
                        binding.cardEt.error = info.msg
                    }
                }
            }
            DB_TYPES.GET_CARD_LIST -> {
                hideProgress()
                val response = pipeLineResponse.result as CardResponse
                if (response.result == 0) {
                    // Only a `result` of 0 updates the shared list, and that update reaches this
                    // screen through the `vm.cards` observer.
                    this.vm.updateCards(response.cardList)
                }
            }
            DB_TYPES.PREPARE_PAYMENT -> {
                // Passes the prepared `map` to the SMS screen, which reports back through the
                // "transfer" result listener set up in `initTransfer`.
                gotoWithTransition(R.id.confirmSMSFragment2,
                    bundleOf("map" to map, "confirmation_type" to "transfer")
                )
            }
            DB_TYPES.CREATE_PAYMENT -> {
                hideProgress()
                createPaymentResponse = pipeLineResponse.result as CreatePaymentResponse
                // The receiver number is passed here exactly as typed, spaces included, while the
                // sender number comes from the chosen card.
                gotoWithTransition(R.id.transferFinishedFragment,
                    bundleOf(
                        "type" to "transfer",
                        "success_header" to getString(R.string.transferred),
                        "success_amount" to amount.toString(),
                        "PERCENTAGE" to interest,
                        "success_currency" to "UZS",
                        "success_transact_id" to createPaymentResponse?.transactID,
                        "sender_card_number" to senderCard?.cardNumber!!,
                        "receiver_card_number" to binding.cardEt.editableText.toString()
                    )
                )
            }
            else -> {
            }
        }
    }

    /**
     * Parses the field with its spaces removed, then checks the amount against the limits. For
     * example, with limits 1000 and 5000000, "1 500" becomes 1500 and passes, while "500" sets the
     * minimum error. An empty field leaves `amount` unchanged and returns false.
     */
    private fun isAmountCorrect(): Boolean {
        if (binding.etAmount.text.toString() != "") this.amount =
            "${binding.etAmount.text}".replace(" ", "").toLong()
        when {
            amount < limitMin -> {
                binding.etAmount.error =
                    context?.getString(R.string.min_amount) + "$limitMin"
                return false
            }
            amount > limitMax -> {
                binding.etAmount.error =
                    context?.getString(R.string.max_value) + "$limitMax"
                return false
            }
            else -> return binding.etAmount.text.toString() != ""
        }
    }

    private var tw: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Runs on every edit, including `setText` calls from arguments, history selection and
        // clearing.
        override fun afterTextChanged(s: Editable) {
            // A new number has to be checked again.
            state = -2
            // Once four characters exist, the first four must be one of four accepted prefixes, or
            // an error is set on the field.
            if (s.toString().length > 3) {
                val card = s.substring(0..3)
                if (
                    (card != "8600" &&
                            card != "9860" &&
                            card != "6262" &&
                            card != "5614")
                ) {
                    binding.cardEt.error =
                        resources.getString(R.string.card_not_found)
                }
            }
            // Continue appears only at 19 characters with no pending error; four groups of four
            // digits plus three spaces is 19.
            if (s.length == 19) {
                if (binding.cardEt.error == null) {
                    binding.btnContinue.visibility = View.VISIBLE
                    binding.disable.visibility = View.INVISIBLE
                } else {
                    binding.holderInfo.visibility = View.INVISIBLE
                    binding.disable.visibility = View.VISIBLE
                    binding.btnContinue.visibility = View.INVISIBLE
                }
            } else {
                binding.holderInfo.visibility = View.INVISIBLE
                binding.disable.visibility = View.VISIBLE
                binding.btnContinue.visibility = View.INVISIBLE
            }
        }
    }

    private var amountTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A valid amount moves to step 0, so the next Continue tap runs the balance check and
            // the prepare step.
            if (isAmountCorrect()) {
                state = 0
                binding.btnContinue.visibility = View.VISIBLE
                binding.disable.visibility = View.INVISIBLE
            } else {
                binding.btnContinue.visibility = View.INVISIBLE
                binding.disable.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Callback from the history dialog: the chosen number goes through the card watcher, which
     * resets `state` to -2.
     */
    override fun cardNumber(card_number: String) {
        binding.cardEt.setText(card_number)
        fragmentDialog.dismiss()
    }

    override fun onDestroy() {
        unlockDrawer()
        // Clearing the text fires the card watcher once more, which resets `state` and the button
        // visibility.
        binding.cardEt.editableText?.clear()
        super.onDestroy()
        // The presenter is detached after the fragment's own teardown.
        presenter?.onDetach()
    }
}
