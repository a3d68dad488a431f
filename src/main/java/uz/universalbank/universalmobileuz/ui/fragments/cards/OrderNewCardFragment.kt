/*
 * Lets the user order a new card. It loads order prices through the presenter, lets the user pick
 * a service, a card type and a paying card, then submits the order as a map of string fields. Each
 * start fills the phone field from Paper storage, rebuilds the two card-type entries and requests
 * prices. The price response stores the commission list that the service sheet later shows, while
 * the shared HomeVM supplies the cards, with the default one preselected. A successful order
 * navigates to the success screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.paperdb.Paper
import java.io.Serializable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.OrderCardResponse
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentOrderNewCardBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.qr_payment.BottomSheetCodeAndName
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class OrderNewCardFragment : BaseFragment(), View.OnClickListener, CardMvpView {
    private lateinit var binding: FragmentOrderNewCardBinding
    /**
     * Created and attached in onCreateView through initMvp and detached in onDestroyView, so
     * presenter calls are only valid between those two points.
     */
    private lateinit var presenter: CardPresenter<CardMvpView>
    private val manager: BaseManager by inject()
    /**
     * Set by the card observer when a default card exists, or by a pick from the cards dialog;
     * button_next checks isInitialized because neither may have happened yet.
     */
    lateinit var senderCard: Card
    private val vm: HomeVM by sharedViewModel()
    /**
     * Sum of the three prices; no shown code assigns cardPrice or deliverPrice, so the total
     * equals the chosen service price.
     */
    private var totalAmount = 0
    /**
     * Code of the chosen service. While it is empty, button_next places no order.
     */
    private var orderType = ""
    private var cardBalance = "0"
    private var phoneNumber = ""
    /**
     * Stays null until GET_ORDER_PRICES returns result code "0"; until then the service sheet
     * receives a null list.
     */
    private var orderCardResponse: OrderCardResponse? = null
    private var servicePrice = 0
    private var cardPrice = 0
    private var deliverPrice = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderNewCardBinding.inflate(inflater, container, false)
        changeToolbarFont(binding.toolbar)
        setHasOptionsMenu(true)
        initMvp()
        return binding.root
    }

    /**
     * The presenter gets this view attached here, before onStart calls getPrices.
     */
    private fun initMvp() {
        presenter = CardPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    private val editTextList: ArrayList<MaskEditText> = arrayListOf()

    /**
     * Runs on every start, so listeners are reset, the phone field is refilled and prices are
     * requested again each time the fragment becomes visible.
     */
    override fun onStart() {
        initToolbarWithArrow(this, binding.toolbar)
        binding.theme.setOnClickListener(this)
        binding.cardViewCardType.setOnClickListener(this)
        binding.chooseCard.setOnClickListener(this)
        binding.buttonNext.setOnClickListener(this)
        // The stored phone has no plus sign, so one is prefixed; if nothing is stored the field is
        // left empty.
        phoneNumber = Paper.book().read<Any>("userPhone")?.let { "+$it" } ?: ""
        binding.editPhoneNumber.setText(phoneNumber)
        editTextList.add(binding.editPhoneNumber)

        // Rebuilt from scratch each time, so the list holds exactly the two entries, with codes
        // "1" and "2".
        cardsTypeList = ArrayList()
        AllServiceLists().apply {
            name = "UZCARD"
            code =  "1"
            cardsTypeList.add(this)
        }
        AllServiceLists().apply {
            name = "HUMO"
            code =  "2"
            cardsTypeList.add(this)
        }

        // The progress indicator stays until responseMessage or errorMessage hides it.
        showProgress()
        presenter.getPrices()
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission replaces cards; if several cards are marked 'Y' the last one wins, and if
        // none is, senderCard keeps its earlier value or stays uninitialized.
        vm.uzcards.observe(viewLifecycleOwner) { list ->
            this.cards = list
            list.forEach { card ->
                if (card.isDefault == 'Y') {
                    senderCard = card
                    binding.tvCardNumber.text = senderCard.cardNumber.formatCardHideCenter()
                    binding.headerCardName.text = senderCard.cardName
                }
            }
        }
    }

    private var cardsTypeList: ArrayList<AllServiceLists> = arrayListOf()

    /**
     * Example: service 12000, delivery 0, card 0 gives "12000 sum".
     */
    private fun setTotalAmount() {
        totalAmount = servicePrice + deliverPrice + cardPrice
        binding.textTotalAmount.text = "${totalAmount} sum"
    }


    private fun checkForButton(): Boolean {
        editTextList.forEach { editText ->
            if (editText.visibility == View.VISIBLE) {
                if ("${editText.text}".isEmpty()) return false
            }
        }
        if (orderType.isEmpty()) return false
        if (cardBalance == "0") return false

        return true
    }

    private var cards: List<Card> = ArrayList()
    private lateinit var dialog: BottomCardsDialog
    /**
     * Example: servicePrice 12000, cardPrice 0 and card type "HUMO" give pay_purpose "Тип услуги:
     * 12000\nHUMO". The contact field has its spaces and plus removed, so it holds digits only.
     */
    private fun orderCard() {
        Log.d("===","order card")
        val map = hashMapOf<String, String>()
        val serviceTypeText = if (servicePrice != 0) "Тип услуги: ${servicePrice}\n" else ""
        val cardTypeText = if (cardPrice != 0) "Дизайн карты: $cardPrice\n" else ""
        map["delivery_state"] = "F"
        map["pay_purpose"] = serviceTypeText + cardTypeText + "${binding.textCardType.text}"
        map["amount"] = totalAmount.toString()
        map["background"] = ""
        map["order_type"] = orderType
        map["card_number"] = senderCard.cardNumber
        map["contact"] = "${binding.editPhoneNumber.text}".replace(" ", "").replace("+", "")
        map["reg_code"] = ""
        map["address"] = ""
        showProgress("")
        presenter.orderNewCard(map)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.theme -> {
                //Services
                BottomSheetCodeAndName().apply {
                    // Uses the commission list from the price response, which is null if prices
                    // have not loaded yet.
                    arguments = Bundle().apply { putSerializable("list", orderCardResponse?.comission_list as Serializable?) }
                    setUpListener(object : BaseInterface {
                        override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                            // Price and code are force-unwrapped, and the price must parse as an
                            // Int or this throws. Choosing a service is the only way orderType
                            // gets set.
                            servicePrice = allServiceLists.price!!.toInt()
                            orderType = allServiceLists.code!!
                            binding.textServiceType.text = allServiceLists.name
                            setTotalAmount()
                        }
                    })
                    show(this@OrderNewCardFragment.childFragmentManager, this.tag)
                }
            }
            R.id.cardViewCardType -> {
                //Card Type Choose
                BottomSheetCodeAndName().apply {
                    arguments = Bundle().apply { putSerializable("list", cardsTypeList) }
                    setUpListener(object : BaseInterface {
                        override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
                            // This only changes the label. That label text ends up in pay_purpose,
                            // but the choice does not change order_type or any price.
                            binding.textCardType.text = allServiceLists.name
                        }
                    })
                    show(this@OrderNewCardFragment.childFragmentManager, this.tag)
                }

            }
            R.id.button_next -> {
                if (::senderCard.isInitialized && orderType.isNotEmpty()) orderCard()
            }
            R.id.choose_card -> {
                // The dialog opens only when vm.cards holds more than one card; with a single card
                // the default chosen by the observer stays. This reads vm.cards, while the
                // observer reads vm.uzcards.
                if (vm.cards.value!!.size > 1) {
                    dialog = BottomCardsDialog(this@OrderNewCardFragment, getString(R.string.header_choose_card), vm.cards.value!!)
                    dialog.show(childFragmentManager, "choose_cards")
                }
            }
            // Treated as a card pick: the clicked view carries the Card under its tag_card tag,
            // and dialog is the one created in the choose_card branch.
            R.id.block_item_card -> {
                senderCard = v!!.getTag(R.id.tag_card) as Card
                binding.tvCardNumber.text = senderCard.cardNumber.formatCardHideCenter()
                binding.headerCardName.text = senderCard.cardName
                dialog.dismiss()
            }

        }
    }

    /**
     * Every response hides progress first, then it is dispatched by its request type.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_ORDER_PRICES -> {
                if (pipeLineResponse.resultCode == "0") {
                    // Only stored here, for the service sheet; nothing on screen changes.
                    orderCardResponse = pipeLineResponse.result as OrderCardResponse
                } else {
                    hideProgress()
                    showSnackBar("${pipeLineResponse.message}")
                }
            }
            // Only a result code of "0" reaches here; the order is placed.
            DB_TYPES.SET_ORDER_NEW_CARD -> gotoWithTransition(R.id.successFragment)
            else -> {}
        }
    }

    /**
     * Any failed request ends the same way: progress is hidden and the server message is shown.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar("${pipeLineResponse.message}")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches after the view is destroyed, so later responses no longer reach this fragment.
        presenter.onDetach()
    }
}
