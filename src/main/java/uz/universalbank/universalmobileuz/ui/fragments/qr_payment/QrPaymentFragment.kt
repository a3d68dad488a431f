/*
 * Runs a two-step payment screen, either for a scanned QR code or, when no QR list is passed, for
 * a form with name, month and amount fields. On view creation, init picks one of two contract and
 * detail-code pairs, seeds SETTLEMENT plus either QR_ID or BUDGET_ACCOUNT, and sends a level-1
 * prepare request through the presenter. The first successful response draws input fields from the
 * returned service details. Next then calls preparePayment, which sends a level-2 request and sets
 * isSecond, so the following success serializes the results with Gson and opens the confirmation
 * screen. The value map, the edit-text lists and paymentService are state shared by the validation
 * and request-building methods.
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import io.paperdb.Paper

import kotlin.math.roundToInt

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.models.payment.PaymentParams
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.models.payment.PreparePaymentResponse
import uz.universalbank.universalmobileuz.base.models.payment.TemplateKeyValue
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentQrPaymentBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.pop
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil

/**
 * Acts as the view for QrPresenter through QrMvp and BaseInterface, and as its own click listener
 * for buttonNext and editTextDate.
 */
class QrPaymentFragment : BaseFragment(), BaseInterface, View.OnClickListener, QrMvp {
    private lateinit var binding: FragmentQrPaymentBinding
    private lateinit var presenter: QrPresenter<QrMvp>
    /**
     * Maps a parameter code to its current value; drawViews fills it from default values, the
     * AMOUNT watcher updates it, and preparePayment reads it.
     */
    private val paymentHashMap: HashMap<String, String> = HashMap()
    private lateinit var params: ArrayList<KeyValue>
    /**
     * Assigned only by a successful prepare response; preparePayment reads it, so reading it
     * before the first response would throw UninitializedPropertyAccessException.
     */
    private lateinit var paymentParamsArrayList: ArrayList<PaymentParams>
    /**
     * Receives only the generated AMOUNT field in drawViews; checkForButton requires its raw text
     * to be non-empty while mainLayout is visible.
     */
    private val editTextList = ArrayList<MaskEditText>()
    /**
     * Holds the three static form fields in form mode only; in QR mode it stays empty, so
     * checkForButton has nothing to check in it.
     */
    private var editTextList2 = ArrayList<TextInputEditText>()
    private var keyValueList = ArrayList<KeyValue>()

    private var level_position: String? = null
    /**
     * Tells responseMessage whether a response answers the level-1 or the level-2 request.
     */
    var isSecond: Boolean = false

    /**
     * Last unformatted amount seen by amountTextWatcher; it stops the watcher from reformatting
     * again when its own replace call fires afterTextChanged.
     */
    private var previousCleanString: String = ""

    private lateinit var amountEditText: MaskEditText
    private lateinit var amountTextInputLayout: TextInputLayout
    private val templateKeyValues = ArrayList<TemplateKeyValue>()
    /**
     * The string bounds are used only in the error text and the numeric ones only in comparisons,
     * so both pairs must change together.
     */
    private val min_amount_string = "500"
    private val max_amount_string = "50000000"
    private val min_amount = 500.0
    private val max_amount = 50000000.0
    private lateinit var list: ArrayList<QrCode>
    /**
     * Filled from the QR entries in init and sent as "account" to the confirmation screen; it
     * stays empty in form mode.
     */
    private var qrId: String = ""
    /**
     * Twelve month entries built in form mode and handed to the bottom sheet when the date field
     * is tapped.
     */
    private var monthList = ArrayList<AllServiceLists>()
    private val vmCards: HomeVM by sharedViewModel()

