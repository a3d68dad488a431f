/*
 * Shows one card passed in as JSON and lists the cards tied to it, as the first of two chained
 * server calls. onCreateView runs init, which parses the card and fills the header, then initMvp,
 * which attaches a CardPresenter and asks for the card's limit status. The presenter answers
 * through responseMessage: a status of 1 triggers a second request for the linked card list, and
 * any other status ends with a snackbar. The list fills a RecyclerView whose adapter calls back
 * into getLimitList to open the limits screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CardListLimitResponse
import uz.universalbank.universalmobileuz.base.models.LimitStatus
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentCardLimitBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter.ChildCardsAdapter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.formatDate

class MainCardLimitFragment : BaseFragment(), CardMvpView {





    private val manager: BaseManager by inject()
    private lateinit var binding: FragmentCardLimitBinding
    private lateinit var presenter: CardPresenter<CardMvpView>
    /**
     * Set in init from the fragment arguments and then read by initMvp, responseMessage,
     * getLimitList and the header click handler, so init must run before any of them.
     */
    private lateinit var card:Card


    /**
     * init has to come before initMvp, because initMvp builds its request from card, which init
     * assigns.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCardLimitBinding.inflate(inflater, container, false)
        init()
        initMvp()
        return binding.root
    }

    private fun init() {
        changeToolbarFont(binding.toolbar)
        setHasOptionsMenu(true)
        val gson = (Gson())
        // The card arrives as a JSON string under the "extra_card" argument and is rebuilt with
        // Gson instead of being passed as a parcelable object.
        card = gson.fromJson(arguments?.getString("extra_card"), Card::class.java)
        binding.cardAmount.typeface = Typeface.createFromAsset(context?.assets, "fonts/google_bold_2.ttf")
        binding.amountType.typeface = Typeface.createFromAsset(context?.assets, "fonts/google_bold_2.ttf")
        binding.cardName.text = card.cardName
        binding.cardAmount.text = App.formatMoney(card.balance.toString())
        binding.cardNumber.text = formatCardHideCenter(card.cardNumber)
        binding.cardExpiration.text = formatDate(card.expDate)
        // Only an isDefault value of 'Y' shows the main-card label. Any other value leaves the
        // label empty.
        binding.cardType2.text = if (card.isDefault == 'Y') resources.getString(R.string.main_card) else ""
        binding.amountType.text = card.currencyChar
        Glide.with(this)
            .load(getDrawable(card.imageName))
            .error(R.drawable.card_8)
            .into(binding.bkg)
        setCardIcon(card.cardNumber, binding.icUzcard)

        // Tapping the header card opens the limits screen with the same number under both keys, so
        // the main card is shown as its own target. getLimitList uses the same keys for a child
        // card.
        binding.card.setOnClickListener(View.OnClickListener {
            val bundle=Bundle()
            bundle.putString("main_card_number",card.cardNumber)
            bundle.putString("card_number", card.cardNumber)
            gotoWithTransition(this, R.id.cardLimitsFragment,bundle)
        })

    }



    private fun initMvp() {
        // This progress indicator stays up across both requests. responseMessage hides it when the
        // list arrives, or when the status check returns anything other than 1.
        showProgress()
        presenter = CardPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
        val request = HashMap<String, String>()
        request["card_number"] = card.cardNumber
        presenter.getCardLimitStatus(request)

    }






    /**
     * The drawer is locked here and unlocked only in onDestroy, so it stays locked while this
     * fragment exists.
     */
    override fun onStart() {
        lockDrawer()
        initToolbarWithArrow(this, binding.toolbar)
        super.onStart()
    }


    // Falls back to the default card background when no drawable has the given name
    private fun getDrawable(s:String):Int{
        var drawableResourceId : Int?=null
        if (getContext()?.getResources() != null)
             drawableResourceId = getContext()?.getResources()?.getIdentifier(s, "drawable",getContext()?.getPackageName())
        if (drawableResourceId == 0){
            drawableResourceId=R.drawable.card_8
        }
        return drawableResourceId!!
    }

    override fun onDestroy() {
        unlockDrawer()
        super.onDestroy()
    }

    /**
     * Picks a logo by number prefix, testing the prefixes in the order written. For example,
     * "8600..." gives the Uzcard logo and "9860..." the Humo one. Only the Visa branch changes the
     * scale type. A number that matches no prefix leaves the ImageView unchanged.
     */
    private fun setCardIcon(cardNumber: String, iv: ImageView?) {
        if (cardNumber.startsWith("8600")) {
            iv?.setImageResource(R.drawable.uzcard_new)
        } else if (cardNumber.startsWith("4")) {
            iv?.setImageResource(R.drawable.visa_card)
            iv?.scaleType = ImageView.ScaleType.CENTER_CROP
        } else if (cardNumber.startsWith("9860") || cardNumber.startsWith("9000")) {
            iv?.setImageResource(R.drawable.humo_full)
        } else if (cardNumber.startsWith("5")) {
            iv?.setImageResource(R.drawable.master_card)
        } else if (cardNumber.startsWith("6")) {
            iv?.setImageResource(R.drawable.ic_maestro)
        }
    }


    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        super.responseMessage(pipeLineResponse)
        // The two cases form a chain. GET_CARD_LIMIT_STATUS may start GET_CARD_LIST_BY_MAIN_CARD,
        // and that second response fills the list. Any other type is ignored after the base class
        // has handled it.
        when(pipeLineResponse.dbTypes){
            DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD->{
                hideProgress()
                val response = pipeLineResponse.result as CardListLimitResponse
                binding.recyclerView.setHasFixedSize(true)
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                // Passing this as the last argument lets the adapter call getLimitList when a
                // child card is chosen. It also receives the main card's image name.
                binding.recyclerView.adapter = ChildCardsAdapter(requireContext(),response.card_list,card.imageName,this)
            }
            DB_TYPES.GET_CARD_LIMIT_STATUS->{
                val response = pipeLineResponse.result as LimitStatus
                // Only status 1 goes on to fetch the linked cards. Any other value shows
                // exrta_info and stops.
                if (response.status==1){
                    val request = HashMap<String, String>()
                    request["main_card_number"] = card.cardNumber
                    presenter.getCardListByMyMainCard(request)
                }else{
                    hideProgress()
                    showSnackBar(response.exrta_info)
                }
            }

            else -> {}
        }
    }

    /**
     * Called from ChildCardsAdapter with the chosen child card. It sends the main card's number
     * alongside the child's number so the limits screen receives both.
     */
    override fun getLimitList(cardNumber: String) {
        val bundle=Bundle()
        bundle.putString("main_card_number",card.cardNumber)
        bundle.putString("card_number", cardNumber)
        gotoWithTransition(this, R.id.cardLimitsFragment,bundle)
    }
}
