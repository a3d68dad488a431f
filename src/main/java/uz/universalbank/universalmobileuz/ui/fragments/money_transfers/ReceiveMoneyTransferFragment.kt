/*
 * Runs the screen for receiving a money transfer: the user picks a transfer type and a country
 * from lists the presenter loads, enters the recipient's ID number, names, amount and phone, picks
 * a payout card, and submits. After setup, the fragment asks the presenter for transfer
 * parameters, and responseMessage turns them into the two pickable lists. The list dialogs store
 * the chosen codes in remittanceTypeId and countryCode, while the card observer or card dialog
 * sets senderCard and cardNumber. Every text change re-checks whether the send button is enabled,
 * and a successful create-transfer response navigates to the success screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.CurrencyEditTextForTransfer
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.dialogs.BottomSheetListDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.TransferParamsResponse
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp.MoneyTransfersMvpView
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp.MoneyTransfersPresenter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

/**
 * The fragment is its own click listener, text watcher, list-selection callback and MVP view, so
 * every screen and presenter event arrives at this one object.
 */
class ReceiveMoneyTransferFragment : BaseFragment(), BaseInterface, View.OnClickListener,
    TextWatcher ,MoneyTransfersMvpView{

    /**
     * Assigned in initMvp, which must run before fetchTransferParams uses it.
     */
    private lateinit var presenter: MoneyTransfersPresenter<MoneyTransfersMvpView>

    /**
     * Stays null until a transfer type is picked in the list dialog; availableSend requires it
     * before send dereferences it with !!.
     */
    private var remittanceTypeId: String? = null
    /**
     * Stays null until a country is picked in the list dialog; availableSend checks it for the
     * same reason as remittanceTypeId.
     */
    private var countryCode: String? = null
    /**
     * Set either from the default card in the observed list or from a card tapped in
     * BottomCardsDialog, whichever happens last.
     */
    var senderCard: Card? = null

    /**
     * Both lists are replaced on each parameters response and stay empty until one arrives, so a
     * picker opened earlier shows no items.
     */
    private var transferTypesList= arrayListOf<AllServiceLists>()
    private var countriesList= arrayListOf<AllServiceLists>()

    /**
     * Only these fields are walked by checkForButton; amount and phone use other view types and
     * are checked separately there.
     */
    private var editTextList: ArrayList<AppCompatEditText?> = arrayListOf()

    /**
     * Sent as card_number; stays an empty string until a default card arrives or a card is chosen.
     */
    private var cardNumber = ""

    private val manager: BaseManager by inject()

    /**
     * Shared with the host activity, so the card lists come from the activity's HomeVM.
     */
    private val vm by sharedViewModel<HomeVM>()
    private var cards= listOf<Card>()

    /**
     * Kept as a field so the block_item_card click can dismiss the same dialog it came from.
     */
    private var dialog: BottomCardsDialog?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_receive_money_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarWithArrow(requireView().findViewById(R.id.toolbar))
        requireView().findViewById<Toolbar>(R.id.toolbar).changeToolbarFont()
        setHasOptionsMenu(true)
        // Views must be set up before the presenter is created, and the presenter before the
        // fetch, because fetchTransferParams calls into it.
        initViews()
        initMvp()
        fetchTransferParams()
    }

    private fun initViews(){
        requireView().findViewById<LinearLayoutCompat>(R.id.button_send).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_transfer_type).setOnClickListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_country).setOnClickListener(this)

        // Rebuilt on each view creation so the list never holds views from an earlier view
        // hierarchy.
        editTextList= arrayListOf()

        editTextList.add(requireView().findViewById(R.id.editText_transfer_type))
        editTextList.add(requireView().findViewById(R.id.editText_country))
        editTextList.add(requireView().findViewById(R.id.editText_id_number))
        editTextList.add(requireView().findViewById(R.id.editText_name))
        editTextList.add(requireView().findViewById(R.id.editText_second_name))
        editTextList.add(requireView().findViewById(R.id.editText_patronymic))

        // All eight inputs, including amount and phone, feed afterTextChanged, so the button state
        // follows any edit.
        requireView().findViewById<AppCompatEditText>(R.id.editText_transfer_type).addTextChangedListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_country).addTextChangedListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_id_number).addTextChangedListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_name).addTextChangedListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_second_name).addTextChangedListener(this)
        requireView().findViewById<AppCompatEditText>(R.id.editText_patronymic).addTextChangedListener(this)
        requireView().findViewById<CurrencyEditTextForTransfer>(R.id.editText_amount).addTextChangedListener(this)
        requireView().findViewById<MaskEditText>(R.id.editText_phone).addTextChangedListener(this)
        requireView().findViewById<CardView>(R.id.choose_payment).setOnClickListener(this)

        // Bound to viewLifecycleOwner so the observer is removed with the view; a null list throws
        // at t!!, and if several cards are marked 'Y' the last one in the list wins.
        vm.uzcards.observe(viewLifecycleOwner, object : Observer<List<Card>?>{
            override fun onChanged(t: List<Card>?) {
                cards= t!!
                for (it in t){
                    if (it.isDefault=='Y'){
                        senderCard=it
                        cardNumber=it.cardNumber
                        requireView().findViewById<TextViewRegular>(R.id.tv_card_number)?.text =
                            formatCardHideCenter(senderCard?.cardNumber!!)
                        requireView().findViewById<TextViewMedium>(R.id.header_card_name)?.text= senderCard?.cardName
                    }
                }
            }
        })
    }

    private fun fetchTransferParams(){
        // The spinner shown here is hidden by either responseMessage or errorMessage.
        showProgress()
        presenter.getTransferParams()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Only the create-transfer result navigates away; any other response is cast as the
        // transfer parameters.
        if (pipeLineResponse.dbTypes==DB_TYPES.CREATE_BANK_TRANSFER){
            goto_(R.id.successFragment)
        } else{
            (pipeLineResponse.result as TransferParamsResponse).let {
                it.remittance_types.let {
                    // A new list replaces the old one, so a repeated response does not duplicate
                    // entries.
                    transferTypesList= arrayListOf()
                    for(item in it){
                        // Each type is mapped into AllServiceLists, with the id as code and the
                        // display name as name, so BottomSheetListDialog can show it and return
                        // the code.
                        transferTypesList.add(AllServiceLists().apply {
                            code=item.remittance_type_id
                            name= item.remittance_type_name
                        })
                    }
                }

                it.countries.let {
                    countriesList= arrayListOf()
                    for(item in it){
                        countriesList.add(AllServiceLists().apply {
                            code=item.country_code
                            name= item.country_name
                        })
                    }
                }
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Shows the response message text, which is "null" if the message is null.
        showSnackBar(pipeLineResponse.message.toString())
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Recomputed after every edit, so clearing any field disables the button again.
        requireView().findViewById<LinearLayoutCompat>(R.id.button_send).isEnabled = checkForButton()
    }

    /**
     * Returns false at the first empty field, so the amount and phone checks run only when all six
     * listed fields have text.
     */
    private fun checkForButton(): Boolean {
        for (item in editTextList) {
            if (item!!.text.toString().isEmpty())
                return false
        }
        if (requireView().findViewById<CurrencyEditTextForTransfer>(R.id.editText_amount).text.toString().isEmpty()) {
            return false
        }
        if (requireView().findViewById<MaskEditText>(R.id.editText_phone).text.toString().isEmpty()) {
            return false
        }
        return true
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.choose_payment->{
                // The picker opens only when there is more than one card; otherwise the default
                // card from the observer stays selected. It reads vm.cards, not the observed
                // uzcards.
                if (vm.cards.value?.size!! > 1) {
                    dialog = BottomCardsDialog(
                        this,
                        context?.getString(R.string.header_choose_card)!!, vm.cards.value!!
                    )
                    dialog!!.show(childFragmentManager, "choose_cards")
                }
            }
            // These clicks come from BottomCardsDialog, which got this fragment as its listener;
            // the tapped view carries its Card under R.id.tag_card.
            R.id.block_item_card-> {//Choose payment card
                val card = view.getTag(R.id.tag_card) as Card
                senderCard = card
                requireView().findViewById<TextViewRegular>(R.id.tv_card_number)?.text =
                    formatCardHideCenter(senderCard?.cardNumber!!)
                requireView().findViewById<TextViewMedium>(R.id.header_card_name)?.text=senderCard?.cardName
                cardNumber = card.cardNumber
                dialog?.dismiss()
            }
            R.id.button_send -> {
                // Spaces are stripped before parsing, so "1 500" becomes 1500.0, which is above
                // 1000 and shows the limit message instead of sending.
                if (requireView().findViewById<CurrencyEditTextForTransfer>(R.id.editText_amount).editableText.toString().replace(" ","").toDouble() > 1000)
                    showSnackBar(getString(R.string.max_amount_1000usd))
                else {
                    // Stricter than the enabled state, because it also requires both list
                    // selections to have been made.
                    if (availableSend()) {
                        showProgress()
                        // Phone loses spaces and "+", so "+998 90" becomes "99890". The amount is
                        // sent in hundredths and rounded, so 250.5 becomes "25050" and 12.345
                        // becomes "1235". The names and ID number are sent as typed.
                        presenter.createBankTransfer(
                            hashMapOf(
                                "remittance_type_id" to remittanceTypeId!!,
                                "card_number" to cardNumber,
                                "client_phone" to requireView().findViewById<MaskEditText>(R.id.editText_phone).text.toString().replace(" ","").replace("+",""),
                                "remittance_amount" to Math.round(requireView().findViewById<CurrencyEditTextForTransfer>(R.id.editText_amount).text.toString().replace(" ","").toDouble()*100).toString(),
                                "remittance_code" to requireView().findViewById<AppCompatEditText>(R.id.editText_id_number).text.toString(),
                                "last_name" to requireView().findViewById<AppCompatEditText>(R.id.editText_second_name).text.toString(),
                                "first_name" to requireView().findViewById<AppCompatEditText>(R.id.editText_name).text.toString(),
                                "patronymic" to requireView().findViewById<AppCompatEditText>(R.id.editText_patronymic).text.toString(),
                                "country_code" to countryCode!!,
                                "country_code" to countryCode!!
                            ))
                    } else {
                        // Reached when a list selection is still missing even though the text
                        // fields are filled.
                        showSnackBar(getString(R.string.fill_all_fields))
                    }
                }
            }
            R.id.editText_country->{
                // A new dialog is created on each tap; it receives the country list as a
                // serializable argument under "list".
                val dialog = BottomSheetListDialog()
                val bundle= Bundle()
                bundle.putSerializable("list", countriesList)
                Log.d("===", countriesList.size.toString())
                dialog.arguments = bundle
                dialog.setUpListener(object :BaseInterface{
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        // The code goes into countryCode and the name into the field, and that
                        // setText also fires afterTextChanged.
                        countryCode = allServiceLists.code
                        requireView().findViewById<AppCompatEditText>(R.id.editText_country).setText(allServiceLists.name)
                    }

                })
                dialog.show(childFragmentManager, dialog.tag)
            }

            R.id.editText_transfer_type->{
                // Built the same way as the country picker, but it fills remittanceTypeId and the
                // transfer type field.
                val dialog = BottomSheetListDialog()
                val bundle= Bundle()
                bundle.putSerializable("list", transferTypesList)
                dialog.arguments = bundle
                dialog.setUpListener(object :BaseInterface{
                    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                        remittanceTypeId = allServiceLists.code
                        requireView().findViewById<AppCompatEditText>(R.id.editText_transfer_type).setText(allServiceLists.name)
                    }

                })
                dialog.show(childFragmentManager, dialog.tag)
            }
        }
    }

    private fun initMvp(){
        // The presenter is built on the injected manager and gets this fragment as both its view
        // and its BaseInterface.
        presenter=MoneyTransfersPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with onAttach in initMvp, so the presenter stops reporting to this fragment once
        // it is destroyed.
        presenter.onDetach()
    }

    private fun availableSend(): Boolean {
        // Checks that both codes are chosen and that the phone, ID and name fields are non-empty;
        // the amount limit is checked separately before this runs.
        return (countryCode != null && remittanceTypeId != null
                && requireView().findViewById<MaskEditText>(R.id.editText_phone).editableText.toString() != ""
                && requireView().findViewById<MaskEditText>(R.id.editText_phone).editableText.toString() != ""
                && requireView().findViewById<AppCompatEditText>(R.id.editText_id_number).editableText.toString() != ""
                && requireView().findViewById<AppCompatEditText>(R.id.editText_second_name).editableText.toString() != ""
                && requireView().findViewById<AppCompatEditText>(R.id.editText_name).editableText.toString() != ""
                && requireView().findViewById<AppCompatEditText>(R.id.editText_patronymic).editableText.toString() != "")
    }

}
