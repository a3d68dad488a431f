/*
 * Runs a screen that converts money between a sum card and a currency card, using the USD selling
 * rate. On creation it asks RatesPresenter for conversion rates and shows progress. The reply
 * arrives in responseMessage, which stores the entry with code 840 as rate. The shared HomeVM card
 * lists fill both pickers and preselect default cards. A text watcher and the USD switch turn the
 * typed amount into display totals and the overall string. Continue checks the inputs and sends
 * that string through execConversion, and a ConversionResponse navigates to the finished screen. A
 * card picked in the bottom dialog comes back through onClick, and isSum must already name the
 * side being filled.
 */
package uz.universalbank.universalmobileuz.ui.fragments.conversion

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.ConversionResponse
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.base.models.CourseItemHeader
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentConversionBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.pin.SetPinFragment
import uz.universalbank.universalmobileuz.ui.fragments.rates_list.RatesMvpView
import uz.universalbank.universalmobileuz.ui.fragments.rates_list.RatesPresenter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

class ConversionFragment : BaseFragment(), View.OnClickListener, RatesMvpView, BaseInterface {
    /**
     * Created in onCreateView and read through safe calls everywhere, although several places
     * still use !!.
     */
    private var binding: FragmentConversionBinding? = null
    /**
     * Built and attached in initMvp, detached in onDestroy; it reports back through
     * responseMessage and errorMessage.
     */
    private var presenter: RatesPresenter<RatesMvpView>? = null
    private val manager by inject<BaseManager>()
    /**
     * Koin's sharedViewModel returns the activity-scoped HomeVM, so the card lists are the ones
     * the host activity loads.
     */
    private val vm by sharedViewModel<HomeVM>()
    /**
     * Card numbers sent as from_card and to_card; only the block_item_card branch assigns them,
     * not the default-card observers.
     */
    private var firstCard = ""
    private var secondCard = ""
    private var  uzCard: Card? =null
    private var currencyCard: Card? = null
    /**
     * Replaced on every emission of the view model lists and handed to BottomCardsDialog; an empty
     * list shows a snackbar instead of the dialog.
     */
    private var  uzCards: List<Card> = mutableListOf()
    private var  currencyCards: List<Card> = mutableListOf()
    /**
     * Sent only as success_currency in the finish bundle; nothing shown here reassigns it.
     */
    private var curr = "UZS"
    /**
     * True when the typed amount is in USD, false when it is in UZS; toggled only by switchUsd.
     */
    private var isUsd: Boolean = false
    /**
     * USD selling rate taken from the rates response; it stays 0.0 until that arrives, so USD
     * input then yields a zero withdrawal.
     */
    private var rate = 0.0
    /**
     * Current edit text with spaces removed; the switch listener reuses it to recompute without
     * new typing.
     */
    private var input = ""
    private var total = 0.0
    /**
     * UZS amount posted as amount and shown as success_amount; the watcher writes a plain decimal,
     * while the switch listener writes a moneyFormat string.
     */
    private var overall = ""
    private var dialog: BottomCardsDialog? = null
    // Which picker the card dialog was opened for: 0 - currency card, 1 - sum card, -1 - none
    private var isSum = -1

