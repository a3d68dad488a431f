/*
 * Collects a card number, expiry date and name, lets the user pick one of twelve card backgrounds
 * in a pager, and sends the data through AddCardPresenter. The number and expiry can be typed,
 * filled by ScanActivity through the legacy onActivityResult path, or filled by NfcActivity
 * through activityResultLauncher. Both sources are chosen from a bottom sheet that opens when the
 * card number field's end icon is tapped. Text watchers clear field errors and switch the add
 * button on or off as the user types. Pressing the button runs areInputsValid, then the per-type
 * limit check against the cards in the shared HomeVM, then addCard, and the presenter answers
 * through errorMessage and responseMessage.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.scan_card.cardscan.ScanActivity
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.BackgroundData
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentAddCardBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.EditCardAdapter
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText
import uz.universalbank.universalmobileuz.ui.dialogs.P2POperationsBottomSheet
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.camera.checkCardNumber
import uz.universalbank.universalmobileuz.ui.fragments.cards.camera.checkForExpireDate
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.NfcActivity
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class AddCardFragment : BaseFragment(), View.OnClickListener, BaseInterface, AddCardMvpView {
    /**
     * Registered as a field initializer so that registration happens while the fragment is being
     * created, before it starts. Only the NFC path launches it, and a RESULT_OK copies the
     * "card_number", "card_expire" and "card_name" extras into the three fields.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK){
                binding.cardNumberEt.setText(result.data?.extras?.getString("card_number"))
                binding.expirationDateEt.setText(result.data?.extras?.getString("card_expire"))
                binding.cardNameEt.setText(result.data?.extras?.getString("card_name"))
            }
        }
    private lateinit var binding: FragmentAddCardBinding
    /**
     * Index of the pager page showing the chosen background. It starts at 0 and is updated by
     * onPageSelected, and addCard turns it into a background name through getCardBackground.
     */
    private var selectedPage = 0
    /**
     * Filled only when the NFC option is picked in the bottom sheet; it is null on devices without
     * NFC.
     */
    private var adapter: NfcAdapter? = null
    private var request: AddCardRequest? = null

    /**
     * Kept on the fragment rather than the view, so a recreated view reuses the same twelve
     * entries; loadData runs only while the list is empty, which prevents duplicates.
     */
    private var data: ArrayList<BackgroundData> = ArrayList()
    private lateinit var cardsAdapter: EditCardAdapter
    val manager: BaseManager by inject()

    private val vm: HomeVM by sharedViewModel()


    /**
     * Created and attached in init on every onCreateView, and detached only in onDestroy.
     */
    var presenter: AddCardPresenter<AddCardMvpView>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddCardBinding.inflate(inflater, container, false)
        init()
        return binding.root
    }

    /**
     * Runs from onCreateView, so its text watchers from checkEditTexts are added before the ones
     * added in onViewCreated and are called first on each change. The drawer locked here is
     * unlocked in onDestroyView.
     */
    private fun init() {
        changeToolbarFont(binding.toolbar)
        lockDrawer()
        presenter = AddCardPresenter(manager)
        presenter!!.onAttach(this)
        presenter!!.setBaseInterface(this)
        if (data.isEmpty()) loadData()
        initViewPager()
        setHasOptionsMenu(true)
        setOnClickListener()
        checkEditTexts()
    }

    /**
     * Adds the error-clearing watchers (types 1, 2 and 3 of onCardNameChangeListener) and the page
     * listener. It also treats a tap on the card number field's end icon as a request for the scan
     * or NFC options.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextInputEditText>(R.id.card_name_et)
            .addTextChangedListener(onCardNameChangeListener(1))
        view.findViewById<MaskEditText>(R.id.card_number_et)
            .addTextChangedListener(onCardNameChangeListener(2))
        view.findViewById<MaskEditText>(R.id.expiration_date_et)
            .addTextChangedListener(onCardNameChangeListener(3))
        binding.mainVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                selectedPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        super.onViewCreated(view, savedInstanceState)
        // Handle the touch event for drawable click
        binding.cardNumberEt.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The icon area starts where the right compound padding begins. For example, with
                // a width of 600 px and a compoundPaddingRight of 120 px, any lift at x of 480 or
                // more opens the options.
                val drawableEnd = binding.cardNumberEt.width - binding.cardNumberEt.compoundPaddingRight
                if (event.x >= drawableEnd) {
                    // The end drawable (icon) was clicked
                    openP2POperations()
                    // Returning true keeps the field from also handling this touch; any other
                    // touch returns false and is processed normally.
                    return@setOnTouchListener true // consume the event
                }
            }
            false
        }

    }

    /**
     * Shows the options sheet and reacts to the id it reports. Id 1 starts card scanning. Id 3
     * checks the NFC adapter and either launches NfcActivity, opens the wireless settings when NFC
     * is off, or shows a not-supported toast when the device has no adapter. Any other id is
     * ignored.
     */
    private fun openP2POperations(){
        val p2pOperationsFragment = P2POperationsBottomSheet()
        p2pOperationsFragment.setDialogResult("", object : BaseInterface{
            override fun p2pOperation(id: Int) {
                when(id){
                    1 -> {
                        launchCardScan()
                    }
                    3 -> {
                        // The adapter is looked up again on every NFC choice, so turning NFC on in
                        // the settings and returning is picked up the next time.
                        adapter = (requireContext().getSystemService(Context.NFC_SERVICE) as NfcManager).defaultAdapter
                        if (adapter != null && adapter!!.isEnabled){
                            val intent = Intent(requireActivity(), NfcActivity::class.java)
                            activityResultLauncher.launch(intent)
                        } else if (adapter != null && !adapter!!.isEnabled) {
                            Toast.makeText(context, "Please activate NFC and press Back to return to the application!", Toast.LENGTH_LONG).show()
                            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                        } else {
                            Toast.makeText(context, "NFC is not supported", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        })
        p2pOperationsFragment.show(childFragmentManager, "")
    }

    /**
     * Uses the older startActivityForResult with request code 51234, so the result arrives in
     * onActivityResult rather than in activityResultLauncher. HomeActivity.setLock(false) is
     * called here and reversed by setLock(true) at the end of onActivityResult.
     */
    fun launchCardScan() {
        HomeActivity.setLock(false)
        startActivityForResult(
            ScanActivity.buildIntent(
                requireActivity(),
                true,
                null,
                R.string.card_scan_position_card,
                null,
                null
            ),
            51234
        )
    }

    /**
     * Handles only results that ScanActivity.isScanResult accepts with RESULT_OK, and only when
     * the scan yields both a number and a display expiry. The number is always written to the
     * field, and an error is added when checkCardNumber rejects it. HomeActivity.setLock(true)
     * runs for every result, scanned or not.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (ScanActivity.isScanResult(requestCode) && resultCode == Activity.RESULT_OK) {
            val scanResult = data?.let { ScanActivity.creditCardFromResult(it) }
            val scanUtils: MutableMap<String, Any?> = mutableMapOf()
            scanUtils["card_number"] = scanResult?.number
            scanUtils["expiry_month"] = scanResult?.expiryMonth
            scanUtils["expiry_year"] = scanResult?.expiryYear

            val expiration = scanResult?.expiryForDisplay()
            val number = scanResult?.number
            if (expiration != null && number != null) {
                var isNumberValid = checkCardNumber(number)
                if (isNumberValid) {
                    binding.cardNumberEt.setText(number)
                } else {
                    binding.cardNumberEt.setText(number)
                    binding.cardNumberLayout.error = getString(R.string.invalid_card_number)
                }
                // An expiry such as "12/25" (length 5, no "//") takes the second branch, which
                // clears the error and fills the field. A value that is not 5 long and has no
                // slash is written with an error. Other shapes, for example 4 characters
                // containing "/", leave the field unchanged.
                if (expiration.length != 5 && !expiration.contains("/")) {
                    binding.expirationDateEt.setText(expiration)
                    binding.expirationDate.error = getString(R.string.invalid_expiration_date)
                } else if (!expiration.contains("//") && expiration.length == 5) {
                    binding.expirationDate.error = null
                    binding.expirationDateEt.setText(expiration)
                }


            }
        }
        HomeActivity.setLock(true)
    }


    fun setOnClickListener() {
        binding.btnAdd.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        initToolbarWithArrow(this, binding.toolbar)
    }

    /**
     * Validation stops at the first failing stage. areInputsValid marks field errors, and
     * controlCardTypes shows a snackbar when a limit is reached. Progress is shown only after both
     * pass and just before the request is sent.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_add -> {
                if (areInputsValid()) {
                    if (controlCardTypes(binding.cardNumberEt.editableText.toString().replace(" ", ""))) {
                        showProgress()
                        addCard()
                    }
                }
            }
        }
    }

    /**
     * Spaces are removed from the number and the slash from the date, so "8600 1234 5678 9012" and
     * "12/25" become "8600123456789012" and "1225". These values are written to the Paper book
     * under fixed keys, stored as the request field, and then the presenter is asked to send the
     * request.
     */
    private fun addCard() {
        val name = binding.cardNameEt.editableText.toString()
        val number = binding.cardNumberEt.editableText.toString().replace(" ", "")
        val date = binding.expirationDateEt.editableText.toString().replace("/", "")
        Paper.book().write("card_number", number)
        Paper.book().write("card_name", name)
        Paper.book().write("expire_date", date)
        Paper.book().write("background", getCardBackground(selectedPage))
        request = AddCardRequest(
            number, date, name, getCardBackground(selectedPage)
        )
        presenter!!.sendAddCardRequest()
    }

    /**
     * Bu metod karta kiritilgan qiymatni to'liqligini tekshiradi
     */
    private fun areInputsValid(): Boolean {
        // All three checks run even after one fails, so every invalid field shows its error at the
        // same time. The 19-character test matches 16 digits in four groups separated by three
        // spaces, which addCard later strips.
        var result = true

        if (binding.cardNumberEt.text?.length != 19) {
            binding.cardNumberLayout.error = getString(R.string.invalid_card_number)
            result = false
        } else binding.cardNumberLayout.error = null

        if (binding.expirationDateEt.text?.length != 5) {
            binding.expirationDate.error = getString(R.string.invalid_expiration_date)
            result = false
        } else binding.expirationDate.error = null

        // The `!!` assumes the name field always has an Editable by the time the button is
        // pressed.
        if (binding.cardNameEt.text!!.isEmpty()) {
            binding.cardNameLayout.error = getString(R.string.field_required)
            result = false
        } else binding.cardNameLayout.error = null
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

    /**
     * Bu metod Asosiy viewPager ni ishua tushirish uchun ishlatladi
     */
    private fun initViewPager() {
        cardsAdapter = EditCardAdapter(requireContext(), data)
        binding.mainVp.adapter = cardsAdapter
        binding.indicator.setViewPager(binding.mainVp)
    }

    /**
     * Hides the progress shown in onClick. A snackbar appears only when the response carries a
     * message.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.message != null)
            showSnackBar(pipeLineResponse.message.toString(), true)
    }

    /**
     * Only a CHECK_CARD response with result code "0" hides progress and navigates to SMS
     * confirmation with the "confirm_add_card" argument. Every other response is ignored here.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.CHECK_CARD -> {
                if (pipeLineResponse.resultCode == "0") {
                    hideProgress()
                    val action =
                        AddCardFragmentDirections.actionAddCardFragmentToConfirmSMSFragment2("confirm_add_card")
                    goto(action)

                }
            }
            else -> {
            }
        }

    }

    /**
     * Bu metod viewPagerdan tanlangan pozisiyaga ma bo'g'lik backgroundName qaytaradi
     */
    private fun getCardBackground(selectedPage: Int) = if (selectedPage == 0) {
        "card_1"
    } else "card_${selectedPage + 1}"

    /**
     * Bu metod viewPagerda chiqib turadigan cardlar royhatini ishga tushirib beradi
     */
    private fun loadData() {
        data.add(BackgroundData(R.drawable.card_1))
        data.add(BackgroundData(R.drawable.card_2))
        data.add(BackgroundData(R.drawable.card_3))
        data.add(BackgroundData(R.drawable.card_4))
        data.add(BackgroundData(R.drawable.card_5))
        data.add(BackgroundData(R.drawable.card_6))
        data.add(BackgroundData(R.drawable.card_7))
        data.add(BackgroundData(R.drawable.card_8))
        data.add(BackgroundData(R.drawable.card_9))
        data.add(BackgroundData(R.drawable.card_10))
        data.add(BackgroundData(R.drawable.card_11))
        data.add(BackgroundData(R.drawable.card_12))
    }

    /**
     * The type selects which field this watcher handles: 1 is the name, 2 is the number and 3 is
     * the expiry. After each edit it clears that field's layout error once the text is non-empty
     * (name), 19 characters long (number) or 5 characters long (expiry). It never sets an error.
     * The watcher is removed before the check and added back afterwards, so it stays registered on
     * the field.
     */
    private fun onCardNameChangeListener(type: Int): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                when (type) {
                    1 -> {
                        requireView().findViewById<TextInputEditText>(R.id.card_name_et)
                            .removeTextChangedListener(this)
                        if (requireView().findViewById<TextInputEditText>(R.id.card_name_et).editableText.toString().isNotEmpty()) {
                            requireView().findViewById<TextInputLayout>(R.id.card_name_layout).error =
                                null
                        }
                        requireView().findViewById<TextInputEditText>(R.id.card_name_et)
                            .addTextChangedListener(this)
                    }
                    2 -> {
                        requireView().findViewById<MaskEditText>(R.id.card_number_et)
                            .removeTextChangedListener(this)
                        if (requireView().findViewById<MaskEditText>(R.id.card_number_et).editableText.toString().length == 19) {
                            requireView().findViewById<TextInputLayout>(R.id.card_number_layout).error =
                                null
                        }
                        requireView().findViewById<MaskEditText>(R.id.card_number_et)
                            .addTextChangedListener(this)
                    }
                    3 -> {
                        requireView().findViewById<MaskEditText>(R.id.expiration_date_et)
                            .removeTextChangedListener(this)
                        if (requireView().findViewById<MaskEditText>(R.id.expiration_date_et).editableText.toString().length == 5) {
                            requireView().findViewById<TextInputLayout>(R.id.expiration_date).error =
                                null
                        }
                        requireView().findViewById<MaskEditText>(R.id.expiration_date_et)
                            .addTextChangedListener(this)
                    }
                }
            }
        }
    }

    /**
     * The same watcher logic is attached to all three fields, so editing any one of them
     * re-evaluates the whole form and sets btnAdd.isEnabled.
     */
    private fun checkEditTexts() {
        for (editText in arrayOf(
            binding.cardNumberEt,
            binding.expirationDateEt,
            binding.cardNameEt
        )) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val cardNumber = binding.cardNumberEt.text.toString().trim().replace(
                        " ",
                        ""
                    )
                    var expirationDate = binding.expirationDateEt.text.toString().trim().replace(
                        "/",
                        ""
                    )
                    val cardName = binding.cardNameEt.text.toString()
                    // The expiry check is called only once at least two digits, not counting the
                    // slash, have been typed. It receives the field and its layout, and the error
                    // flags read below reflect whatever it leaves on that layout.
                    if (expirationDate.length > 1) {
                        requireContext().checkForExpireDate(
                            binding.expirationDateEt.text.toString(),
                            binding.expirationDateEt,
                            binding.expirationDate
                        )
                    }
                    val expirationDateIsValid =
                        binding.expirationDateEt.text.toString().isNotEmpty()
                    // The error flags are read before an empty number clears its error on the next
                    // line, so that clearing affects only later evaluations.
                    val cardNumberIsValid = binding.cardNumberLayout.error == null
                    val expirationIsNotValid = binding.expirationDate.error == null
                    if (cardNumber.isEmpty()) binding.cardNumberLayout.error = null
                    // The button is enabled only when checkCardNumber accepts the stripped number,
                    // the stripped date has exactly 4 characters (for example "1225"), the name is
                    // not empty, and neither layout shows an error.
                    binding.btnAdd.isEnabled = !(
                            !checkCardNumber(cardNumber) ||
                                    (expirationDate.length) != ("MMyy").length
                                    || cardName.isEmpty() || !expirationDateIsValid || !cardNumberIsValid || !expirationIsNotValid)
                }

                override fun afterTextChanged(s: Editable) {}

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unlockDrawer()
    }

    /**
     * The four counters are local and are increased only inside the observer on vm.cards; the
     * limit checks after observe read whatever values they hold by then. An existing card counts
     * once per family. A "860048…" card counts as bankUzCard, not uzCard, because the longer
     * prefix is tested first. For example, with two existing uzCard-prefixed cards a third is
     * allowed (2 < 3), and a fourth is refused with a snackbar.
     */
    private fun controlCardTypes(cardNumber: String): Boolean{
        var humoCardCount = 0
        var uzCardCount = 0
        var bankUzCardCount = 0
        var bankHumoCardCount = 0
        vm.cards.observe(viewLifecycleOwner){
            for (card in it){

                if (card.cardNumber.startsWith("860048") || card.cardNumber.startsWith("626283")){
                    bankUzCardCount++
                } else if (card.cardNumber.startsWith("8600") || card.cardNumber.startsWith("6262")){
                    uzCardCount++
                }

                if (card.cardNumber.startsWith("986023")){
                    bankHumoCardCount++
                } else if (card.cardNumber.startsWith("9860")){
                    humoCardCount++
                }
            }
        }

        // The bank prefixes allow up to 10 cards each and the other two families up to 3. Numbers
        // matching no listed prefix ("other") are never limited.
        when (findCardType(cardNumber)){
            "bankHumo" -> {
                return if (bankHumoCardCount < 10) {
                    true
                } else {
                    showSnackBar(getString(R.string.max_bank_humo_10))
                    false
                }
            }
            "uzCard" -> {
                return if (uzCardCount < 3) {
                    true
                } else {
                    showSnackBar(getString(R.string.max_uzcard_3))
                    false
                }
            }
            "humo" -> {
                return if (humoCardCount < 3) {
                    true
                } else {
                    showSnackBar(getString(R.string.max_humo_3))
                    false
                }
            }
            "bankUzCard" -> {
                return if (bankUzCardCount < 10) {
                    true
                } else {
                    showSnackBar(getString(R.string.max_bank_uzcard_10))
                    false
                }
            }
            else -> return true
        }

    }

    /**
     * The prefixes are checked in the same order as in controlCardTypes, longer before shorter, so
     * each number is put in the same bucket as the counted cards.
     */
    private fun findCardType(cardNumber: String): String{
        return when {
            cardNumber.startsWith("860048") || cardNumber.startsWith("626283") -> {
                "bankUzCard"
            }
            cardNumber.startsWith("8600") || cardNumber.startsWith("6262") -> {
                "uzCard"
            }
            cardNumber.startsWith("986023") -> {
                "bankHumo"
            }
            cardNumber.startsWith("9860") -> {
                "humo"
            }
            else -> {
                "other"
            }
        }
    }

    companion object {
        /**
         * These values match the ids that openP2POperations handles from the bottom sheet: 1 for
         * scanning and 3 for NFC.
         */
        const val SCAN_CARD = 1
        const val NFC = 3
    }

}
