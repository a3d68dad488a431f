/*
 * Builds a dynamic payment form from parameter rows read from the local database, collects the
 * user's values, and sends them to the presenter level by level until the server reports the final
 * level. Each row's param_type chooses a text, reference-selector or date widget, and every widget
 * writes into the shared paymentHashMap keyed by parameter code. On the continue or save action,
 * onNextButtonClicked turns that map into keyValueList and sends it. responseMessage then either
 * redraws the form for the next level or ends the flow with the confirm screen, a template-name
 * dialog, or a delete-then-save of the edited template. The presenter must be attached in
 * onViewCreated before any request, and it is detached in onDestroyView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import java.sql.SQLException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.roundToInt

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.interfaces.DrawableClickListener
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.models.payment.KeyValue
import uz.universalbank.universalmobileuz.base.models.payment.PaymentParams
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.models.payment.PreparePaymentResponse
import uz.universalbank.universalmobileuz.base.models.payment.RefParam
import uz.universalbank.universalmobileuz.base.models.payment.TemplateKeyValue
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentPaymentInputBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.dialogs.ReferenceDialog
import uz.universalbank.universalmobileuz.ui.dialogs.TemplateNameDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.DecimalFormatString
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.pop
import uz.universalbank.universalmobileuz.utils.extensions.showSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.toast

/**
 * Works as its own click listener for the continue, save-template, rename and reference-list rows,
 * and as the MVP view that receives presenter results through responseMessage and errorMessage.
 */
class PaymentInputFragment : BaseFragment(), View.OnClickListener, BaseInterface,PayInputMvpView {

    companion object {
        /**
         * Serves as the permission request code for contacts access and also as the request code
         * of the contact picker, which onActivityResult checks.
         */
        val GET_MY_PERMISSION = 100
    }

