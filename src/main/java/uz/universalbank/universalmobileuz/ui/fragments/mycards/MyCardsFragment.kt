/*
 * Shows the user's list of bank cards and runs each card action: block, delete, edit, make
 * primary, reset PIN, activate, limits, monitoring and information. The card list comes from
 * CardPresenter through responseMessage and from the shared HomeVM's cards LiveData, and both
 * paths feed the same adapter. Tapping a card stores it in selectedCard and opens an options
 * dialog, and every later dialog button lands in onClick keyed by view id and acts on that stored
 * card. Requests that share the SUB_PROTOCOL response type record subProtocolId first, so that
 * responseMessage can tell which request the reply belongs to.
 */
package uz.universalbank.universalmobileuz.ui.fragments.mycards

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.DialogInfoIdentificationBinding
import uz.universalbank.universalmobileuz.databinding.FragmentMyCardsNewBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.MyCardsAdapters
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.dialogs.BlockCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.CardOptionsDialog
import uz.universalbank.universalmobileuz.ui.dialogs.DeleteCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.MakePrimaryCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.ResetPinDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.showBottomNav
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

/**
 * Is the click listener for its own views and for the dialogs it creates, since each dialog is
 * built with this fragment. It also answers swipe refresh, presenter callbacks through
 * CardMvpView, and card actions through BaseInterface.
 */
