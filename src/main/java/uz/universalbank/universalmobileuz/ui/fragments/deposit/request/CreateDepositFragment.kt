/*
 * Opens a new deposit for the user: it takes a Deposit passed as JSON in the arguments, lets the
 * user pick a funding card and a deposit term in bottom dialogs, checks the amount against the
 * term's minimum, and sends the request through DepositInputPresenter. onCreateView parses the
 * deposit, wires the click listeners and attaches the presenter. onViewCreated then observes the
 * shared HomeVM card list to preselect the default card. Both dialogs report their picks back
 * through onClick, which updates senderCard and deposit.chosenTypePos, and the presenter answers
 * through errorMessage and responseMessage.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.request

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentCreateDepositBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.dialogs.DepoTypesDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsVM
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.extensions.durationAsString
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.getCurrencyName
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

class CreateDepositFragment : BaseFragment(), View.OnClickListener, BaseInterface, MvpView {

    /**
     * Written only by areInputsValid, so it keeps the last successfully parsed field value between
     * validations.
     */
    private var amount: Double = 0.0
    private var cards: List<Card> = ArrayList()
    /**
     * Set when a deposit type is chosen, with -1 for the no-limit case; areInputsValid declares
     * its own local minSum from the type's text instead of reading this field.
     */
    private var minSum: Int = 0
    private var clientID = ""
    private lateinit var binding: FragmentCreateDepositBinding
    private lateinit var dialog: BottomCardsDialog
    private lateinit var deposit: Deposit
    private lateinit var dialogDepositType: DepoTypesDialog
    /**
     * Stays uninitialized until the observer finds a default card or the user picks one; the
     * open-deposit click checks isInitialized before using it.
     */
    lateinit var senderCard: Card
    private val vm by sharedViewModel<HomeVM>()
    private val vmdepo by sharedViewModel<DepositsVM>()
    private val manager: BaseManager by inject()
    private lateinit var presenter: DepositInputPresenter<MvpView>
    private val vmHome by sharedViewModel<HomeVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateDepositBinding.inflate(inflater, container, false)
        // The fragment must be opened with an "extra_deposit" argument, because validation, the
        // type dialog and the request all read deposit.
        if (arguments != null) {
            deposit = Gson().fromJson(
                requireArguments().getString("extra_deposit"),
                Deposit::class.java
            )
        }
        initToolbar(this, binding.toolbar)
        setHasOptionsMenu(true)
        setOnClickListeners()
        // The presenter is attached here, before any click can reach it, and detached in
        // onDestroyView.
        initMvp()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchUzCardDeposit()
    }

    private fun fetchUzCardDeposit() {
        // Each emission replaces the card list and rescans it, so it also overwrites a card the
        // user picked by hand. If several cards are marked 'Y' the last one wins, and if none is,
        // senderCard keeps its previous state.
        vm.uzcards.observe(viewLifecycleOwner, {
            cards = it
            for (card: Card in it) {
                if (card.isDefault == 'Y') {
                    senderCard = card
                    clientID = card.clientId.toString()
                    binding.tvCardNumber.text = senderCard.cardNumber.formatCardHideCenter()
                    binding.headerCardName.text = senderCard.cardName
                }
            }
        })
    }

    /**
     * Example: the type's minSum is "100000" and the field shows "150 000"; the spaces are
     * stripped, 150000.0 passes, and the error is cleared. A minSum that does not start with a
     * digit skips every check and returns true.
     */
    private fun areInputsValid(): Boolean {
        var validateFlag = true
        // The position comes from the deposit as passed in until the type dialog changes it.
        val depositType = deposit.depositTypes[deposit.chosenTypePos]
        if (depositType.minSum.isEmpty()) {
            validateFlag = false
            binding.amount.error = getString(R.string.field_required)
        } else {
            if (depositType.minSum.isNotEmpty() && depositType.minSum[0].isDigit()) {
                val minSum = depositType.minSum.toDouble()
                if (binding.amount.editableText.toString().isNotEmpty()) {
                    amount =
                        binding.amount.text.toString().replace(Regex.fromLiteral(" "), "").toDouble()
                } else {
                    validateFlag = false
                    binding.amountLayout.error =
                        getString(R.string.min_amount2) + " $minSum " + getCurrencyName(
                            context,
                            deposit.currencyName
                        )
                }
                // With an empty field, amount keeps its last parsed value, so the empty field is
                // rejected before the amount is compared.
                if (!validateFlag || amount < minSum) {
                    validateFlag = false
                    binding.amountLayout.error =
                        getString(R.string.min_amount2) + " $minSum " + getCurrencyName(
                            context,
                            deposit.currencyName
                        )
                } else {
                    binding.amountLayout.error = null
                }
            }
        }
        return validateFlag
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.block_item_card -> {
                // Card rows from BottomCardsDialog carry their Card under R.id.tag_card. The
                // dialog field exists only after the card_number branch has created it.
                senderCard = v.getTag(R.id.tag_card) as Card
                binding.tvCardNumber.text = senderCard.cardNumber.formatCardHideCenter()
                binding.headerCardName.text = senderCard.cardName
                dialog.dismiss()
            }

            R.id.btn_open_deposit -> {
                if (!::senderCard.isInitialized) {
                    showSnackBar(getString(R.string.header_choose_card))
                } else if (areInputsValid()) {
                    Log.d("===", "btn_click")
                    showProgress()
                    val hashMap = HashMap<String, String>()
                    hashMap["card_number"] = senderCard.cardNumber
                    // The sum is sent as typed, spaces included; only validation parses a stripped
                    // copy.
                    hashMap["sum"] = binding.amount.text.toString()
                    // The client id comes from the stored client info, not from the chosen card.
                    hashMap["client_id"] = getClientID()
                    hashMap["deposit_type"] =
                        deposit.depositTypes[deposit.chosenTypePos].depositType
                    presenter.openDeposit(hashMap)
                }
            }
            R.id.card_number -> {
                dialog = BottomCardsDialog(
                    this,
                    requireContext().getString(R.string.header_choose_card),
                    cards,
                    true
                )
                dialog.show(childFragmentManager, "bottom_card_dialog")
            }
            R.id.et_date -> {
                dialogDepositType = DepoTypesDialog(this, deposit)
                dialogDepositType.show(childFragmentManager, "deposit_types_dialog")
            }
            // Callback from DepoTypesDialog; the row's tag is the index into depositTypes, and
            // dialogDepositType exists only after the et_date branch opened it.
            R.id.father_depo_type -> {
                dialogDepositType.dismiss()
                val chosen: Int = v.tag as Int
                deposit.chosenTypePos = chosen
                binding.etDate.setText(deposit.depositTypes[chosen].keepingTimeValue)
                binding.createDepositMin.text =
                    FormatUtil.toDecimalFormat(deposit.depositTypes[chosen].minSum)
                binding.amount.createRightSuffix(getCurrencyName(context, deposit.currencyName), 16)
                binding.textSum.text = getCurrencyName(context, deposit.currencyName)
                // This exact text marks a type with no minimum, which hides the minimum hint. Any
                // other value goes through toInt, which throws on text that is not a whole number.
                if (deposit.depositTypes[chosen].minSum == "Без ограничения") {
                    minSum = -1
                    binding.minSumContainer.visibility = View.INVISIBLE
                } else {
                    minSum = deposit.depositTypes[chosen].minSum.toInt()
                    binding.minSumContainer.visibility = View.VISIBLE
                }
                // A type name of "-1" marks an open-ended term, shown with a fixed label instead
                // of a computed duration.
                if (deposit.depositTypes[chosen].depositTypeName == "-1") {
                    binding.etDate.setText("Бессрочный")
                } else {
                    binding.etDate.setText(
                        durationAsString(
                            deposit.depositTypes[chosen],
                            context,
                            deposit.depositTypes[chosen].durationType
                        )
                    )
                }
                // A percent that already contains "%" is shown as it is; otherwise a "%" suffix is
                // added so the sign is not doubled.
                val pc = deposit.depositTypes[chosen].percent.toString()
                if (pc.contains("%", true)) {
                    binding.percent.setText(pc)
                } else {
                    binding.percent.setText(pc)
                    binding.percent.createRightSuffix("%", 5)
                }
            }
        }
    }

    private fun setOnClickListeners() {
        binding.cardNumber.setOnClickListener(this)
        binding.etDate.setOnClickListener(this)
        binding.btnOpenDeposit.setOnClickListener(this)
    }

    // Init mvp
    private fun initMvp() {
        presenter = DepositInputPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    /**
     * The progress indicator is hidden for any failure, but only failures of CREATE_DEPOSIT are
     * shown; their message must be non-null because of the !!.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.dbTypes == DB_TYPES.CREATE_DEPOSIT) {
            showSnackBar(pipeLineResponse.message!!)
        }
    }

    /**
     * On success the app navigates to successFragment with operation "new_item", then clears the
     * DepositsVM view flags.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.dbTypes == DB_TYPES.CREATE_DEPOSIT) {
            val bundle = Bundle()
            bundle.putString("operation", "new_item")
            gotoWithTransition(this, R.id.successFragment, bundle)
            vmdepo.isCurrent = false
            vmdepo.isMyDeposit = false
            vmdepo.isItem = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in initMvp, so the presenter does not call back into a destroyed
        // view.
        presenter.onDetach()
    }

    override fun onStart() {
        // Runs each time the fragment becomes visible again, restoring the toolbar and keeping the
        // drawer locked and the bottom navigation hidden.
        lockDrawer()
        initToolbar(this, binding.toolbar)
        hideBottomNav(this)
        super.onStart()
    }

    private fun getClientID(): String {
        // Reads the CardResponse saved under "client_info" in Paper's default book; the !! throws
        // if nothing is stored there.
        return Paper.book().read<CardResponse>("client_info")!!.clientId.toString()
    }
}
