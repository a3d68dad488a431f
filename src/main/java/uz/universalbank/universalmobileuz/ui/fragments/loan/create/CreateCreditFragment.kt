/*
 * Runs one screen in two modes: opening a mobile credit when the "type" argument is "create", and
 * a loan calculator otherwise. The JSON CreditGroupTypes in the arguments is handed to a
 * fragment-scoped CreditViewModel, which emits the initial CreateCreditData. Picking a term, a
 * rate or (in create mode) a card edits that one createCreditData object and, once a card is set,
 * asks the presenter for the card's available amount. The open button sends either an application,
 * after checking the amount against that limit, or a calculation request. Replies come back
 * through responseMessage or errorMessage keyed by DB_TYPES: an application result triggers
 * takeCredit, whose success leads to the success screen, and a calculation result leads to the
 * graph screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.create

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.CreateCreditFragmentBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditPresenter
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.AvailableAmountResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CalculateMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreateCreditData
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreatedMobileCreditResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGroupTypes
import uz.universalbank.universalmobileuz.ui.fragments.qr_payment.BottomSheetCodeAndName
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

/**
 * The fragment is both the presenter's MvpView and a BaseInterface, so server replies and dialog
 * picks reach it through the override methods at the end.
 */
class CreateCreditFragment : BaseFragment(), BaseInterface, View.OnClickListener,MvpView {

    private var creditPresenter : CreditPresenter<MvpView>? =null
    var senderCard: Card? = null
    private val vm: HomeVM by sharedViewModel()
    private var cards: List<Card> = arrayListOf()
    private var clientID: String = ""
    private val baseManager: BaseManager by inject()
    /**
     * This is the fragment's own LiveData, posted after each available-amount reply; it is a
     * different object from the same-named LiveData in CreditViewModel that initViews observes.
     */
    var createCreditMutableLiveData = MutableLiveData<CreateCreditData>()

    /**
     * Scoped to this fragment through ViewModelProviders.of(this), unlike creditViewModel on the
     * next line, which is shared with the activity and so outlives this screen.
     */
    lateinit var creditDataViewModel: CreditViewModel
    private val creditViewModel by sharedViewModel<CreditViewModel>()
    lateinit var creditGroupTypes: CreditGroupTypes
    /**
     * The request state for every call below; the view model's emission replaces the whole object,
     * so fields set on the previous instance do not carry over.
     */
    lateinit var createCreditData: CreateCreditData
    lateinit var binding: CreateCreditFragmentBinding
    private var dialog: BottomCardsDialog? = null