class MyCardsFragment : BaseFragment(),
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    CardMvpView, BaseInterface {

    private lateinit var binding: FragmentMyCardsNewBinding
    private lateinit var cardsAdapters: MyCardsAdapters
    private var cardOptionsDialog: CardOptionsDialog? = null
    private var dialogBlockCard: BlockCardDialog = BlockCardDialog(this)
    private var dialogDelete: DeleteCardDialog? = null
    private var dialogMakePrimary: MakePrimaryCardDialog? = null
    /**
     * The card that the options dialog was opened for. The follow-up actions dereference it with
     * !!, so each of them requires an earlier card tap or an activateCard call.
     */
    private var selectedCard: Card? = null
    private var presenter: CardPresenter<CardMvpView>? = null
    private var cardName: String = ""
    // Pending sub-protocol request: 220 reset PIN, 291 card activation SMS
    private var subProtocolId: Int = 1
    private val manager: BaseManager by inject()
    private val vm: HomeVM by sharedViewModel()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set on each card tap to pair the tapped card image with the card's imageName for a
     * shared-element transition.
     */
    private var extras: FragmentNavigator.Extras? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyCardsNewBinding.inflate(inflater, container, false)
        hideSoftKeyboard()
        HomeActivity.setPinShowing(true)
        binding.toolbar.findViewById<TextViewRegular>(R.id.app_name).typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
        setHasOptionsMenu(true)
        // Must run before observeViewModel, because that can call onRefresh, which needs the
        // presenter to request the cards.
        initMvp()
        setOnClickListener()
        observeViewModel()
        showBottomNav()
        return binding.root
    }

    /**
     * Calls onRefresh first when the view model marks the cached cards as stale. The GET_CARD_LIST
     * success branch clears that flag.
     */
    private fun observeViewModel() {
        if (vm.shouldUpdate) onRefresh()
        // LiveData delivers values only once the view lifecycle is started, which comes after
        // onViewCreated has created cardsAdapters.
        vm.cards.observe(viewLifecycleOwner) {
            // This path sorts the cards by cardNumber, while the direct submit in responseMessage
            // passes the server order through as it is.
            cardsAdapters.submitList(it.sortedBy { item -> item.cardNumber })
        }
        binding.swiper.setOnRefreshListener(this)
        (activity as HomeActivity).initToggle(binding.toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCardsAdapter()
    }

    private fun initCardsAdapter() {
        cardsAdapters = MyCardsAdapters(
            requireContext(), this
        ) { card, imageView -> onCardClickListener(card, imageView) }
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.cardsList.apply {
            adapter = cardsAdapters
            layoutManager = this@MyCardsFragment.layoutManager
            // Uses the R.dimen.cards dimension, truncated to whole pixels, as the margin between
            // items. It throws if the fragment has no context at this point.
            addItemDecoration(MarginItemDecorator(this@MyCardsFragment.context?.resources?.getDimension(R.dimen.cards)!!.toInt()))
        }
    }

    fun onCardClickListener(card: Card, imageView: ImageView) {
        selectedCard = card
        cardOptionsDialog = CardOptionsDialog(this, card).apply {
            show(this@MyCardsFragment.childFragmentManager, "Info")
        }
        extras = FragmentNavigatorExtras(imageView to card.imageName)
    }

    private fun initMvp() {
        presenter = CardPresenter(manager)
        // Attaches the view before the base interface is set, so the presenter has both callback
        // targets before any request is sent.
        presenter!!.onAttach(this as CardMvpView)
        presenter?.setBaseInterface(this)
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_CARD_LIST -> {
                if (pipeLineResponse.result is CardResponse) {
                    hideProgress()
                    binding.swiper.isRefreshing = false
                    val response = pipeLineResponse.result as CardResponse
                    // Only result 0 updates the view model and the list. Any other result only
                    // hides the progress and stops the swipe indicator.
                    when (response.result) {
                        0 -> {
                            vm.shouldUpdate = false
                            // The same list updates the shared cards and the balance in HomeVM, so
                            // other screens that observe them change too.
                            vm.updateCards(response.cardList)
                            vm.updateBalance(response.cardList)
                            binding.swiper.isRefreshing = false
                            cardsAdapters.submitList(response.cardList)
                        }
                    }
                }
            }

            DB_TYPES.BLOCK_CARD -> {
                hideProgress()
                // The block, delete and edit branches all reload the card list. The swipe
                // indicator stays on until a GET_CARD_LIST response or an error clears it.
                binding.swiper.isRefreshing = true
                presenter?.getCards()
            }

            DB_TYPES.DELETE_CARD -> {
                hideProgress()
                binding.swiper.isRefreshing = true
                presenter?.getCards()
            }

            DB_TYPES.EDIT_CARD_INFO -> {
                hideProgress()
                binding.swiper.isRefreshing = true
                presenter?.getCards()
            }

            DB_TYPES.SUB_PROTOCOL -> {
                hideProgress()
                when (subProtocolId) {
                    220 -> {
                        // Reset PIN reply (220). SV cards go on to an SMS confirmation screen,
                        // which gets the card number and type "reset_pin". Any other card type is
                        // finished here: pincnt on the stored card is set to "0", the list is
                        // reloaded and the success screen opens.
                        selectedCard!!.apply {
                            if (selectedCard!!.cardType == "SV") {
                                gotoWithTransition(R.id.confirmSMSFragmentForResetPin, Bundle().apply {
                                    putString("type", "reset_pin")
                                    putString("card_number", selectedCard!!.cardNumber)
                                })
                            } else {
                                pincnt = "0"
                                onRefresh()
                                gotoWithTransition(R.id.successFragment)
                            }
                        }
                    }

                    291 -> {
                        // Activation SMS reply (291). The result must be an ActivateCardResponse,
                        // or the cast throws. Its check value goes to the SMS confirmation as
                        // control_type, together with the card's number and expiry date.
                        val result = pipeLineResponse.result as ActivateCardResponse
                        gotoWithTransition(
                            R.id.confirmSMSFragment2,
                            bundleOf(
                                "confirmation_type" to "activate_card",
                                "card_number" to selectedCard!!.cardNumber,
                                "control_type" to result.check,
                                "exp_date" to selectedCard!!.expDate
                            )
                        )
                    }

                    // When subProtocolId is 292, a success message is shown and the list is
                    // reloaded. Any other id gets only the hideProgress above.
                    292 -> {
                        showSnackBar(getString(R.string.card_successfully_activated), false)
                        binding.swiper.isRefreshing = true
                        presenter?.getCards()
                    }
                }
            }

            else -> {
                hideProgress()
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        binding.swiper.isRefreshing = false
        // A null message only hides the progress and the swipe indicator, with no snackbar.
        pipeLineResponse.message?.let { showSnackBar(it, true) }
    }

    private fun setOnClickListener() {
        binding.father.setOnClickListener(this)
        binding.addButton.setOnClickListener(this)
    }

    /**
     * One dispatcher serves the fragment's own views and the buttons inside the option, block,
     * delete and make-primary dialogs. Ids that match no branch, or a null view, are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.father -> {
                // The tapped view's tag must hold a Card, or the cast throws.
                val card = view.tag as Card
                selectedCard = card
                cardOptionsDialog = CardOptionsDialog(this, card).apply {
                    show(this@MyCardsFragment.childFragmentManager, "Info")
                }
            }

            // Closes the options dialog before opening the block dialog. The block reason then
            // arrives through the block_tv branch.
            R.id.block_card -> {
                cardOptionsDialog?.dismiss()
                dialogBlockCard = BlockCardDialog(this).apply {
                    show(this@MyCardsFragment.childFragmentManager, "")
                }
            }

            R.id.block_tv -> {
                val card = selectedCard!!
                // The block dialog puts the reason in the view's tag as a String. It is sent with
                // the card number as the block request map.
                val type = view.tag as String
                val map = hashMapOf(Pair("card_number", card.cardNumber), Pair("reason", type))
                showProgress()
                presenter?.blockCard(map)
            }

            R.id.edit_card -> {
                cardOptionsDialog?.dismiss()
                val bundle = Bundle().apply {
                    putString("cname", selectedCard?.cardName)
                    putString("cnumber", selectedCard?.cardNumber)
                    putString("cbg", selectedCard?.imageName)
                    // isDefault is a Char ('Y' marks the primary card), so it travels as a char
                    // extra under "cid".
                    putChar("cid", selectedCard!!.isDefault)
                }

                gotoWithTransition(R.id.newEditCardFragment, bundle)
            }

            R.id.delete_card -> {
                cardOptionsDialog?.dismiss()
                val card = selectedCard!!
                // The primary card cannot be deleted. Only non-primary cards reach the
                // confirmation dialog, whose delete_tv button sends the request.
                if (card.isDefault == 'Y') {
                    showSnackBar(getString(R.string.main_card_delete_error), true)
                } else {
                    dialogDelete = DeleteCardDialog(this).apply {
                        show(this@MyCardsFragment.childFragmentManager, DeleteCardDialog.TAG)
                    }
                }
            }

            R.id.delete_tv -> {
                dialogDelete?.dismiss()
                showProgress()
                presenter?.sendDeleteCardRequest(selectedCard!!.cardNumber)
            }

            R.id.monitoring_card -> {
                cardOptionsDialog?.dismiss()
                val bundle = Bundle().apply {
                    putString("cardNumber", selectedCard?.cardNumber)
                    putBoolean("fromCard", true)
                }

                // Only GL and SV cards have a monitoring screen. Any other card type closes the
                // dialog and goes nowhere.
                when (selectedCard!!.cardType) {
                    "GL" -> gotoWithTransition(R.id.humoMonitoring, bundle)
                    "SV" -> gotoWithTransition(R.id.monitoringFragment2, bundle)
                }
            }

            R.id.information_card -> {
                cardOptionsDialog?.dismiss()
                // The whole card is passed as a Gson JSON string, which the target screen has to
                // parse back into a Card.
                val bundle = bundleOf("extra_card" to Gson().toJson(selectedCard))
                gotoWithTransition(R.id.cardInformationFragment, bundle)
            }

            R.id.set_primary_card -> {
                cardOptionsDialog?.dismiss()
                dialogMakePrimary =
                    MakePrimaryCardDialog(this, selectedCard!!.cardName).also {
                        it.show(
                            childFragmentManager,
                            MakePrimaryCardDialog.TAG
                        )
                    }
            }

            // Confirmation from the make-primary dialog. The card's number, name, background and
            // the default flag 'Y' are written to the Paper book before editCardInfo is called
            // with no arguments.
            R.id.make_primary -> {
                dialogMakePrimary?.dismiss()
                val card = selectedCard!!
                cardName = card.cardName
                dialogMakePrimary?.dismiss()
                Paper.book().apply {
                    write("card_number", selectedCard!!.cardNumber)
                    write("card_name", cardName)
                    write("background", card.imageName)
                    write("is_default", 'Y')
                }
                showProgress()
                presenter?.editCardInfo()
            }

            R.id.reset_pin_code -> {
                cardOptionsDialog?.dismiss()
                ResetPinDialog(this).show(childFragmentManager, ResetPinDialog.TAG)
            }

            // As with monitoring, only GL and SV have a limits screen. GL receives just the card
            // number, while SV receives the full card as JSON.
            R.id.card_limits -> {
                cardOptionsDialog?.dismiss()
                when (selectedCard?.cardType) {
                    "GL" -> {
                        gotoWithTransition(
                            R.id.humoLimitsFragment, bundleOf(
                                "card_number" to selectedCard!!.cardNumber
                            )
                        )
                    }

                    "SV" -> {
                        gotoWithTransition(
                            R.id.mainCardLimitFragment, bundleOf(
                                "extra_card" to Gson().toJson(selectedCard)
                            )
                        )
                    }
                }
            }

            R.id.add_button -> {
                // The stored client type decides access. "0" asks the user to identify, "1" may
                // add a card, and "2" gets an identification error. A missing value or any other
                // value does nothing.
                val status = Paper.book().read<String>("client_type_id")
                when (status) {
                    "0" -> {
                        dialogIdentification()
                    }

                    "1" -> {
                        gotoWithTransition(R.id.addCardFragment)
                    }

                    "2" -> {
                        showSnackBar(getString(R.string.error_identification))
                    }
                }
            }
        }
    }

    /**
     * Builds a one-off dialog with a transparent window background and a custom animation style.
     * Its button opens the passport info screen with operation "add_card" and then closes the
     * dialog.
     */
    private fun dialogIdentification() {
        val alertDialog = AlertDialog.Builder(requireContext())
        val dialogBinding = DialogInfoIdentificationBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialogBinding.apply {
            lottieView.setAnimation(R.raw.idintification)
            lottieView.playAnimation()
        }
        alertDialog.setView(dialogBinding.root)
        val dialog = alertDialog.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialog.window?.attributes
        lp?.windowAnimations = R.style.DialogAnimationItem
        dialog.show()

        dialogBinding.gotoMainPage.setOnClickListener {
            val bundle = Bundle().apply {
                putString("operation", "add_card")
            }
            gotoWithTransition(R.id.pasportInfoFragment, bundle)
            dialog.dismiss()
        }

    }

    /**
     * Called from ResetPinDialog through BaseInterface on selectedCard. It sets subProtocolId to
     * 220 before the request, so that the SUB_PROTOCOL reply takes the reset PIN branch.
     */
    override fun resetPin() {
        selectedCard!!.apply {

            val map = hashMapOf(
                Pair("card_number", cardNumber), Pair("type", "1"),
                if (selectedCard!!.cardType == "SV") {
                    Pair("send_sms", "Y")
                } else {
                    Pair("send_sms", "N")
                },
                Pair("sub_protocol", SubProtocol.RESET_PIN.toString())
            )
            subProtocolId = 220
            showProgress()
            presenter?.resetPin(map)
            // Sends a card list request right after the reset PIN request, without waiting for its
            // reply.
            onRefresh()
        }
    }

    /**
     * Colours the swipe indicator with main_color, then asks the presenter for the list. The reply
     * arrives in responseMessage as GET_CARD_LIST, or in errorMessage.
     */
    override fun onRefresh() {
        binding.swiper.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(), R.color.main_color
            ), ContextCompat.getColor(
                requireContext(), R.color.main_color
            )
        )

        presenter?.getCards()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the presenter with the view, because the response handlers write to binding and
        // the adapter, which belong to the view.
        presenter?.onDetach()
    }

    /**
     * Uses the same client type gate as add_button. Only type "1" sends the activation request.
     */
    override fun activateCard(card: Card) {
        val status = Paper.book().read<String>("client_type_id")
        when (status) {
            "0" -> {
                dialogIdentification()
            }

            "1" -> {
                // Runs the BaseInterface default implementation first, then builds the activation
                // request.
                super<BaseInterface>.activateCard(card)
                hashMapOf(
                    Pair("card_number", card.cardNumber),
                    Pair("exp_date", card.expDate),
                    Pair(
                        "sub_protocol",
                        SubProtocol.Added_Card_Activate_Sms.toString()
                    )
                ).also {
                    selectedCard = card
                    subProtocolId = 291
                    showProgress()
                    // Keeps the request map in the Paper book under "card" and records the card
                    // and sub-protocol 291 before sending, so that the reply can reach the SMS
                    // confirmation with this card's data.
                    Paper.book().write("card", it)
                    presenter?.activateCardRequest(it)
                }
            }

            "2" -> {
                showSnackBar(getString(R.string.error_identification))
            }
        }
    }

}
