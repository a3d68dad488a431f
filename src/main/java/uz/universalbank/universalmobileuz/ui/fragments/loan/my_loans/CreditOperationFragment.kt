/*
 * Lets the user run one credit operation on a loan (a repayment when the isPogash argument is
 * true) by paying an entered amount from a chosen card. The loan data comes from the fragment
 * arguments, and the default card comes from the shared HomeVM card list. When an insurance
 * percent is supplied, every edit of the amount splits it into an insurance fee and the sum that
 * reaches the card. The card-choice dialog, the card rows and the submit button all report back to
 * onClick. A successful submit lands in getCreditOperations, which opens the success screen and
 * marks the shared loan data as stale.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.ViewModelProvider

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.CreditOperationLayoutBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForTransfer
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CreditOperationFragment : BaseFragment(), View.OnClickListener, BaseInterface {

    lateinit var binding: CreditOperationLayoutBinding
    lateinit var title: String
    private var cardNumber = ""
    private var cardBalance = ""
    private var insurancePercentStr = ""
    lateinit var maxAmount: String
    private val vm: HomeVM by sharedViewModel()
    private var cards: List<Card> = mutableListOf()
    var senderCard: Card? = null
    private var clientID: String = ""
    /**
     * Scoped to this fragment and used only to execute the operation, unlike creditViewModel
     * below, which Koin shares with the activity so the loan list can be told to reload.
     */
    lateinit var creditDataViewModel: CreditViewModel
    private val creditViewModel by sharedViewModel<CreditViewModel>()
    lateinit var loanId: String
    lateinit var operId: String
    private var amount: Double? = null
    var isPogash = true
    private var dialog: BottomCardsDialog? = null
    private var insurancePercent: Double = 0F.toDouble()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreditOperationLayoutBinding.inflate(inflater, container, false)
        initToolbarWithArrow(this, binding.toolbar)
        setHasOptionsMenu(true)
        creditDataViewModel = ViewModelProvider(this).get(CreditViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initCards()
    }

    private fun initViews() {
        title = requireArguments().getString("title", "")
        binding.toolbar.title = title
        isPogash = requireArguments().getBoolean("isPogash")
        maxAmount = requireArguments().getString("maxAmount", "0")
        loanId = requireArguments().getString("loanId", "-1")
        operId = requireArguments().getString("operId", "")
        // The insurance lines appear only when a non-empty insurance_percent is passed, and it
        // must parse as a Double; otherwise both labels are hidden, which also disables the
        // recalculation in afterTextChanged.
        if (arguments?.getString("insurance_percent") != null && arguments?.getString("insurance_percent").toString().isNotEmpty()) {
            insurancePercentStr = arguments?.getString("insurance_percent").toString()
            insurancePercent = insurancePercentStr.toDouble()
            setTextInsurance("0", "0")
        } else {
            binding.textAfterInsuranceAmount.visibility = View.GONE
            binding.textInsurancePercent.visibility = View.GONE
        }
        // maxAmount is read as a whole number and cut to its first hundredth by integer division:
        // "1234567" becomes 12345 and the remainder is dropped.
        binding.textAvailableAmount.text = App.formatMoney(((maxAmount.toLong() / 100).toString()))
        binding.choosePayment.setOnClickListener(this)
        binding.buttonPogasheniya.setOnClickListener(this)
        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Visibility is the flag here, set once in initViews from whether an insurance
                // percent exists.
                if (binding.textAfterInsuranceAmount.visibility == View.VISIBLE) {
                    if (s.toString().isNotEmpty()){
                        // Split the entered amount into the insurance fee and the sum credited to the card
                        val amountInsurance =
                            (((s.toString().replace(" ", "").toDouble()) * insurancePercent) / 100)
                        val amountToCard = (s.toString().replace(" ", "")
                            .toDouble()) - amountInsurance
                        setTextInsurance(
                            amountInsurance.toString(),
                            amountToCard.toLong().toString()
                        )
                    }else
                        setTextInsurance("0","0")
                }
            }
        })
    }

    /**
     * Both labels are rebuilt from scratch with the current insurancePercentStr, so "0", "0"
     * resets them to a zero split.
     */
    private fun setTextInsurance(amountInsurance: String, amountToCard: String) {
        binding.textInsurancePercent.text =
            getString(R.string.insurance_amount) + " " + insurancePercentStr + "% : " + App.formatMoney(
                amountInsurance
            ) + " " + "сум"
        binding.textAfterInsuranceAmount.text =
            getString(R.string.credited_amount_to_card) + " " + App.formatMoney(amountToCard) + " сум"
    }

    private fun initCards() {
        // Each emission replaces the card list, and the default card ('Y') becomes the sender,
        // overwriting any card picked by hand; if several are marked default, the last one wins,
        // and if none is, senderCard stays unchanged.
        vm.uzcards.observe(viewLifecycleOwner) {
            cards = it
            for (card in cards) {
                if (card.isDefault == 'Y') {
                    senderCard = card
                    clientID = card.clientId.toString()
                    binding.tvCardNumber.text = senderCard?.cardNumber!!.formatCardHideCenter()
                    binding.headerCardName.text = senderCard?.cardName!!
                }
            }
        }
    }

    private fun checkForBalance() {
        val isEmptyEditText =
            view!!.findViewById<CurrencyEditTextForTransfer>(R.id.editTextAmount).editableText.toString() == ""
        if (isEmptyEditText) {
            showSnackBar("Please enter amount!", true)
        } else {
            amount = view!!.findViewById<CurrencyEditTextForTransfer>(R.id.editTextAmount).editableText.toString()
                .replace(" ", "").toDouble()
            if (cardBalance.isNotEmpty()) {
                val cardBalance = cardBalance.toDouble()
                view!!.findViewById<LinearLayoutCompat>(R.id.button_pogasheniya).isEnabled =
                    cardBalance >= amount!!
            } else {
                view!!.findViewById<LinearLayoutCompat>(R.id.button_pogasheniya).isEnabled = false
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.choose_payment -> {
                // The dialog gets the same card list that initCards stored, so it shows nothing
                // until HomeVM has emitted.
                dialog = BottomCardsDialog(
                    callback = this,
                    name = requireContext().getString(R.string.header_choose_card),
                    f = true,
                    uzCards = cards
                )
                dialog?.show(childFragmentManager, "bottom_card_dialog")
            }
            R.id.button_pogasheniya -> {
                // Spaces inserted by the currency field are removed before validating; an empty
                // entry or one like "0" fails the > 0 check and shows amount_error.
                val amount = binding.editTextAmount.text.toString().replace(" ", "")
                if (senderCard == null)
                    showSnackBar(getString(R.string.header_choose_card), true)
                else if (amount.isNotEmpty() && amount.toDouble() > 0) {
                    // The amount sent to the server is cleaned separately by
                    // FormatUtil.noSpaceNoComma, and the card is passed by its full number rather
                    // than the masked one shown on screen.
                    creditDataViewModel.executeMobileCreditOperation(
                        loanId,
                        operId,
                        FormatUtil.noSpaceNoComma(binding.editTextAmount.text.toString()),
                        senderCard!!.cardNumber,
                        this,
                        this
                    )
                } else
                    showSnackBar(getString(R.string.amount_error), true)
            }
            R.id.block_item_card -> {
                // Card rows carry their Card object under the tag_card key; choosing one replaces
                // the default picked in initCards and then closes the sheet.
                senderCard = v.getTag(R.id.tag_card) as Card
                binding.tvCardNumber.text = senderCard?.cardNumber!!.formatCardHideCenter()
                binding.headerCardName.text = senderCard?.cardName
                dialog?.dismiss()
            }
        }
    }

    /**
     * The argument is ignored, and the success screen is opened before the shared flag is cleared.
     */
    override fun getCreditOperations(any: Any) {
        goto_(this, R.id.successFragment)
        // My loans loads its lists again, with the loan's new debt
        creditViewModel.hasData = false
    }
}