    private var proxy: HttpProxyCacheServer? = null
    /**
     * Parsed from the "payment_service" argument in init; its payment_detail_code selects which
     * parameter rows are read from the database, and its contract_id is sent with every request.
     */
    private var service: PaymentService? = null
    private lateinit var binding: FragmentPaymentInputBinding
    /**
     * The parameter rows of the level now on screen; getPaymentDetails fills it first, and each
     * non-final PREPARE_PAYMENT response replaces it before drawViews redraws the form.
     */
    private var paymentsParams: List<PaymentParams> = ArrayList()
    private var presenter: PayInputPresenter<PayInputMvpView>? = null
    private val manager by inject<BaseManager>()
    private val db by lazy { MobileDBHelper.getInstance(requireActivity()) }
    private val vm by sharedViewModel<HomeVM>()
    /**
     * Fields that checkForButton inspects: each visible entry with empty rawText keeps the
     * continue button disabled.
     */
    private val editTextList: MutableList<MaskEditText> = arrayListOf()
    private var navigationList: MutableList<AllServiceLists> = arrayListOf()
    /**
     * Code, value and level of each visible parameter, added on every press of continue.
     */
    private val templateKeyValues: MutableList<TemplateKeyValue> = arrayListOf()
    /**
     * Required values sent to the server; entries from earlier levels are kept, so the list grows
     * across levels and is also the payload of a saved template.
     */
    private val keyValueList: MutableList<KeyValue> = arrayListOf()
    private var refParamList: List<RefParam> = arrayListOf()
    /**
     * Current value per parameter code, written by field watchers, reference picks and date picks,
     * and read by onNextButtonClicked.
     */
    private val paymentHashMap: HashMap<String, String> = HashMap()
    /**
     * Tag of the selector field that the next pick in ReferenceDialog fills, as read in onClick
     * for tv_reference.
     */
    private var editTextTag: String? = null
    /**
     * Mode taken from the arguments; the code branches on "edit", "saved", "add_template" and
     * "mib", and treats any other value as a plain payment.
     */
    private var type: String = "operation"
    /**
     * Only "home" changes anything: after a template is saved it picks navigation to home instead
     * of the templates list.
     */
    private var where: String = "where"
    /**
     * Contract ids whose AMOUNT field gets the currency switch and conversion lines from
     * drawAmountView instead of a plain amount field.
     */
    private val cataloguing = arrayOf(
        "483",
        "484",
        "485",
        "486",
        "487",
        "488"
    )
    /**
     * Either "uzs" or "usd"; it tells the amount watcher whether the typed number is stored as-is
     * or converted to UZS first.
     */
    private var currency: String = "uzs"
    /**
     * One calendar shared by all date fields; it is created when a date row is drawn and keeps the
     * last pick, so the next picker opens on that date.
     */
    private var myCalendar: Calendar? = null
    /**
     * Code of the date field whose picker is open; datePick writes the chosen date into the view
     * and map entry with this tag.
     */
    private var dateCode: String = ""
    /**
     * Tag of the last division-type selector opened, so that choosing a new region can clear its
     * text.
     */
    private var divisionTag: String = ""
    /**
     * Set when the REGIONS selector is opened, so that the next pick also stores a region code for
     * the division lists.
     */
    private var regionSelected = false
    /**
     * Parsed numeric value of the amount field, in the currency the switch shows.
     */
    private var amount: Double = 0.0
    /**
     * Converted amount as formatted by putMoneySpace, with spaces; noSpace strips them before it
     * is stored or shown in the field.
     */
    private var conversionAmount: String = ""
    private var tvTotalConversionAmount: TextViewRegular? = null
    /**
     * The first two characters of the chosen region's code; divisionListener filters the reference
     * rows by it and does nothing while it is empty.
     */
    private var regionCode: String = ""
    private var phoneEditText: MaskEditText? = null
    private var phoneTextInputLayout: TextInputLayout? = null
    /**
     * Written from each non-final response; onNextButtonClicked reads the level from the first
     * parameter row instead.
     */
    private var levelPosition: String = "1"
    private var amountEditText: MaskEditText? = null
    private var tvCurrency: TextViewRegular? = null
    private var amountTextInputLayout: TextInputLayout? = null
    private var accountId: String = ""
    private var dialog: ReferenceDialog? = null
    private var dialogTemp: TemplateNameDialog? = null
    private var loanId: String = ""
    /**
     * Fixed UZS per USD used by every conversion; the same figure is written into the rate label
     * in drawAmountView.
     */
    private val currencyRate = 4210.35
    /**
     * Date text views that areInputsNotEmpty requires to be filled; drawViews resets it on every
     * redraw.
     */
    private var inputsList: MutableList<TextView> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs from onCreate, before any view exists, so it only reads the arguments and prepares the
     * presenter and icon proxy.
     */
    private fun init() {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        presenter = PayInputPresenter(manager)
        proxy = App().getProxy(requireContext())
        // Without arguments there is no service to show, so the fragment reports an error and pops
        // itself.
        if (arguments == null) {
            showSnackBar("ERROR OCCURED")
            pop()
        } else {
            service = Gson().fromJson(requireArguments().getString("payment_service"), PaymentService::class.java)
            // A missing "type" or "where" becomes an empty string here, replacing the field
            // defaults.
            type = requireArguments().getString("type","")
            where= requireArguments().getString("where","")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPaymentInputBinding.inflate(inflater,container,false)
        isVisibleView()
        return binding.root
    }

    /**
     * Edit mode swaps the continue button for save-template, shows the name field filled with the
     * template's current name, and switches the window to resize so the field stays visible above
     * the keyboard.
     */
    private fun isVisibleView() {
        if(type == "edit"){
            binding.saveTemplate.visibility = View.VISIBLE
            binding.btnContinue.visibility = View.GONE
            binding.tempName.visibility = View.VISIBLE
            binding.tempNameEt.setText(requireArguments().getString("tempName"))
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }else{
            binding.saveTemplate.visibility = View.GONE
            binding.btnContinue.visibility = View.VISIBLE
            binding.tempName.visibility = View.GONE
        }

    }
    override fun onStart() {
        super.onStart()
        initToolbarWithArrow(binding.toolbar)
        setHasOptionsMenu(true)
        hideBottomNav()


    }

    /**
     * Order matters: parameters must be loaded and merged with saved values before drawViews reads
     * them, and the presenter must be attached before any button can send a request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkForValues(getPaymentDetails())
        initMvp()
        drawViews()
        initView()
        binding.btnContinue.setOnClickListener(this)
        binding.saveTemplate.setOnClickListener(this)
        // Sets the button state once the fields exist; a form with no required input starts
        // enabled.
        binding.btnContinue.isEnabled = checkForButton()
        // Focusing the amount field clears it; the cleared text runs through the amount watcher
        // before the user types.
        amountEditText?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) amountEditText!!.setText("")
        }

    }

    private fun initMvp() {
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }


    /**
     * For saved or edited templates, copies each stored value onto the parameter with the same
     * code and puts it on level 1. If several stored entries share a code, the last one wins.
     * Codes with no parameter are ignored.
     */
    private fun checkForValues(params :List<PaymentParams>){
        if(type == "saved" || type == "edit"){
            if(Paper.book().read<Any?>("temp_data") != null){
                val list : MutableList<KeyValue> = Paper.book().read("temp_data")
                for (i in params.indices){
                    for (j in list.indices){
                        if(params[i].code == list[j].code){
                            params[i].def_value = list[j].value
                            params[i].level_position = "1"
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts a space from the right on a four-step cycle that starts at -4, so the last four
     * characters, which are two decimals and the point from twoDigitsFormat, are skipped. Example:
     * "12345.68" becomes "1 2345.68", because the space goes after the '1' when the counter
     * reaches 3. A short input such as "100.00" gains no space.
     */
    private fun putMoneySpace(dataToSpace: String): String {
        val sb = StringBuilder()
        var index = -4
        for (i in dataToSpace.length - 1 downTo 0) {
            when (index) {
                3 -> {
                    index = 0
                    sb.insert(0, "${dataToSpace[i]} ")
                }
                else -> {
                    sb.insert(0, "${dataToSpace[i]}")
                    index++
                }
            }
        }
        return sb.toString()
    }

    /**
     * Rebuilds the whole form from paymentsParams; it runs on the first draw and again after each
     * non-final response, so it first clears the content, the amount field reference and the date
     * list.
     */
    private fun drawViews() {

        amountEditText = null
        inputsList = arrayListOf()
        binding.content.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val textInputLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        paymentsParams.forEach { e ->

            val linearContainer = LinearLayout(context)
            linearContainer.layoutParams = params

            when {
                e.param_type.equals("T", true) ||
                e.param_type.equals("N", true) ||
                e.param_type.equals("F", true) ||
                e.param_type.equals("I", true) -> {
                    val textInputLayout = TextInputLayout(requireContext())
                    textInputLayout.layoutParams = textInputLayoutParams
                    val editText = MaskEditText(requireActivity())
                    if(e.param_type == "T") editText.inputType = InputType.TYPE_CLASS_TEXT
                    if(e.param_type == "N") editText.inputType = InputType.TYPE_CLASS_NUMBER
                    if(e.param_type == "F") editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                    if(e.param_type == "I") editText.inputType = InputType.TYPE_CLASS_NUMBER
                    editText.imeOptions = EditorInfo.IME_ACTION_DONE

                    // Read-only fields get a single space, so a mask or empty check does not treat
                    // them as empty, and they are disabled.
                    if(e.is_read_only == "Y"){
                        editText.setText(" ")
                        editText.isEnabled = false
                        editText.imeOptions = EditorInfo.IME_ACTION_DONE
                    }

                    when {

                        // The hint takes priority over the name; if both are empty the field has
                        // no hint.
                        e.hint.isNotEmpty() -> editText.hint = e.hint
                        e.name.isNotEmpty() -> editText.hint = e.name
                    }

                    // A default value is shown and also put into paymentHashMap, so it is sent
                    // even if the user never touches the field.
                    if (e.def_value?.isNotEmpty() == true) {

                        editText.setText(e.def_value)
                        paymentHashMap[e.code] = e.def_value
                    }

                    if (e.param_lenght?.isNotEmpty() == true) {

                        // param_lenght is parsed with toInt, so the stored value must be a plain
                        // integer string.
                        editText.setMaxLength(e.param_lenght.toInt())
                    }
                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(R.attr.dark_text, typedValue, true)
                    editText.setTextColor(typedValue.data)
                    editText.layoutParams = textInputLayoutParams
                    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,dpToPx(16).toFloat())
                    textInputLayout.addView(editText)



                    // Mobile, telephony, Uzenergo and the listed MUNIS detail codes get the phone
                    // handling, which phoneEditTextInit applies only to PHONE and PROVIDER_ACC
                    // rows.
                    when {
                        e.payment_detail_code == "MUNIS_0301" -> {
                            phoneEditTextInit(e,editText,textInputLayout)

                        }
                        e.payment_detail_code?.startsWith("MOBILE") ?: false -> {
                            phoneEditTextInit(e,editText,textInputLayout)
                        }
                        e.payment_detail_code == "TELEPHONY" || e.payment_detail_code == "PAYNET_UZENERGO" -> {
                            phoneEditTextInit(e,editText,textInputLayout)
                        }

                    }
                    // In "mib" mode the AMOUNT row is neither placed in its row container nor
                    // added to editTextList, so its layout never appears.
                    if (e.code == "AMOUNT") {
                        if(type!="mib") {
                            if (cataloguing.contains(service?.contract_id.toString())) {

                                drawAmountView(e, linearContainer)
                            } else {
                                amountTextInputLayout = textInputLayout
                                amountEditText = editText
                                // The amount field takes digits only; the watcher below still maps
                                // commas to points and drops spaces before parsing.
                                editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER)

                                amountEditText?.addTextChangedListener(object : TextWatcher {
                                    private var sum = ""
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

                                    }

                                    override fun afterTextChanged(s: Editable?) {

                                        sum = s.toString().replace(",", ".").replace(" ", "")

                                            // An empty sum only refreshes the button; a sum of
                                            // zero or less is shown as below the 500 minimum; a
                                            // positive sum is validated and stored under the row's
                                            // code.
                                            if (sum.isEmpty()) {
                                                binding.btnContinue.isEnabled = checkForButton()
                                            } else if(sum.toDouble() <= 0){
                                                checkForAmount(sum.toDouble())
                                                binding.btnContinue.isEnabled = checkForButton()
                                            } else {

                                                checkForAmount(sum.toDouble())
                                                paymentHashMap[e.code] = sum
                                            }


                                    }

                                })
                                linearContainer.addView(textInputLayout)
                            }
                            // Added in both branches, so the amount field built by drawAmountView
                            // also counts in checkForButton.
                            editTextList.add(amountEditText!!)
                        }

                    }else{
                            // Every other field refreshes the button on each edit and stores any
                            // non-empty text under its parameter code.
                            editText.addTextChangedListener(object : TextWatcher {
                                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                                }

                                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                                }

                                override fun afterTextChanged(s: Editable?) {
                                    if (s.toString().isEmpty()) {
                                        binding.btnContinue.isEnabled =
                                            checkForButton()
                                    } else {
                                        binding.btnContinue.isEnabled =
                                            checkForButton()
                                        paymentHashMap[e.code] = s.toString()

                                    }
                                }
                            })
                        editTextList.add(editText)
                        // The code tag lets later lookups find this row by parameter code.
                        textInputLayout.tag = e.code
                        linearContainer.addView(textInputLayout)

                        // Hidden parameters stay in editTextList, but checkForButton only checks
                        // visible fields, so they never block the button.
                        if (e.is_visible != "Y") {
                            editText.visibility = View.GONE
                            textInputLayout.visibility = View.GONE
                            linearContainer.visibility = View.GONE
                        }

                        }
                    binding.content.addView(linearContainer)

                }
                e.param_type.equals("S", true) -> {
                    binding.content.addView(drawViewsForBottomNav(e))
                }
                e.param_type.equals("D", true) -> {
                    // A fresh calendar at the current time is made for each date row drawn, so the
                    // pickers open on today until a date is picked.
                    myCalendar = Calendar.getInstance()
                    binding.content.addView(drawDateView(e))
                }
                else -> { }
            }
        }
    }

    /**
     * Reads the parameter rows for the service's detail code; on SQLException the list stays
     * empty, and onNextButtonClicked then sends nothing.
     */
    private fun getPaymentDetails(): List<PaymentParams> {
        paymentsParams = arrayListOf()
        try {
             paymentsParams = db.getPaymentDetails(service?.payment_detail_code)
        }catch (e: SQLException){
            e.printStackTrace()

        }
        return paymentsParams
    }

    /**
     * Four services by display name use bundled icons; all others load through the caching proxy
     * with Glide, which shows the default icon while loading and on error.
     */
    private fun initView() {
        binding.serviceName.text = service?.nameIndex
        val icUrl = "https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/" + service!!.icon_name + "?alt=media&token=YOUR_STORAGE_TOKEN"
        val proxyUrl = proxy!!.getProxyUrl(icUrl)

        when(service?.nameIndex){
            "Spectr-IT Интернет" -> binding.icService.setImageResource(R.drawable.ic_spectrit)
            "TNET" -> binding.icService.setImageResource(R.drawable.t_net)
            "SmartComTV" -> binding.icService.setImageResource(R.drawable.smartcom)
            "DGT" -> binding.icService.setImageResource(R.drawable.dgt)
            else ->  Glide
                .with(App.context)
                .load(proxyUrl)
                .error(R.drawable.ic_limit_main)
                .placeholder(R.drawable.ic_limit_main)
                .into(binding.icService)
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A row in ReferenceDialog was tapped; its tag carries the chosen item, whose name is
            // shown in the selector and whose code is stored in the map.
            R.id.tv_reference -> {
                dialog?.dismiss()
                val apiList = v.tag as AllServiceLists
                view?.findViewWithTag<MaskEditText>(editTextTag)?.setText(apiList.name)
                paymentHashMap[editTextTag!!] = apiList.code!!

                // After a region pick the first two code characters become regionCode, for example
                // "1703" gives "17", and a shorter code is kept whole. The division field already
                // filled is cleared, since it belonged to the old region.
                if (regionSelected) {
                    regionSelected = false
                    regionCode = apiList.code!!
                    regionCode = regionCode.substring(0, regionCode.length.coerceAtMost(2))
                    if (divisionTag.isNotEmpty()) {
                        view?.findViewWithTag<MaskEditText>(divisionTag)?.setText("")
                    }
                }
                binding.btnContinue.isEnabled = checkForButton()
            }
            R.id.btn_continue -> {
                if (areInputsNotEmpty())onNextButtonClicked()
            }
            // Confirms TemplateNameDialog: saves the template with the entered name and the values
            // collected so far.
            R.id.rename_tv ->{
                val map: HashMap<String, Any> = HashMap()
                map["contract_id"] = service!!.contract_id
                map["detail_code"] = service!!.payment_detail_code
                map["name"] = dialogTemp!!.getName()
                map["keyValues"] = keyValueList
                presenter?.saveTemplateRequest(map)
            }
            // In edit mode this starts the same level request as continue; the template is
            // rewritten once the final level comes back.
            R.id.save_template ->{
                if(areInputsNotEmpty()){
                    showProgress()
                    onNextButtonClicked()
                }
            }


        }
    }



    /**
     * Opens the division, GP code, tax office or SOATO list for the chosen region, trying the tags
     * in that order on the clicked field itself. Nothing happens until a region has been chosen.
     */
    private val divisionListener = View.OnClickListener { v ->
        var tagView: View?
        if (regionCode.isNotEmpty()) {
            tagView = v.findViewWithTag("DIVISIONS")
            if (tagView == null) tagView = v.findViewWithTag("CODE_GP")
            if (tagView == null) tagView = v.findViewWithTag("GNI")
            if (tagView == null) tagView = v.findViewWithTag("SOATO")
            refParamList = arrayListOf()
            editTextTag = tagView?.tag.toString()
            divisionTag = editTextTag!!

            try {
                val refCode: String?
                refCode = when (editTextTag) {
                    "CODE_GP" -> "318"
                    "SOATO" -> "317"
                    "GNI" -> "319"
                    else -> "D0001"
                }
                refParamList = db.getRefParamList(refCode, regionCode)
                navigationList = arrayListOf()
                for (i in refParamList.indices) {
                    val apiList = AllServiceLists()
                    apiList.name = refParamList[i].name
                    apiList.code = refParamList[i].code
                    navigationList.add(apiList)
                }
                dialog = ReferenceDialog(this@PaymentInputFragment, navigationList)
                dialog?.show(childFragmentManager, "reference_dialog")
            }catch (e: SQLException){
                e.printStackTrace()
            }
        }
    }

    /**
     * Every date field must be filled, or a toast is shown; a present but empty amount field gets
     * focus and the keyboard instead. Either case stops the request.
     */
    private fun areInputsNotEmpty(): Boolean {
        inputsList.forEach {
            if(it.text.isEmpty()){
                context?.let { context ->
                    context.toast(
                        getString(R.string.fill_all_fields)
                    )
                }
                return false
            }
        }
        if (amountEditText != null && amountEditText!!.text.toString().isEmpty() ) {
            amountEditText?.requestFocus()
            amountEditText!!.showSoftKeyboard()
            return false
        }
        return true
    }

    /**
     * Only PHONE and PROVIDER_ACC rows are changed: every edit is stored, and a mask is set from
     * the detail code or, for length 15, a +998 mask with a contact-picker icon.
     */
    private fun phoneEditTextInit(
        paymentParams: PaymentParams,
        editText: MaskEditText,
        textInputLayout: TextInputLayout
        ) {

        if (paymentParams.code == "PHONE" || paymentParams.code == "PROVIDER_ACC") {
            phoneTextInputLayout = textInputLayout
            phoneEditText = editText
            editText.inputType = InputType.TYPE_CLASS_NUMBER

            phoneEditText?.setMaxLines(1)

            phoneEditText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    paymentHashMap[paymentParams.code] = s.toString()
                }

            })
            when {
                paymentParams.payment_detail_code == "TELEPHONY" -> {
                    // For TELEPHONY a nine-digit mask with no country prefix is used.
                    phoneEditText?.setMask("## ### ## ##")
                }
                paymentParams.param_lenght == "15" -> {
                    phoneEditText?.setMask("+998## ### ## ##")
                    phoneEditText?.setText("+998")
                    if (paymentParams.def_value?.isNotEmpty() == true) phoneEditText?.setText(
                        paymentParams.def_value
                    )
                    // contract_id is force-unwrapped here, so the service must be present for
                    // 15-long phone fields.
                    phoneEditText?.setPhoneCode(service?.contract_id!!, phoneTextInputLayout!!)
                    phoneEditText?.compoundDrawablePadding = 25
                    phoneEditText?.setCompoundDrawablesWithIntrinsicBounds(0,
                        0, R.drawable.ic_contact, 0)
                    // keeps the "+998" prefix from being deleted
                    phoneEditText?.setOnKeyListener { v, keyCode, event ->
                        if(event != null && event.keyCode == KeyEvent.KEYCODE_DEL && phoneEditText?.text.toString().length == 4)  return@setOnKeyListener true
                        return@setOnKeyListener false
                    }
                    phoneEditText?.setDrawableClickListener(object : DrawableClickListener{
                        override fun onClick(target: DrawableClickListener.DrawablePosition) {
                            askForContactPermission()
                        }
                    })

                }
            }

        }


    }


    /**
     * Lays out the amount field to the left of a currency label and switch, with the fixed rate
     * line and the converted total below. Typed values are converted in both directions through
     * currencyRate.
     */
    private fun drawAmountView(paymentParams: PaymentParams, linearLayout: LinearLayout) {
        val paramsRel = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val paramsCurr = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val paramsLin = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val switchLin = LinearLayout(context)
        switchLin.orientation = LinearLayout.VERTICAL
        switchLin.layoutParams = paramsLin

        val currencyRel = RelativeLayout(context)
        currencyRel.layoutParams = paramsRel

        val currLin = LinearLayout(context)
        currLin.layoutParams = paramsCurr
        currLin.gravity = Gravity.CENTER_VERTICAL
        currLin.id = R.id.switch_amount

        val currencyTextView = TextViewRegular(requireContext())
        currencyTextView.textSize = 16f
        currencyTextView.isAllCaps = true
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.dark_text, typedValue, true)
        currencyTextView.setTextColor(typedValue.data)
        currencyTextView.layoutParams = paramsCurr
        currencyTextView.text = "UZS"

        val switchConversion = SwitchCompat(requireContext())

        switchConversion.layoutParams = paramsCurr
        switchConversion.gravity = Gravity.CENTER_VERTICAL
        val switchParams = switchConversion.layoutParams as RelativeLayout.LayoutParams
        switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        switchParams.addRule(RelativeLayout.CENTER_VERTICAL)
        // The row container takes the switch's relative rules as its own layout params.
        linearLayout.layoutParams = switchParams

        currLin.addView(currencyTextView)
        currLin.addView(switchConversion)

        amountTextInputLayout = TextInputLayout(requireContext())
        amountTextInputLayout!!.gravity = Gravity.CENTER_VERTICAL
        amountTextInputLayout!!.layoutParams = paramsRel
        val layoutParams = amountTextInputLayout!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.switch_amount)
        amountTextInputLayout!!.layoutParams = layoutParams

        amountEditText = MaskEditText(requireActivity())
        if (paymentParams.hint.isNotEmpty()) {
            amountEditText?.hint = paymentParams.hint

        } else if (paymentParams.name.isNotEmpty()) {
            amountEditText?.hint = paymentParams.name
        }
        amountEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
        amountEditText?.inputType = InputType.TYPE_CLASS_NUMBER
        tvCurrency = TextViewRegular(requireContext())
        paramsLin.setMargins(dpToPx(4), dpToPx(6), 0, 0)
        tvCurrency?.layoutParams = paramsLin
        tvCurrency?.textSize = 12f
        tvCurrency?.text = resources.getString(R.string.rates_CBU) +" 1 USD = 4210.35 UZS"

        tvTotalConversionAmount = TextViewRegular(requireContext())
        paramsLin.setMargins(dpToPx(4), dpToPx(8), 0, 0)
        tvTotalConversionAmount?.layoutParams = paramsLin
        tvTotalConversionAmount?.textSize = 12f
        tvTotalConversionAmount?.text = resources.getString(R.string.label_summa)+" $"

        // Toggling swaps the field content for the converted sum, which runs the watcher again
        // under the new currency. Example: 421035 UZS shows 100.00 $; switching to USD puts 100.00
        // in the field. With an empty field or only ".", only the total line is cleared.
        switchConversion.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                currency = "usd"
                if (amountEditText?.text.toString().isNotEmpty() and (amountEditText?.text.toString() != ".")) {
                    setonSwitchConversionForUzs()
                    currencyTextView.text = this@PaymentInputFragment.currency
                } else {
                    tvTotalConversionAmount?.setText("")
                }
            } else {
                currency = "uzs"
              if (amountEditText?.text.toString().isNotEmpty() and (amountEditText?.text.toString() != ".")) {
                setonSwitchConversionForUsd()
                currencyTextView.text = this@PaymentInputFragment.currency

                } else {
                    tvTotalConversionAmount?.setText("")
                }
            }
            currencyTextView.text = this@PaymentInputFragment.currency
        }

        amountEditText?.setVisibility(View.VISIBLE)
        amountEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // In UZS mode the typed text is stored as AMOUNT; in USD mode the stored AMOUNT is the
            // UZS equivalent without spaces. For example, 100 USD stores "421035.00". The cursor
            // is kept at the end after each edit.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    amountEditText?.let { text -> text.setSelection(text.length()) }
                    var amountStr = amountEditText?.text.toString()
                    if (currency == "uzs") {
                        this@PaymentInputFragment.paymentHashMap["AMOUNT"] =
                            amountStr
                        getAmount(amountStr)
                        setConversionAmount()
                    } else {
                        getAmount(amountStr)
                        setConversionAmount()
                        this@PaymentInputFragment.paymentHashMap["AMOUNT"] =
                            noSpace(conversionAmount)
                    }

                } else {
                    amountTextInputLayout?.error = null
                    amountTextInputLayout?.isErrorEnabled = false
                    amount = 0.0
                }

            }
        })

        // A default of "0" is treated as no default. Commas become points so getAmount can parse
        // the text; setText then runs the watcher, which fills the conversion line.
        if (paymentParams.def_value?.isNotEmpty() == true && paymentParams.def_value != "0") {
            var defData= paymentParams.def_value!!
            if(defData.contains(",")) defData = defData.replace(",", ".")

            amountEditText?.setText(defData)

        }
        else{
            amountEditText?.setText("")
        }
        amountTextInputLayout!!.addView(amountEditText)
        // Ten characters at most, including any decimal point.
        amountEditText!!.setMaxLength(10)
        currencyRel.addView(amountTextInputLayout)
        currencyRel.addView(currLin)
        switchLin.addView(currencyRel)
        switchLin.addView(tvCurrency!!)
        switchLin.addView(tvTotalConversionAmount!!)
        linearLayout.addView(switchLin)
    }

    /**
     * Writes the picked date as dd.MM.yyyy into the field tagged dateCode and into the map;
     * monthOfYear is zero-based, so 2 is written as 03.
     */
    private val datePick =
        DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar?.set(Calendar.YEAR, year)
            myCalendar?.set(Calendar.MONTH, monthOfYear)
            myCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val sdf =
                SimpleDateFormat("dd.MM.yyyy", Locale.US)
            view?.findViewWithTag<TextViewRegular>(dateCode)?.text = sdf.format(myCalendar!!.time)
            paymentHashMap[dateCode] = sdf.format(myCalendar!!.time)
        }



    /**
     * From Android 6 on, READ_CONTACTS is checked at runtime. When it is missing, a rationale
     * dialog is shown first if the system asks for one, and the request is made when that dialog
     * is dismissed. When it is granted, or on older versions, the picker opens at once.
     */
    private fun askForContactPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_CONTACTS
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.READ_CONTACTS
                    )
                ) {

                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("Contacts access needed")
                    builder.setPositiveButton(android.R.string.ok, null)
                    builder.setMessage(getString(R.string.contact_permission))
                    builder.setOnDismissListener { dialog ->
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            GET_MY_PERMISSION
                        )
                    }
                    builder.show()
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_CONTACTS), GET_MY_PERMISSION
                    )
                }

            } else {

                getContact()

            }
        } else {
            getContact()
        }
    }

    /**
     * Opens the system contact picker; the chosen contact arrives in onActivityResult under the
     * same request code.
     */
    private fun getContact() {
        val intent =
            Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        startActivityForResult(intent, GET_MY_PERMISSION)
    }

    /**
     * Reads every phone number of the picked contact. A single number, or none, goes straight into
     * the phone field. With more numbers, a chooser is shown. Spaces are removed before
     * formatting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == GET_MY_PERMISSION) {
            var phone: String = ""
            var phoneList: ArrayList<String> = arrayListOf()
            var phones: Cursor? = null
            try {
                val contactData = data?.data
                val id = contactData?.lastPathSegment
                phones = requireActivity().contentResolver
                    .query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                        arrayOf(id),
                        null
                    )
                val phoneNumberColumn = phones!!
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                if (phones.moveToFirst()) {
                    phone = ""
                    while (!phones.isAfterLast) {
                        // Only a number equal to the row just read is skipped, so repeats that are
                        // not adjacent stay in the list.
                        if (phone != phones.getString(phoneNumberColumn)) {  // avoid duplicate entries
                            phone = phones.getString(phoneNumberColumn)
                            phoneList.add(phone)
                        }
                        phones.moveToNext()
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The cursor is closed even when the query threw, as the catch above only logs.
            phones?.close()
            val allPhones = phoneList.toTypedArray<CharSequence>()

            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Choose a number")
            builder.setItems(allPhones) { _, number ->
                val outputPhoneStr = allPhones[number].toString()
                val outPutString = Regex(" ").replace(outputPhoneStr, "")
                phoneEditText?.setText(DecimalFormatString.phoneFormat(outPutString))
            }

            val phoneMap = builder.create()


            // With no numbers, phone is still empty and the field is set from the formatted empty
            // string.
            if (phoneList.size <= 1) {
                phone = Regex(" ").replace(phone, "")
                phoneEditText?.setText(DecimalFormatString.phoneFormat(phone))
            }

            else phoneMap.show()
        }
    }

    /**
     * In UZS mode, validates the amount and shows its USD value; in USD mode, validates and shows
     * the UZS value. Example: 100 USD gives 421035.00 and is shown as "42 1035.00 UZS" by
     * putMoneySpace. The minimum check always uses the UZS figure.
     */
    private fun setConversionAmount() {
        var conversionAmountTemp:String
        if (currency == "uzs") {
            checkForAmount(amount)
            conversionAmount = putMoneySpace(twoDigitsFormat(amount/ currencyRate))
            if(conversionAmount.contains(",")) conversionAmount = conversionAmount.replace(",", ".")
            conversionAmountTemp = resources.getString(R.string.label_summa)+" $conversionAmount $"
            tvTotalConversionAmount?.setText(conversionAmountTemp)
        } else {

            checkForAmount(amount * currencyRate)
            conversionAmount = putMoneySpace(twoDigitsFormat(amount * currencyRate))
            if(conversionAmount.contains(",")) conversionAmount = conversionAmount.replace(",", ".")
            conversionAmountTemp = resources.getString(R.string.label_summa)+" $conversionAmount UZS"
            tvTotalConversionAmount?.setText(conversionAmountTemp)
        }
    }

    /**
     * Uses the default locale, so the decimal separator can be a comma; callers replace it with a
     * point.
     */
    private fun twoDigitsFormat(number: Double): String {
        return String.format("%.2f", number)
    }


    /**
     * Both switch helpers put the last computed conversion, without spaces, back into the amount
     * field.
     */
    private fun setonSwitchConversionForUsd() {
        amountEditText?.setText(noSpace(conversionAmount))
    }

    private fun setonSwitchConversionForUzs() {

        amountEditText?.setText(noSpace(conversionAmount))
    }

    private fun getAmount(transferAmount: String) {
        if (transferAmount.isEmpty() || (transferAmount == "") || transferAmount[0] == '\u0000' || (transferAmount == ".") || (transferAmount == ",")) amount =
            0.0
        else amount = transferAmount.toDouble()

    }

    /**
     * Returns false as soon as one visible registered field has empty rawText; hidden fields and
     * the date texts in inputsList are not checked here.
     */
    private fun checkForButton(): Boolean {

        editTextList.forEach{
            when {
                it.visibility == View.VISIBLE && it.rawText.isEmpty() -> return false
            }
        }

        return true

    }

    /**
     * Sums below 500 disable continue and show the error on the amount layout; otherwise the
     * button follows checkForButton and the error is cleared.
     */
    private fun checkForAmount(amount: Double) {
        if(500.0 > amount){
            binding.btnContinue.isEnabled = false
            amountTextInputLayout?.isErrorEnabled = true
            amountTextInputLayout?.error = "От 500"
        }else {
            binding.btnContinue.isEnabled = checkForButton()
            amountTextInputLayout?.error = null
            amountTextInputLayout?.isErrorEnabled = false
        }
    }


    /**
     * Builds a non-editable field that opens a reference list when tapped; it is tagged with the
     * parameter code so picks and division clears can find it.
     */
    private fun drawViewsForBottomNav(params: PaymentParams): RelativeLayout {

        val paramsRel = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val textInputLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val paramsRelBot = RelativeLayout(context)
        paramsRelBot.layoutParams = paramsRel

        val textInputLayout = TextInputLayout(requireContext())
        textInputLayout.layoutParams = textInputLayoutParams
        textInputLayout.isFocusableInTouchMode = true
        val paramCode = params.code
        val bottomEditText = MaskEditText(requireActivity())

        bottomEditText.layoutParams = textInputLayoutParams
        bottomEditText.tag = paramCode
        bottomEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX,dpToPx(16).toFloat())
        bottomEditText.isFocusable = false
        bottomEditText.isCursorVisible = false
        when {
            params.hint.isNotEmpty() -> {
                bottomEditText.hint = params.hint
            }
            params.name.isNotEmpty() -> {
                bottomEditText.hint = params.name
            }
        }

        bottomEditText.compoundDrawablePadding = 25
        bottomEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

        try {
            // For saved or edited templates, the stored code is looked up in the reference table
            // so that the field shows its name, and the code is put into the map.
            if ((type == "saved" || type == "edit") && (params.def_value != null && params.def_value?.isNotEmpty() == true)) {
                val defCode = params.def_value
                refParamList = db.getRefParamList(params.ref_code, null)
                paymentHashMap[paramCode] = defCode
                for (i in refParamList.indices) {
                    if (defCode == refParamList[i].code) bottomEditText.setText(refParamList[i].name)
                }
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }

        // The same lookup runs in every mode whenever a default exists; failures here are ignored.
        if (params.def_value != null && params.def_value?.isNotEmpty() == true) {

            try {
                val defCode = params.def_value
                refParamList = db.getRefParamList(params.ref_code, null)
                paymentHashMap[paramCode] = defCode
                for (i in refParamList.indices) {
                    if (defCode == refParamList[i].code) bottomEditText.setText(refParamList[i].name)
                }
                paymentHashMap[params.code] = params.def_value
            } catch (e: Exception) {
            }
        }

        // Division-type codes depend on the chosen region and use divisionListener; every other
        // selector lists the full reference table.
        if (paramCode == "GNI" ||
            paramCode == "SOATO" ||
            paramCode == "DIVISIONS" ||
            paramCode == "CODE_GP"
        ) {
            bottomEditText.setOnClickListener(divisionListener)
        } else {
            bottomEditText.setOnClickListener { v ->
                activity?.hideSoftKeyboard()
                editTextTag = bottomEditText.tag.toString()
                // Marks region picks so that onClick also stores regionCode for the division
                // lists.
                regionSelected = editTextTag == "REGIONS"
                refParamList = arrayListOf()

                try {
                    refParamList = db.getRefParamList(params.ref_code, null)
                    navigationList = arrayListOf()

                    for (i in refParamList.indices) {
                        val apiList = AllServiceLists()
                        apiList.name = refParamList[i].name
                        apiList.code = refParamList[i].code
                        navigationList.add(apiList)
                    }
                    dialog = ReferenceDialog(this@PaymentInputFragment, navigationList)
                } catch (e: SQLException) {
                    e.printStackTrace()
                }

                // If the lookup throws, the dialog built on an earlier tap, if any, is shown.
                dialog?.show(childFragmentManager, "references_dialog")
            }
        }

        editTextList.add(bottomEditText)
        textInputLayout.addView(bottomEditText)
        paramsRelBot.addView(textInputLayout)

        // A hidden selector stays in editTextList, but as it is not visible it does not block the
        // button.
        if (params.is_visible != "Y") {
            paramsRelBot.visibility = View.GONE
            bottomEditText.visibility = View.GONE
        }

        return paramsRelBot
    }



    /**
     * Draws a header, a calendar icon with the date text, and an underline. A tap on the whole
     * block sets dateCode and opens the picker.
     */
    private fun drawDateView(params: PaymentParams): LinearLayout {
        val mainLinear = LinearLayout(activity)
        val paramsMain = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val paramsImage = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        paramsMain.setMargins(dpToPx(4), dpToPx(16), dpToPx(4), 0)
        mainLinear.layoutParams = paramsMain
        mainLinear.orientation = LinearLayout.VERTICAL
        val dateHeader = TextViewRegular(requireContext())
        if (params.hint.isNotEmpty()) {
            dateHeader.hint = params.hint
        } else if (params.name.isNotEmpty()) {
            dateHeader.hint = params.name
        }
        val paramsDateText =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        dateHeader.textSize = 12f
        paramsDateText.setMargins(0, 0, 0, dpToPx(5))
        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.dark_text, typedValue, true)
        dateHeader.setTextColor(typedValue.data)
        dateHeader.layoutParams = paramsDateText
        val paramsLin = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(26)
        )
        val lLayout = LinearLayout(activity)
        lLayout.layoutParams = paramsLin
        lLayout.gravity = Gravity.CENTER_VERTICAL
        lLayout.orientation = LinearLayout.HORIZONTAL
        val imageCalendar = ImageView(activity)

        paramsImage.setMargins(dpToPx(5), 0, dpToPx(20), 0)
        imageCalendar.layoutParams = paramsImage
        imageCalendar.setImageResource(R.drawable.ic_calendar)
        val paramsDate = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val fillDate = TextViewRegular(requireContext())
        fillDate.layoutParams = paramsDate

        fillDate.textSize = 16f

        requireContext().theme.resolveAttribute(R.attr.dark_text, typedValue, true)
        fillDate.setTextColor(typedValue.data)
        fillDate.tag = params.code
        // def_value is used here without a null check.
        if (params.def_value.isNotEmpty()) {
            fillDate.text = params.def_value
            paymentHashMap[params.code] = params.def_value
        }
        lLayout.addView(imageCalendar)
        lLayout.addView(fillDate)
        // Registering the date text makes areInputsNotEmpty require a date before continuing.
        inputsList.add(fillDate)
        val androidWidth = dpToPx(2)
        val paramsView = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            androidWidth
        )
        val andriodDrawable = ImageView(activity)

        andriodDrawable.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_text))
        paramsView.setMargins(0, dpToPx(5), 0, dpToPx(8))
        andriodDrawable.layoutParams = paramsView
        mainLinear.setOnClickListener {
            activity?.hideSoftKeyboard()
            dateCode = fillDate.tag.toString()
            datePicker()
        }
        mainLinear.addView(dateHeader)
        mainLinear.addView(lLayout)
        mainLinear.addView(andriodDrawable)
        return mainLinear
    }


    /**
     * Opens on the values of the shared myCalendar, which drawViews creates before any date row
     * can be tapped.
     */
    private fun datePicker() {
        val date =
            DatePickerDialog(
                requireContext(),
                datePick,
                myCalendar!!.get(Calendar.YEAR),
                myCalendar!!.get(Calendar.MONTH),
                myCalendar!!.get(Calendar.DAY_OF_MONTH)
            )
        date.show()
    }

    /**
     * Builds the request for the current level and hands it to the presenter. It returns at once
     * when there are no parameters, and it refuses to send while the phone field shows an error.
     */
    private fun onNextButtonClicked() {
        if (paymentsParams.isEmpty()) {
            hideProgress()
            return
        }

        if (phoneTextInputLayout == null || !(phoneTextInputLayout!!.error != null && phoneTextInputLayout!!.error!!.toString().isNotEmpty())){
            showProgress()
            // Values of this level replace what an earlier press sent for the same codes; the
            // other levels' values stay, as the next level and a saved template need them.
            keyValueList.removeAll { old -> paymentsParams.any { it.code == old.code } }

            paymentsParams.forEach {
                val keyValue = KeyValue()
                val templateKeyValue = TemplateKeyValue()


                // In "mib" mode the entered account value is kept; the map entry for that code
                // must exist, or the unwrap throws.
                if (type == "mib" && (it.code == "ABONENT_ID" || it.code == "PAYER" || it.code == "ABONENTLIC" || it.code == "CUSTOMER" || it.code == "ABONENTID" || it.code == "CUSTOMER" || it.code == "PROVIDER_ACC")) {
                    accountId = paymentHashMap[it.code]!!
                }

                if (it.code == "LOANS_ID") {
                    loanId = it.def_value!!
                }

                // Required parameters other than PREFIX are sent, using the entered value or, if
                // nothing was entered, the default.
                if (it.is_required == "Y" && it.code != "PREFIX") {
                    keyValue.code = it.code
                    if (paymentHashMap[it.code] == null) keyValue.value =
                        it.def_value else keyValue.value = paymentHashMap[it.code]!!
                    keyValue.level_position = it.level_position
                    keyValueList.add(keyValue)
                }
                if (it.is_visible == "Y"){
                    Log.d("====CODE", it.code)
                    templateKeyValue.code = it.code
                    if (paymentHashMap[it.code] != null) templateKeyValue.value =
                        paymentHashMap[it.code].toString()
                    templateKeyValue.level_position = it.level_position
                    templateKeyValues.add(templateKeyValue)
                }
            }

            // The request level comes from the first parameter. "-1" maps to "2".
            var levelKey = if (paymentsParams[0].level_position == "-1") "2" else paymentsParams[0].level_position

            // For contract_id -2, a remembered loan id is added again when the request is for
            // level 2.
            if (service?.contract_id == -2 && loanId.isNotEmpty() && levelKey == "2") {
                val keyValue = KeyValue()
                keyValue.code = "LOANS_ID"
                keyValue.value = loanId
                keyValue.level_position = levelKey
                keyValueList.add(keyValue)
            }

            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard using the focused view's window, or a new view's token if nothing
            // has focus.
            imm.hideSoftInputFromWindow((activity?.currentFocus ?: View(activity)).windowToken, 0)
            val map: HashMap<String, Any> = HashMap()

            map["level_position"] = levelKey
            map["contract_id"] = service?.contract_id.toString()
            map["detail_code"] = service?.payment_detail_code.toString()
            map["keyValueList"] = keyValueList
            presenter?.sendPaymentRequest(map)
        }else {
            phoneEditText?.requestFocus()
            phoneEditText?.let { it.showSoftKeyboard() }

        }
    }

    private fun noSpace(text: String): String{
        return text.replace(" ", "")
    }

    /**
     * PREPARE_PAYMENT either ends the flow at level "-1" or redraws the form with the next level's
     * parameters. SAVE_PAYMENT_TEMPLATE navigates away. DELETE_PAYMENT_TEMPLATE, in edit mode,
     * saves the template again under the edited name.
     */
    override fun responseMessage(it: PipeLineResponse) {


        if(it.dbTypes == DB_TYPES.PREPARE_PAYMENT){
            hideProgress()
            val response = it.result as PreparePaymentResponse
            paymentsParams = response.service_details
            if (response.level_position == "-1") {
                // Editing replaces a template: its id is stored for the presenter's delete call,
                // and the save follows in the delete response below.
                if(type == "edit"){
                    Paper.book().write("TEMP_ID",requireArguments().getString("tempId"))
                    presenter?.deleteTemp()
                }else {
                    // New templates and "mib" payments ask for a template name. The dialog's
                    // rename_tv click then saves it in onClick.
                    if(type == "add_template" || type == "mib"){
                        dialogTemp = TemplateNameDialog(this)
                        dialogTemp!!.show(childFragmentManager,"TAG")
                    }else{
                        openConfirmPayment()
                    }
                }
            } else {
                levelPosition = response.level_position
                drawViews()

            }
        }
        if(it.dbTypes == DB_TYPES.SAVE_PAYMENT_TEMPLATE){
            // Clears the shared view-model flag before leaving the screen.
            vm.savedPaymentUpdate = false
            if(where == "home"){
                goto(R.id.action_paymentInputFragment1_to_action_home)
            }else {
                val bundle = bundleOf(
                    "isUpdate" to true
                )
                goto(R.id.action_paymentInputFragment1_to_templatesFragment,bundle)
            }
        }
        if(it.dbTypes == DB_TYPES.DELETE_PAYMENT_TEMPLATE){
            if(type == "edit"){
                val map:HashMap<String,Any> = HashMap()
                map["contract_id"] = service!!.contract_id
                map["detail_code"] = service!!.payment_detail_code
                map["name"] = binding.tempNameEt.editableText.toString()
                map["keyValues"] = keyValueList
                presenter?.saveTemplateRequest(map)
            }
        }


    }


    /**
     * Passes the final parameters, the service and the collected values to the confirm screen as
     * JSON strings.
     */
    private fun openConfirmPayment(){

        val bundle = bundleOf(
            "extra_payment_params" to Gson().toJson(paymentsParams),
            "payment_service" to Gson().toJson(service),
            "keyValue" to Gson().toJson(keyValueList)

        )
        gotoWithTransition(R.id.paymentConfirmFragment,bundle)
    }

    /**
     * The response message is force-unwrapped, so an error without a message throws.
     */
    override fun errorMessage(it: PipeLineResponse) {
        hideProgress()
        showSnackBar(it.message!!)
    }


    /**
     * Rounds to the nearest pixel; for example, 16 dp at density 2.75 gives 44 px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).roundToInt()
    }

    /**
     * Detaches the presenter with the view; onViewCreated attaches it again when the view is
     * rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDetach()
    }


}
