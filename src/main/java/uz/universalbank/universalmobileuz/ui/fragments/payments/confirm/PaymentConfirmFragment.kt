/*
 * Shows a read-only summary of one payment, lets the user choose the source card, submits the
 * payment and can save it as a template. onCreate decodes the service, its parameter list and a
 * key-value list from JSON arguments. onViewCreated draws a row per visible read-only parameter,
 * follows the shared card list for the default card and attaches the presenter. The Continue click
 * builds the required key-value pairs and sends them. The CREATE_PAYMENT reply then requests
 * details for the transaction, and a PRINT_CHECK reply navigates to the result screen with
 * everything packed into a bundle.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.confirm

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CreatePaymentResponse
import uz.universalbank.universalmobileuz.base.models.payment.CheckResponse
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.models.payment.PaymentParams
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentPaymentConfirmBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.dialogs.TemplateNameDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class PaymentConfirmFragment : BaseFragment(), View.OnClickListener, BaseInterface, PaymentConfirmMvpView {

    private val vmCards by sharedViewModel<HomeVM>()
    private var binding: FragmentPaymentConfirmBinding? = null
    private var presenter: PaymentConfirmPresenter<PaymentConfirmMvpView>? = null
    private var paymentService: PaymentService? = null
    private var proxy: HttpProxyCacheServer? = null
    private val manager by inject<BaseManager>()
    /**
     * Drives both the drawn rows and the request body; items are mutated in place when Continue
     * strips the provider account.
     */
    private var paramsList: List<PaymentParams> = mutableListOf()
    /**
     * Rebuilt from scratch on every Continue click and later serialized into the result bundle
     * under "params".
     */
    private var params = mutableListOf<KeyValue>()
    private var dialog: BottomCardsDialog? = null
    /**
     * Taken from the AMOUNT parameter while rows are drawn; it is 0.0 when the value is blank or
     * not a number.
     */
    private var amount = 0.0
    private var dialogTemp: TemplateNameDialog? = null
    private var cardBalance = ""
    /**
     * Empty until the card list delivers a default card or the user picks one; it is sent as the
     * CARD_NUMBER value.
     */
    private var cardNumber = ""
    private var keyValueList: List<KeyValue> = mutableListOf()
    private val vmHome by sharedViewModel<HomeVM>()
    /**
     * Set by the CREATE_PAYMENT reply; the PRINT_CHECK branch reads it, so that reply must come
     * first or access throws.
     */
    lateinit var resp: CreatePaymentResponse
    var bundle = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so paramsList and paymentService are ready when drawView runs
        // in onViewCreated.
        init()
    }

    private fun init() {
        presenter = PaymentConfirmPresenter(manager)
        proxy = App().getProxy(requireContext())
        // Without arguments the lists stay empty and paymentService stays null.
        arguments?.let {
            paymentService = Gson().fromJson(it.getString("payment_service"), PaymentService::class.java)
            // A TypeToken is needed because the element type of a generic List is erased at
            // runtime.
            paramsList = Gson().fromJson(
                it.getString("extra_payment_params"),
                object : TypeToken<List<PaymentParams>>() {}.type
            )
            keyValueList = Gson().fromJson(it.getString("keyValue"), object : TypeToken<List<KeyValue>>() {}.type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentConfirmBinding.inflate(inflater, container, false)
        initToolbarWithArrow(binding?.toolbar)
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initMvp runs before the click listeners are attached, so the presenter is attached
        // before any request can be sent.
        initView()
        observeViewModel()
        initMvp()
        drawView()
        setOnClickListeners()
    }

    private fun observeViewModel() {
        // Fires again on every card list update and overwrites a card picked by hand. If several
        // cards are flagged default, the last one wins; if none is, the header keeps its layout
        // text.
        vmCards.uzcards.observe(viewLifecycleOwner, {
            for (card in it) {
                if (card.isDefault == 'Y') {
                    binding?.headerSumCard?.text = card.cardName
                    binding?.tvSumCard?.text = formatCardHideCenter(card.cardNumber)
                    cardBalance = card.balance.toString()
                    cardNumber = card.cardNumber
                }
            }
        })
    }

    private fun initMvp() {
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    private fun setOnClickListeners() {
        binding?.btnContinue?.setOnClickListener(this)
        binding?.block?.setOnClickListener(this)
        binding?.bookmarkContainer?.setOnClickListener(this)
    }

    private fun initView() {
        binding?.serviceName?.text = paymentService?.nameIndex
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                showProgress()
                // Reset so that a repeated click does not append duplicate pairs.
                params = mutableListOf()
                for (item in paramsList) {

                    // Provider account is sent without '+' and whitespace
                    if (item.code == "PROVIDER_ACC") {
                        // For example "+12 34 56" becomes "123456"; because the item itself
                        // changes, the stripped value also reaches the result bundle.
                        item.def_value = item.def_value.replace("+", "").replace("\\s".toRegex(), "")
                    }

                    val keyValue = KeyValue()
                    // Optional parameters are left out of the request entirely.
                    if (item.is_required == "Y") {
                        // The card number comes from the selected card, not from the parameter's
                        // default value.
                        if (item.code == "CARD_NUMBER") {
                            keyValue.code = "CARD_NUMBER"
                            keyValue.value = cardNumber
                            keyValue.name = item.name
                            params.add(keyValue)
                            continue
                        }
                        keyValue.name = item.name
                        keyValue.code = item.code
                        keyValue.value = item.def_value
                        params.add(keyValue)
                    }
                }
                val map = hashMapOf<String, Any>().apply {
                    // The !! throws if the arguments carried no payment service.
                    put("contract_id", paymentService?.contract_id!!)
                    put("key_value", params)
                }
                presenter?.sendPaymentConfirmRequest(map)

            }
            // Item clicks inside BottomCardsDialog reach this handler because the fragment is
            // passed to the dialog as its listener; each item carries its Card under
            // R.id.tag_card.
            R.id.block_item_card -> {
                dialog?.dismiss()
                val card = v.getTag(R.id.tag_card) as Card
                binding?.headerSumCard?.text = card.cardName
                binding?.tvSumCard?.text = formatCardHideCenter(card.cardNumber)
                cardNumber = card.cardNumber
            }
            R.id.block -> {
                dialog = BottomCardsDialog(
                    this,
                    getString(R.string.header_choose_card),
                    vmCards.uzcards.value!!
                )
                dialog?.show(childFragmentManager, "cards_dialog")
            }
            // Clicked from TemplateNameDialog. The template stores keyValueList from the
            // arguments, not the pairs rebuilt on Continue.
            R.id.rename_tv -> {
                Log.d("======", "saveTEMPConfirm")
                val hashMap = hashMapOf<String, Any>().apply {
                    put("contract_id", paymentService!!.contract_id)
                    put("detail_code", paymentService!!.payment_detail_code)
                    put("name", dialogTemp!!.getName())
                    put("keyValues", keyValueList)
                }
                presenter?.saveTemplateRequest(hashMap)
            }
            R.id.bookmark_container -> {
                // A new dialog is created on each click, and dialogTemp always points at the
                // latest one.
                dialogTemp = TemplateNameDialog(this)
                dialogTemp?.show(childFragmentManager, "TAG")
            }
        }
    }

    private fun drawView() {
        for (item in paramsList) {

            val parentParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Width 0 with equal weights makes the label and the value split the row evenly.
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.weight = 0.1f

            val layout = LinearLayout(context)
            layout.layoutParams = parentParams
            layout.setPadding(0, dpToPx(12), 0, dpToPx(0))
            layout.gravity = Gravity.CENTER_VERTICAL


            val txt = TextViewRegular(requireContext())
            txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_text))
            txt.textSize = 16f
            txt.layoutParams = params
            // A blank name gives an empty label; otherwise the name gets a colon and trailing
            // spaces.
            txt.text = if (item.name.trim { it <= ' ' }.isNotEmpty()) "${item.name}:     " else ""
            val txtValue = TextViewMedium(requireContext())
            txtValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_text))
            txtValue.layoutParams = params
            txtValue.textSize = 16f

            // The check ignores case, so "fio" and "Fio" also take the name-splitting path.
            if (!item.code.equals("FIO", ignoreCase = true)) {
                if (item.code == "AMOUNT") {
                    // Only trimming happens before parsing, so "1 000" yields null and falls back
                    // to 0.0.
                    amount = item.def_value.trim().toDoubleOrNull() ?: 0.0
                    txtValue.text = App.formatMoney(if (item.def_value.trim { it <= ' ' }.isNotEmpty()) item.def_value else "")
                } else {
                    txtValue.text = if (item.def_value.trim { it <= ' ' }.isNotEmpty()) item.def_value else ""
                }
            } else {
                // Separate joined name parts: a space before each uppercase letter following a lowercase one
                val regex = "(\\p{Ll})(\\p{Lu})"
                // For example "AbcDef" becomes "Abc Def", while "ABC" is left unchanged.
                txtValue.text = item.def_value.replace(regex.toRegex(), "$1 $2")
            }

            // The text is computed for every item, so amount is set even when its row stays
            // hidden.
            if (item.code != "CARD_NUMBER" && item.is_visible == "Y" && item.is_read_only == "Y") {
                layout.addView(txt)
                layout.addView(txtValue)
                binding?.content?.addView(layout)
            }
        }
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // For example 12 dp at density 2.75 gives 33 px after rounding.
        return (dp * density).roundToInt()
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // With a null message the progress is hidden and nothing is shown.
        if (pipeLineResponse.message != null) {
            showSnackBar(pipeLineResponse.message.toString())
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Progress stays visible through CREATE_PAYMENT until PRINT_CHECK or an error hides it;
        // other response types are ignored.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.CREATE_PAYMENT -> {
                resp = pipeLineResponse.result as CreatePaymentResponse
                vmHome.shouldUpdate = true
                // Marks the shared HomeVM as stale before the detail request goes out.
                presenter?.getPaymentDetails(resp.transactID)
            }
            DB_TYPES.PRINT_CHECK -> {
                hideProgress()
                val result = pipeLineResponse.result as CheckResponse
                // The currency is fixed to "UZS", and the service and parameters are re-serialized
                // so the next screen can rebuild the payment.
                bundle = bundleOf(
                    "type" to "payment",
                    "success_header" to getString(R.string.payment_successfully),
                    "success_amount" to resp.amount,
                    "success_currency" to "UZS",
                    "success_transact_id" to resp.transactID,
                    "sender_card_number" to cardNumber,
                    "payment_service" to Gson().toJson(paymentService),
                    "extra_payment_params" to Gson().toJson(paramsList),
                    "params" to Gson().toJson(params),
                    "check" to Gson().toJson(result.checks),
                )
                gotoWithTransition(R.id.transferFinishedFragment, bundle)
            }
            DB_TYPES.SAVE_PAYMENT_TEMPLATE -> {
                hideProgress()
                // The Toast is shown only after the template dialog has been closed.
                dialogTemp?.dismiss()
                Toast.makeText(context, getString(R.string.template_saved), Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached with the view and re-attached in initMvp if the view is
        // recreated, while init in onCreate is not run again.
        presenter?.onDetach()
    }
}