    private val manager: BaseManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQrPaymentBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()
        this.hideBottomNav()
        this.initToolbarWithArrow(binding.toolbar)
        setHasOptionsMenu(true)
        // The presenter is created here but attached only in onViewCreated.
        presenter = QrPresenter(manager)
        return binding.root
    }

    private fun initMvp() {
        // Must run before init, because init already sends a request through the presenter.
        presenter.onAttach(this)
        presenter.setBaseInterface(this as BaseInterface)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonNext.setOnClickListener(this)
        initMvp()
        init()
    }

    private fun init() {
        // A fresh service object on each init; its contract_id later selects the mode in
        // responseMessage, checkForAmount and preparePayment.
        paymentService = PaymentService()

        val hashMap = HashMap<String, Any>()

        // A serializable "list" argument selects QR mode; without it the screen runs the
        // form-based payment.
        if (arguments?.getSerializable("list") != null) {
            Log.d("===", "args");
            list = requireArguments().getSerializable("list") as ArrayList<QrCode>
            // Takes the value of the entry whose name equals the fixed label; if several match
            // with non-empty values, the last one wins.
            for (qrCode in list) {
                Log.d("TAG", "init: $qrCode")
                if (qrCode.value != null) {
                  if (qrCode.value!!.isNotEmpty())
                      if (qrCode.name == "Уникальный идентификатор QR кода в платежной системе") {
                        qrId = qrCode.value!!
                      }
                }
            }

            // The same contract and detail code are written into the request map below and sent
            // again by preparePayment.
            paymentService.contract_id = 913
            paymentService.icon_name = "ic_qrcode.xml"
            paymentService.payment_detail_code = "MUNIS_9998"

            params = ArrayList()
            val keyValue = KeyValue()
            keyValue.code = "SETTLEMENT"
            keyValue.value = "01"
            params.add(keyValue)

            val keyValue1 = KeyValue()
            keyValue1.code = "QR_ID"
            // qrId stays empty unless the loop above found that entry with a non-empty value.
            keyValue1.value = qrId
            params.add(keyValue1)

            hashMap["contract_id"] = "913"
            hashMap["detail_code"] = "MUNIS_9998"
        } else {
            // In form mode the date field opens the month picker through onClick instead of taking
            // typed input.
            binding.editTextDate.setOnClickListener(this)
            editTextList2 = ArrayList()
            editTextList2.add(binding.editTextBabyFIO)
            editTextList2.add(binding.editTextDate)
            editTextList2.add(binding.editTextAmount)

            val monthNames = arrayOf(
                getString(R.string.jan),
                getString(R.string.feb),
                getString(R.string.march),
                getString(R.string.apr),
                getString(R.string.may),
                getString(R.string.june),
                getString(R.string.july),
                getString(R.string.aug),
                getString(R.string.sep),
                getString(R.string.oct),
                getString(R.string.nov),
                getString(R.string.dec)
            )

            // Index i pairs monthNames[i] with code i + 1, so index 0 gets code "1" and index 11
            // gets code "12".
            val monthCodes = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")

            monthList = ArrayList()
            for (i in 0..11) {
                val monthName = monthNames[i]
                val monthCode = monthCodes[i]
                val allServiceLists = AllServiceLists()
                allServiceLists.name = monthName
                allServiceLists.code = monthCode
                monthList.add(allServiceLists)
            }

            paymentService.contract_id = 1254
            paymentService.icon_name = "ic_qrcode.png"
            paymentService.payment_detail_code = "MUNIS_0202"

            params = ArrayList()

            val keyValue = KeyValue()
            keyValue.code = "SETTLEMENT"
            keyValue.value = "01"
            params.add(keyValue)

            val keyValue1 = KeyValue()
            keyValue1.code = "BUDGET_ACCOUNT"
            // Form mode needs a "value" argument; if it is missing, the !! throws
            // NullPointerException.
            keyValue1.value = arguments?.getString("value")!!
            params.add(keyValue1)

            hashMap["contract_id"] = "1254"
            hashMap["detail_code"] = "MUNIS_0202"

            // Only form mode uses the static amount field, so its watcher is attached only here.
            amountTextWatcher()

        }

        // Level "1" marks the first prepare step; preparePayment sends level "2" for the same
        // contract.
        hashMap["level_position"] = "1"
        hashMap["keyValueList"] = params
        showProgress()
        presenter.sendPaymentRequest(hashMap)
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Only PREPARE_PAYMENT responses are acted on; any other type is ignored.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.PREPARE_PAYMENT -> {
                if (pipeLineResponse.resultCode == "0") {
                    // The first response only builds the fields; navigation waits for the second
                    // one.
                    if (!isSecond) {
                        paymentParamsArrayList =
                            (pipeLineResponse.result as PreparePaymentResponse).service_details


                        drawViews(paymentParamsArrayList)

                         // In form mode the generated fields are drawn and then hidden, so
                         // checkForButton skips editTextList and only the three static fields
                         // decide the button; the title comes from BUDGET_ACCOUNT_NAME.
                         if (paymentService.contract_id == 1254){
                             binding.textInputBabyFIO.visibility = View.VISIBLE
                             binding.textInputDate.visibility = View.VISIBLE
                             binding.textInputAmount.visibility = View.VISIBLE

                                binding.mainLayout.visibility = View.GONE
                             for (paymentParams in paymentParamsArrayList) {
                                 if (paymentParams.code != null){
                                     if (paymentParams.code!!.isNotEmpty()){
                                         if (paymentParams.code == "BUDGET_ACCOUNT_NAME"){
                                             binding.textPaymentName.text = paymentParams.def_value
                                         }
                                     }
                                 }
                             }
                         }

                    } else {
                        paymentParamsArrayList =
                            (pipeLineResponse.result as PreparePaymentResponse).service_details
                        binding.progressBar.visibility = View.GONE
                        if (pipeLineResponse.resultCode != null && pipeLineResponse.resultCode == "0") {

                            // Carries the title shown on this screen over to the confirmation
                            // screen.
                            paymentService.nameIndex = binding.textPaymentName.text.toString()

                            // Passes the service details, the service and the template values as
                            // Gson JSON, plus qrId, to the confirmation destination.
                            val bundle =
                                bundleOf(
                                    "extra_payment_params" to Gson().toJson(
                                        paymentParamsArrayList
                                    ),
                                    "payment_service" to Gson().toJson(
                                        paymentService
                                    ),
                                    "keyValue" to Gson().toJson(
                                        templateKeyValues
                                    ),
                                    "account" to qrId
                                )
                            // This fragment is popped first and the confirmation screen is opened
                            // after it.
                            this.pop()
                            this.gotoWithTransition(R.id.paymentConfirmFragment, bundle)
                        }
                    }
                } else {
                    this.pop() // something is wrong
                }
            }
            else -> {}
        }
    }

    /**
     * Shows the response message, if any, and pops the screen 2000 ms later; the no-argument
     * Handler posts to the current thread's looper.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        Log.d("===", "Error")
        hideProgress()
        pipeLineResponse.message?.let { showSnackBar(it.toString()) }
        Handler().postDelayed({
            this.pop()
        }, 2000)
    }

    /**
     * Keeps the static amount field formatted. Replacing the text fires afterTextChanged again,
     * but on that pass the cleaned string equals previousCleanString, so the formatting and checks
     * do not repeat.
     */
    private fun amountTextWatcher() {
        binding.editTextAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                val s1 = s.toString()
                // FormatUtil.noSpaceNoComma is applied to the raw text before it is compared and
                // parsed.
                val cleanString = FormatUtil.noSpaceNoComma(s1)

                if (cleanString != previousCleanString) {
                    previousCleanString = cleanString
                    // Values containing "." go through App.formatMoney; whole numbers are parsed
                    // as Long and formatted by FormatUtil.
                    val formatted = if (cleanString.isEmpty()) {
                        ""
                    } else if (cleanString.contains(".")) {
                        App.formatMoney(cleanString)!!
                    } else {
                        FormatUtil.toString(cleanString.toLong())
                    }


                    s!!.replace(0, s.length, formatted)

                    // An empty field only updates the button; a non-empty one is also
                    // range-checked by checkForAmount.
                    if (cleanString.isEmpty()) {
                        binding.buttonNext.isEnabled =
                            (checkForButton())
                    } else {
                        if (cleanString.toDouble() <= 0) {
                            checkForAmount(cleanString.toDouble())
                            binding.buttonNext.isEnabled =
                                (checkForButton())
                        } else checkForAmount(cleanString.toDouble())
                    }
                }
            }
        })
    }

    private fun drawViews(paymentParamsArrayList: List<PaymentParams>) {
        binding.mainLayout.removeAllViewsInLayout()
        val parameterLayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        val parameterEditTextLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The margins are set on a single params object that every row shares.
        parameterLayoutParams.setMargins(0, dpToPx(8), 0, dpToPx(8))


        for (paymentParams in paymentParamsArrayList) {
            val linearLayout = LinearLayout(activity)
            linearLayout.layoutParams = parameterLayoutParams

            // QR_OWNER_NAME supplies the screen title, which is also written under "title" in
            // Paper's default book.
            if (paymentParams.code == "QR_OWNER_NAME") {
                binding.textPaymentName.text = paymentParams.def_value
                Paper.book().write("title",paymentParams.def_value)
            }

            if (paymentParams.param_type == "T" ||
                paymentParams.param_type == "N" ||
                paymentParams.param_type == "F" ||
                paymentParams.param_type == "I"
            ) {

                val textInputLayout = TextInputLayout(
                    ContextThemeWrapper(
                        requireContext(),
                        R.style.Widget_MaterialComponents_TextInputLayout_FilledBox
                    )
                )
                textInputLayout.setBoxBackgroundColor(Color.WHITE)
                textInputLayout.layoutParams = parameterEditTextLayoutParams


                val editText = MaskEditText(requireContext())
                editText.setPadding(dpToPx(16), dpToPx(16), 0, dpToPx(16))

                if (paymentParams.param_type == "T") editText.inputType = InputType.TYPE_CLASS_TEXT
                if (paymentParams.param_type == "N") editText.inputType =
                    InputType.TYPE_CLASS_NUMBER
                if (paymentParams.param_type == "F") editText.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                if (paymentParams.param_type == "I") editText.inputType =
                    InputType.TYPE_CLASS_NUMBER
                editText.imeOptions = EditorInfo.IME_ACTION_DONE

                // Read-only fields are disabled and get a single space, which a default value
                // further down replaces.
                if (paymentParams.is_read_only == "Y") {
                    editText.setText(" ")
                    editText.isEnabled = false
                    editText.imeOptions = EditorInfo.IME_ACTION_DONE
                }


                // The hint falls back to the parameter name when no hint is given.
                if (paymentParams.hint?.isNotEmpty() == true) editText.hint = paymentParams.hint else {
                    if (paymentParams.name?.isNotEmpty() == true) editText.hint = paymentParams.name
                }

                // Defaults are also stored in paymentHashMap, so preparePayment sends them even if
                // the user never edits the field.
                if (paymentParams.def_value != null && paymentParams.def_value!!.isNotEmpty()) {
                    editText.setText(paymentParams.def_value)
                    paymentHashMap[paymentParams.code!!] = paymentParams.def_value!!
                }

                // param_lenght is parsed as an Int; non-numeric text would throw
                // NumberFormatException.
                if (paymentParams.param_lenght != null && paymentParams.param_lenght!!.isNotEmpty())
                    editText.setMaxLength(Integer.parseInt(paymentParams.param_lenght!!))


                editText.setTextColor(Color.BLACK)
                editText.layoutParams = parameterEditTextLayoutParams
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(16).toFloat())

                textInputLayout.addView(editText)

                // The AMOUNT field is kept so checkForAmount can mark errors on it in QR mode and
                // checkForButton can check it.
                if (paymentParams.code == "AMOUNT") {
                    amountTextInputLayout = textInputLayout
                    amountEditText = editText

                    if (paymentParams.def_value != null) {
                        if (paymentParams.def_value!!.isNotEmpty()) {
                            var valueAmount = paymentParams.def_value
                            // A comma separator becomes a dot, so a default of "1500,50" is shown
                            // as "1500.50".
                            if (valueAmount!!.contains(",")) {
                                valueAmount = valueAmount.replace(",".toRegex(), ".")
                            }
                            amountEditText.setText(valueAmount)
                        }
                    }
                    // The input type is reset to plain numbers after the default is set, so a
                    // typed decimal point is not offered even for type F.
                    amountEditText.inputType = InputType.TYPE_CLASS_NUMBER

                    amountEditText.addTextChangedListener(object : TextWatcher {
                        // An empty text only updates the button. Values of zero or below get range
                        // errors and a button update. Positive values are range-checked and, only
                        // in that branch, stored in paymentHashMap.
                        override fun afterTextChanged(s: Editable) {
                            if (s.toString().isEmpty()) {
                                binding.buttonNext.isEnabled =
                                    (checkForButton())
                            } else {
                                if (s.toString().toDouble() <= 0) {
                                    checkForAmount(s.toString().toDouble())
                                    binding.buttonNext.isEnabled =
                                        (checkForButton())
                                } else {
                                    checkForAmount(s.toString().toDouble())
                                    paymentHashMap[paymentParams.code!!] = s.toString()
                                }
                            }
                        }

                        override fun beforeTextChanged(
                            s: CharSequence,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }


                    })

                    // Unlike the other rows, the amount row is never hidden.
                    linearLayout.addView(textInputLayout)

                    editTextList.add(amountEditText)
                } else {
                    // Fields without a default value are hidden
                    if (paymentParams.def_value != null) {
                        if (paymentParams.def_value!!.isEmpty()) {
                            linearLayout.visibility = View.GONE
                        }
                    } else linearLayout.visibility = View.GONE
                    linearLayout.addView(textInputLayout)
                }
            }
            binding.mainLayout.addView(linearLayout)
        }
    }

    /**
     * Uses the static amount layout in form mode and the generated one otherwise, so in QR mode it
     * needs drawViews to have set amountTextInputLayout.
     */
    private fun checkForAmount(amount: Double?) {
        val amountLayout =
            if (paymentService.contract_id == 1254) binding.textInputAmount else amountTextInputLayout
        // Both bounds are inclusive: 500 and 50000000 pass, while 499.99 shows the error and
        // disables the button; a null amount throws at the !!.
        if (min_amount > amount!! || max_amount < amount) {
            binding.buttonNext.isEnabled = (false)
            amountLayout.isErrorEnabled = true
            amountLayout.error =
                "От ${App.formatMoney(min_amount_string)} " + "до ${App.formatMoney(max_amount_string)} UZS"
        } else {
            // A value in range does not enable the button alone; the other fields must also pass
            // checkForButton.
            binding.buttonNext.isEnabled =
                (checkForButton())
            amountLayout.error = null
            amountLayout.isErrorEnabled = false
        }
    }

    var paymentService = PaymentService()

    /**
     * Returns false at the first visible empty field. The generated AMOUNT field counts only while
     * mainLayout is visible, and the static fields count only in form mode.
     */
    private fun checkForButton(): Boolean {

        if (binding.mainLayout.visibility == View.VISIBLE) {
            for (editText in editTextList) if (editText.visibility == View.VISIBLE && editText!!.rawText!!.isEmpty()) {
                return false
            }
        }

        for (editText2 in editTextList2) if (editText2.visibility == View.VISIBLE && editText2.text.toString().isEmpty()) {
            return false
        }

        return true
    }

    /**
     * Converts dp to pixels with the screen density; at density 2.75, 16 dp gives 44 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).roundToInt()
    }


    /**
     * Builds the level-2 request. Every parameter whose is_required is not "N", including null,
     * becomes a key value taking its value from paymentHashMap when non-empty. Visible editable
     * parameters are also collected as template values for the confirmation screen.
     */
    private fun preparePayment() {
        keyValueList = ArrayList()
        // Both lists are rebuilt on each press, so pressing Next again does not add duplicate
        // entries.
        templateKeyValues.clear()
        for (paymentParams in paymentParamsArrayList) {
            val keyValue = KeyValue()
            val templateKeyValue = TemplateKeyValue()
            if (paymentParams.is_required != "N") {
                keyValue.code = paymentParams.code
                if (paymentHashMap[paymentParams.code] != null && paymentHashMap[paymentParams.code] != "")
                    keyValue.value = paymentHashMap[paymentParams.code]!!
                keyValue.level_position = paymentParams.level_position
                Log.d("TAG", "preparePayment: ${keyValue.value}")
                Log.d("TAG", "preparePayment: ${keyValue.code}")
                Log.d("TAG", "preparePayment: ${keyValue.level_position}")
                Log.d("TAG", "preparePayment: ${keyValue.name}")

                 // In form mode PAY_PURPOSE is replaced by a text built from the name and month
                 // fields, and AMOUNT by the static amount with its spaces removed.
                 if (paymentService.contract_id == 1254){
                     if (paymentParams.code == "PAY_PURPOSE"){
                          Log.d("TAG", "preparePayment: $keyValue")
                          keyValue.value = "Оплата за детсад. Ф.И.О: ${binding.editTextBabyFIO.text} За месяц: ${binding.editTextDate.text}"
                     }

                     if (paymentParams.code == "AMOUNT"){
                         Log.d("TAG", "preparePayment: $keyValue")
                         keyValue.value = "${binding.editTextAmount.text.toString().replace(" ", "")}"
                     }
                 }

                keyValueList.add(keyValue)

            }
            // Template values are collected whether or not the parameter is required; an absent
            // value becomes an empty string.
            if (paymentParams.is_visible == "Y" && paymentParams.is_read_only == "N") {
                templateKeyValue.code = paymentParams.code
                templateKeyValue.value = paymentHashMap[paymentParams.code] ?: ""
                templateKeyValue.level_position = paymentParams.level_position
                templateKeyValues!!.add(templateKeyValue)
            }
        }


        val hashMap = HashMap<String, Any>()

        if (paymentService.contract_id == 1254){
            hashMap["contract_id"] = "1254"
            hashMap["detail_code"] = "MUNIS_0202"
        }else{
            hashMap["contract_id"] = "913"
            hashMap["detail_code"] = "MUNIS_9998"
        }

        // Level "2" asks for the second prepare step, using the key values collected above.
        hashMap["level_position"] = "2"
        hashMap["keyValueList"] = keyValueList
        showProgress()
        presenter.sendPaymentRequest(hashMap)
        // Set after sending, so the matching response goes to the branch of responseMessage that
        // navigates.
        isSecond = true
    }

    /**
     * Next starts the second request; tapping the date field opens the month picker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonNext -> preparePayment()
            R.id.editTextDate -> {
                val bottomSheetCodeAndName = BottomSheetCodeAndName()
                val bundle = Bundle()
                bundle.putSerializable("list", monthList)
                bottomSheetCodeAndName.arguments = bundle
                // Only the chosen month's name is written to the field; its code is not used here.
                bottomSheetCodeAndName.setUpListener(object : BaseInterface {
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        binding.editTextDate.setText(allServiceLists.name)
                    }
                })
                bottomSheetCodeAndName.show(childFragmentManager, bottomSheetCodeAndName.tag)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter when the view is destroyed, matching the attach in initMvp.
        presenter.onDetach()
    }

}