    /**
     * Inflates the layout, sets up the toolbar, starts the rates request and wires the amount
     * watcher and click handlers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConversionBinding.inflate(inflater, container, false)

        binding?.toolbar?.let {
            binding!!.toolbar.changeToolbarFont()
        }


        initToolbarWithArrow(binding?.toolbar)
        setHasOptionsMenu(true)
        setHasOptionsMenu(true)
        initToolbarWithArrow(binding?.toolbar)


        initMvp()

        // Removing before adding keeps a single watcher attached if the view is created again.
        binding?.etAmount?.removeTextChangedListener(tw)
        binding?.etAmount?.addTextChangedListener(tw)

        TransitionManager.beginDelayedTransition(binding!!.contentSum)
        TransitionManager.beginDelayedTransition(binding!!.contentCurr)
        setOnClickListeners()
        return binding?.root
    }

    private fun setOnClickListeners() {
        binding?.btnContinue?.setOnClickListener(this)
        binding?.blockSumCard?.setOnClickListener(this)
        binding?.blockCurrencyCard?.setOnClickListener(this)
    }

    /**
     * Progress is shown before the request and hidden in responseMessage or errorMessage,
     * whichever the presenter calls.
     */
    private fun initMvp() {
        presenter = RatesPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
        showProgress()
        presenter?.getConversionRates()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Each observer scans the whole list without breaking, so if several cards have isDefault 'Y'
     * the last one is displayed.
     */
    private fun initViews() {
        vm.uzcards.observe(viewLifecycleOwner) {
            uzCards=it
            it.forEach { card ->
                if (card.isDefault == 'Y'){
                    uzCard=card
                    binding?.tvCardNumber?.text = formatCardHideCenter(uzCard?.cardNumber!!)
                    binding?.headerCardName?.text =uzCard?.cardName
                }
            }

        }
        vm.visaCards.observe(viewLifecycleOwner) {
            currencyCards=it
            it.forEach { card ->
                if (card.isDefault == 'Y'){
                    currencyCard=card
                    binding?.tvCardNumber2?.text = formatCardHideCenter(currencyCard?.cardNumber!!)
                    binding?.headerCardName2?.text =currencyCard?.cardName
                }
            }
        }

        // Recomputes the totals for the already typed input whenever the currency mode flips.
        binding?.switchUsd?.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                isUsd = true
                binding?.tvSud?.text = "USD"

                // Example: input 100 with rate 12500 shows 100 USD in total and 1,250,000 UZS as
                // withdrawal.
                if (input.isNotEmpty() && isUsd) {
                    binding?.tvTotal?.text = moneyFormat(input.toDouble(), "USD")
                    total = input.toDouble()
                    binding?.tvWithdraw?.text = moneyFormat(input.toDouble() * rate, "UZS")
                    overall = moneyFormat(input.toDouble() * rate)
                    Log.d("===o", "${input.toDouble() * rate}")
                }
            } else {

                isUsd = false
                binding?.tvSud?.text = "UZS"
                if (input.isNotEmpty() && !isUsd) {
                    // Example: input 1250000 with rate 12500 shows 100 USD; with rate 0.0 the
                    // total text is left blank.
                    binding?.tvTotal?.text = if (rate != 0.0) moneyFormat(input.toDouble() / rate.toString().toDouble(), "USD") else ""
                    total = input.toDouble() / rate.toString().toDouble()
                    binding?.tvWithdraw?.text = moneyFormat(input.toDouble(), "UZS")
                    overall = moneyFormat(input.toDouble())

                }
            }
        }
    }

    override fun onStart() {

        initToolbar(binding?.toolbar)
        TransitionManager.beginDelayedTransition(binding?.blockSumCard)
        TransitionManager.beginDelayedTransition(binding?.blockCurrencyCard)
        // Shows SetPinFragment.sellingRate at first; responseMessage later replaces it with the
        // "1$ = … UZS" text.
        binding?.tvRate?.text = SetPinFragment.sellingRate.toString()
        super.onStart()
    }

    /**
     * Dispatches Continue, both card blocks and card picks from the dialog by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_continue -> {
                // validateInputs already shows its own snackbar or field error, so this branch
                // only returns.
                if (!validateInputs()) {
                    return
                }
                showProgress()
                // Request body for execConversion: both card numbers, overall without spaces and a
                // fixed currency code.
                val mp = HashMap<String, String>()

                mp["from_card"] = firstCard
                mp["to_card"] = secondCard
                mp["amount"] = overall.replace(" ", "")
                mp["currency_code"] = "000"

                Log.d("===", "$overall")

                // The request is only sent when the amount is not zero. Otherwise the progress
                // shown above is hidden here.
                val amount = overall.replace(" ", "").toDoubleOrNull()
                // A value that does not parse as a number still goes to execConversion; only an
                // exact zero is held back.
                if (amount == null || amount != 0.0)
                    presenter?.execConversion(mp)
                else
                    hideProgress()
            }
            R.id.block_currency_card -> {
                // A new dialog is built on each tap; isSum is set before show so the later pick
                // fills the currency side.
                dialog = BottomCardsDialog(
                    this,
                    requireContext().getString(R.string.header_choose_card),
                    currencyCards,
                    true
                )
                if (!dialog!!.isAdded && dialog!!.cards.isNotEmpty()) {
                    isSum = 0
                    dialog?.show(childFragmentManager, "bottom_card_dialog")
                } else {
                    isSum = -1
                    showSnackBar(getString(R.string.no_currency_card2), true)
                }

            }
            R.id.block_sum_card -> {
                // Same flow for the sum side; isSum 1 routes the pick to uzCard and firstCard.
                dialog = BottomCardsDialog(
                    this,
                    requireContext().getString(R.string.header_choose_card),
                    uzCards,
                    true
                )
                if (!dialog!!.isAdded && dialog!!.cards.isNotEmpty()) {
                    isSum = 1
                    dialog?.show(childFragmentManager, "bottom_card_dialog")
                } else {
                    isSum = -1
                   showSnackBar(getString(R.string.no_sum_card), true)
                }

            }
            // The picked Card is read from the clicked view's tag under R.id.tag_card.
            R.id.block_item_card -> {

                when (isSum) {
                    0 -> {
                        binding?.conversionCard?.visibility = View.VISIBLE
                        binding?.headerCurrencyCard?.visibility = View.GONE
                        currencyCard = view.getTag(R.id.tag_card) as Card
                        secondCard = currencyCard!!.cardNumber!!
                        binding?.tvCardNumber2?.text = formatCardHideCenter(currencyCard!!.cardNumber!!)
                        binding?.headerCardName2?.text =currencyCard?.cardName
                        dialog?.dismiss()
                    }
                    1 -> {
                        binding?.uzCard?.visibility = View.VISIBLE
                        binding?.headerSumCard?.visibility = View.GONE
                        uzCard = view.getTag(R.id.tag_card) as Card
                        firstCard = uzCard!!.cardNumber!!
                        binding?.tvCardNumber?.text = formatCardHideCenter(uzCard!!.cardNumber!!)
                        binding?.headerCardName?.text =uzCard?.cardName
                        dialog?.dismiss()
                    }
                    else -> {
                        // With no active picker both card views are hidden and both headers shown
                        // again.
                        binding?.uzCard?.visibility = View.INVISIBLE
                        binding?.conversionCard?.visibility = View.INVISIBLE
                        binding?.headerSumCard?.visibility = View.VISIBLE
                        binding?.headerCurrencyCard?.visibility = View.VISIBLE
                        dialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Handles both presenter results: the rates list on start and the conversion reply after
     * Continue.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        when (pipeLineResponse.result) {
            is CourseItemHeader -> {
                // No break, so if several entries carry code 840 the last one sets the rate.
                for (rate: CourseItem in (pipeLineResponse.result as CourseItemHeader).courses)
                    if (rate.currency_code == "840") {
                        binding?.tvRate?.text = "1$ = ${rate.selling_rate} UZS"
                        this.rate = rate.selling_rate
                    }
            }
            is ConversionResponse -> {
                // Carries the amount, currency and both card numbers to transferFinishedFragment
                // for the success screen.
                val bundle = bundleOf(
                    "type" to "conversion",
                    "success_header" to context?.resources?.getString(R.string.converted),
                    "success_amount" to overall,
                    "success_currency" to curr,
                    "sender_card_number" to firstCard,
                    "receiver_card_number" to secondCard
                )
                gotoWithTransition(R.id.transferFinishedFragment, bundle)
            }

        }
    }

    /**
     * Runs only in afterTextChanged, keeping input, both display totals and overall in step with
     * the field.
     */
    private val tw = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            input = s.toString()
            input = input.replace(" ", "")

            if (input.isNotEmpty() && isUsd) {
                binding?.tvTotal?.text = moneyFormat(input.toDouble(), "USD")
                binding?.tvWithdraw?.text = moneyFormat(input.toDouble() * rate, "UZS")
                // Example: input 100 in USD mode with rate 12500 gives overall "1250000.0", since
                // Double.toBigDecimal goes through the double's string form.
                overall = (input.toDouble() * rate).toBigDecimal().toPlainString()

            }
            if (input.isNotEmpty() && !isUsd) {

                binding?.tvTotal?.text = if (rate != 0.0) moneyFormat(input.toDouble() / rate.toString().toDouble(), "USD") else ""
                binding?.tvWithdraw?.text = moneyFormat(input.toDouble(), "UZS")
                overall = (input.toDouble()).toBigDecimal().toPlainString()

            }

            // Clearing the field empties both totals and overall, so a later Continue is stopped
            // by validateInputs.
            if (input.isEmpty()) {
                binding?.tvTotal?.text = ""
                binding?.tvWithdraw?.text = ""
                overall = ""

            }
        }
    }

    /**
     * Formats the amount's string form through App.formatMoney and appends a space and the
     * currency code.
     */
    private fun moneyFormat(amount: Double, currency: String): String {
        return (App.formatMoney(((amount * 1000.0) / 1000.0).toString()) + " " + currency)
    }

    /**
     * Same formatting without the currency suffix; the switch listener stores this result in
     * overall.
     */
    private fun moneyFormat(amount: Double): String {
        return (App.formatMoney(((amount * 1000.0) / 1000.0).toString()).toString())
    }

    /**
     * Both checks always run, so a missing card and an empty amount are reported together; true
     * only when both pass.
     */
    private fun validateInputs(): Boolean {
        var f1 = true
        if (firstCard.isNotEmpty() && secondCard.isNotEmpty()) {

        } else {
            f1 = false
            showSnackBar(context?.getString(R.string.conversion_choose_cards_error)!!, true)
        }


        var f2: Boolean? = binding?.etAmount?.text?.isNotEmpty()
        if (f2!!) {
            binding?.etAmount?.error = null
        } else {
            f1 = false
            binding?.etAmount?.error = context?.getString(R.string.conversion_enter_amount)
        }


        return f1
    }

    /**
     * Hides progress in every case; a snackbar appears only when the response carries a message.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.message != null) {
            pipeLineResponse.message?.let { showSnackBar(it, true) }
        }
    }

    /**
     * Detaching the presenter here ends callbacks once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

}