    /**
     * Only "create" enables card choice and opening; every other value, including a missing
     * argument read as "", runs the calculator branch.
     */
    private lateinit var type: String
    private lateinit var termList: ArrayList<AllServiceLists>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreateCreditFragmentBinding.inflate(inflater, container, false)
        changeToolbarFont(binding.toolbar)
        initToolbarWithArrow(this,binding.toolbar)
        binding.choosePayment.setOnClickListener(this)
        setHasOptionsMenu(true)
        // The presenter must exist before any click can reach it, so it is built here, before the
        // view is returned.
        initMVP()
        return binding.root
    }

    private fun initMVP()
    {
        creditPresenter = CreditPresenter(baseManager)
        creditPresenter?.onAttach(this)
        creditPresenter?.setBaseInterface(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

    }

    private fun initViews() {

        type = requireArguments().getString("type", "")

        if (type == "create") {
            binding.toolbar.setTitle(R.string.create_credit)
            // Stays locked until an available-amount reply enables it, so no amount can be typed
            // before a card and product are known.
            binding.editTextAmount.isEnabled = false
        } else {
            binding.toolbar.setTitle(R.string.calculator)
            binding.choosePayment.visibility = View.INVISIBLE
            binding.textAvailableAmount.visibility = View.INVISIBLE
            binding.textAvailableAmountTxt.visibility = View.INVISIBLE
            binding.som.visibility = View.INVISIBLE
            val fromFile = "0123456789"
            val fromFile1 = " $fromFile"
            // The leading space lets grouped input like "1 500 000" be typed; spaces are stripped
            // by noSpaceNoComma before the amount is sent.
            binding.editTextAmount.keyListener=DigitsKeyListener.getInstance(fromFile1);
        }


        // If several cards are marked default, the last one wins; this does not fill
        // createCreditData.card_number, so opening still needs a card picked from the dialog.
        vm.uzcards.observe(viewLifecycleOwner, {
            cards = it
            it.forEach { card ->
                if (card.isDefault == 'Y') {
                    senderCard = card
                    clientID = card.clientId.toString()
                    binding.headerCardName.text = this.getString(R.string.header_choose_card)
                }
            }
        })

        creditDataViewModel = ViewModelProviders.of(this).get(CreditViewModel::class.java)
        val operationType = object : TypeToken<CreditGroupTypes>() {}.type

        val dataTemp = requireArguments().getString("data")
        creditGroupTypes = Gson().fromJson(dataTemp, operationType)
        createCreditData = CreateCreditData()

        // Registered before getCreateData runs, so the data it produces is received here; progress
        // is hidden and, in create mode only, product, rate and term are shown.
        creditDataViewModel.createCreditMutableLiveData.observe(viewLifecycleOwner) {
            hideProgress()
            createCreditData = it

            if (type == "create") {
                binding.productName.text = createCreditData.product_name
                binding.editTextPercent.setText(createCreditData.percent)
                binding.editTextCreditDate.setText(createCreditData.period)
            }

        }
        creditDataViewModel.getCreateData(creditGroupTypes,createCreditData)

        binding.editTextPercent.setOnClickListener(this)
        binding.editTextCreditDate.setOnClickListener(this)
        binding.buttonOpenCredit.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            //button choose card clicked
            R.id.choosePayment -> {
                // The fragment is passed as the dialog's click listener; a tapped card row comes
                // back to this method as block_item_card, with its Card stored under tag_card.
                dialog = BottomCardsDialog(this,this.getString(R.string.header_choose_card),cards,true)
                dialog!!.show(childFragmentManager,"bottom_card_dialog")
            }

            //after clicked card`s item
            R.id.block_item_card -> {
                val item: Card = v.getTag(R.id.tag_card) as Card
                senderCard = item
                binding.tvCardNumber.text = formatCardHideCenter(item.cardNumber)
                binding.headerCardName.text = senderCard?.cardName
                dialog?.dismiss()
                // Picking a card is the only place the request gets a card number, which both the
                // limit request and the open request need.
                createCreditData.card_number=item.cardNumber
                createCreditData.balance=item.balance.toString()
                binding.buttonOpenCredit.isEnabled=true
                showProgress("")
                val map = HashMap<String, String>().apply {
                    put("card_number",createCreditData.card_number )
                    put("product_id",createCreditData.product_id)
                }
                // The reply lands in responseMessage, which stores the limit and unlocks the
                // amount field.
                creditPresenter?.getAvailableAmountCredit(map)


            }
            R.id.editTextCreditDate -> {
                // termList is read right after this call, so listForSpinner must run the callback
                // before it returns; otherwise the lateinit read fails.
                creditDataViewModel.listForSpinner(creditGroupTypes.credit_products, "date",object : BaseInterface{
                    override fun getCreditOperations(any: Any) {
                        termList = any as ArrayList<AllServiceLists>
                    }
                })
                val bsCodeName = BottomSheetCodeAndName()
                val args = Bundle()
                args.putSerializable("list",termList)
                bsCodeName.arguments = args
                bsCodeName.setUpListener( object : BaseInterface{
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        // In the term list, name holds the period and code the rate; addition
                        // carries the product id, so a pick also switches product.
                        createCreditData.period=allServiceLists.name.toString()
                        createCreditData.percent=allServiceLists.code.toString()
                        createCreditData.product_id=allServiceLists.addition.toString()
                        showPickedProduct()
                    }
                })
               bsCodeName.show(childFragmentManager,bsCodeName.tag)
            }
            R.id.editTextPercent -> {
                creditDataViewModel.listForSpinner(creditGroupTypes.credit_products, "percent",object : BaseInterface{
                    override fun getCreditOperations(any: Any) {
                        termList = any as ArrayList<AllServiceLists>
                    }
                })
                val bsCodeName = BottomSheetCodeAndName()
                val args = Bundle()
                args.putSerializable("list",termList)
                bsCodeName.arguments = args
                bsCodeName.setUpListener( object : BaseInterface {
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        // The rate list swaps the roles: name is the rate and code the period.
                        createCreditData.percent = allServiceLists.name.toString()
                        createCreditData.period = allServiceLists.code.toString()
                        createCreditData.product_id = allServiceLists.addition.toString()
                        showPickedProduct()
                    }
                })
                bsCodeName.show(childFragmentManager,bsCodeName.tag)
            }

            R.id.buttonOpenCredit -> {
                if (type == "create") {
                    // With no card or no amount typed, the button does nothing and shows no
                    // message.
                    if (createCreditData.card_number.isNotEmpty() && binding.editTextAmount.text.toString().isNotEmpty()) {
                        // Both sides lose spaces and commas before comparison, e.g. typed "1 500
                        // 000" against availableAmount "2000000" gives 1500000 <= 2000000 and the
                        // request is sent.
                        if (BigDecimal(
                                FormatUtil.noSpaceNoComma(
                                    binding.editTextAmount.text.toString()
                                )
                            ) <= BigDecimal(FormatUtil.noSpaceNoComma(createCreditData.availableAmount))
                        ) {
                            val map = HashMap<String, String>().apply {
                                put("card_number",createCreditData.card_number )
                                put("product_id",createCreditData.product_id)
                                put("amount", FormatUtil.noSpaceNoComma(binding.editTextAmount.text.toString()))
                            }
                            // Opening is two requests: this creates the application, and its reply
                            // starts takeCredit in responseMessage.
                            creditPresenter?.openCredit(map)
                        } else {
                            val errorMessage = this.getString(R.string.limit_over_title)
                            showSnackBar(errorMessage,true)
                        }
                    }
                } else {
                    // The calculator needs only the amount and the current product_id; no card is
                    // involved.
                    if(binding.editTextAmount.text.toString().isNotEmpty()) {
                            Log.d("===t", type)
                        val map = HashMap<String, String>().apply {
                            put("sum_all", FormatUtil.noSpaceNoComma(binding.editTextAmount.text.toString()))
                            put("product_id", createCreditData.product_id)
                        }
                        showProgress()
                        creditPresenter?.calculateCredit(map)
                    }
                }
            }
        }
    }

    /** Shows the picked term and rate; with a card chosen, asks what the picked product lends on it. */
    private fun showPickedProduct() {
        binding.editTextCreditDate.setText(createCreditData.period)
        binding.editTextPercent.setText(createCreditData.percent)
        if (createCreditData.card_number.isNotEmpty()) {
            showProgress("")
            creditPresenter?.getAvailableAmountCredit(hashMapOf("card_number" to createCreditData.card_number, "product_id" to createCreditData.product_id))
        }
    }

    /**
     * Callback forms of the presenter calls; the argument must be a HashMap of request fields, or
     * the cast throws.
     */
    override fun checkForCreditAmount(any: Any) {
        creditPresenter?.getAvailableAmountCredit(any as HashMap<String, String>)
    }

    override fun createCreditMobileApplication(any: Any) {
        creditPresenter?.openCredit(any as HashMap<String, String>)
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Progress is hidden first, so every reply type ends the spinner whichever branch runs.
        hideProgress()
      when(pipeLineResponse.dbTypes){
          DB_TYPES.GET_MOBILE_CREDIT_AVAILABLE_AMOUNT->{
              val availableAmountResult=pipeLineResponse.result as AvailableAmountResult
              // Integer division by 100 drops the last two digits, e.g. a server amount of
              // 150000075 is stored and shown as 1500000.
              createCreditData.availableAmount=(availableAmountResult.amount.toLong()/100).toString()
              createCreditMutableLiveData.postValue(createCreditData) // update data after available amount
              binding.textAvailableAmount.text= (availableAmountResult.amount.toLong()/100).toString()
              binding.editTextAmount.isEnabled=true
          }
          DB_TYPES.CREATE_MOBILE_CREDIT_APPLICATION->{
              val createdMobileCreditResult=pipeLineResponse.result as CreatedMobileCreditResult
              // The loan_id from the created application is what the second step, takeCredit,
              // needs.
              creditPresenter?.takeCredit(createdMobileCreditResult.loan_id)
          }
          DB_TYPES.TAKE_MOBILE_CREDIT->{
              goto(R.id.successFragment)
              // My loans loads its lists again, with the new loan
              creditViewModel.hasData = false
          }
            DB_TYPES.CALC_MOBILE_CREDIT->{
                val mobileCreditResult=pipeLineResponse.result as CalculateMobileCreditResult
                val data= mobileCreditResult.operations
                // The schedule is passed on as JSON, with type "calculated" so the graph screen
                // can tell it came from this calculator.
                val bundle = bundleOf("type" to "calculated", "data" to Gson().toJson(data))
                goto(R.id.creditGraphFragment,bundle)
            }
          else -> {}
      }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(pipeLineResponse.message.toString(),true)
        // Any failed request resets the limit to "0" and, in create mode, locks the amount field, so
        // after an error only an amount of 0 passes the limit check until a card is picked again.
        createCreditData.availableAmount="0"
        if (type == "create") binding.editTextAmount.isEnabled=false
    }
}
