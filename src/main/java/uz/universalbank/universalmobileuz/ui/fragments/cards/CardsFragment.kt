/*
 * Shows the user's bank cards in a swipeable pager, with buttons to view, monitor, rename,
 * restyle, block, delete, make primary, order and reset the PIN. Each server request goes through
 * the CardPresenter built in initMvp. Results come back to responseMessage or errorMessage, sorted
 * by DB_TYPES, and most successful actions end with a new card list request. That list is pushed
 * into the shared HomeVM, whose cards LiveData fills the adapter. The selected page index indexes
 * the adapter list, vm.cards and HomeActivity.cardList alike, so all three must hold the cards in
 * the same order.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.google.gson.Gson
import io.paperdb.Paper
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentCardsBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.CardsAdapter
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.dialogs.BlockCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.DeleteCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.MakePrimaryCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.RenameCardDialog
import uz.universalbank.universalmobileuz.ui.dialogs.ResetPinDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.showBottomNav

class CardsFragment : BaseFragment(), View.OnClickListener, BaseInterface, SwipeRefreshLayout.OnRefreshListener,
    CardMvpView {

    private var binding: FragmentCardsBinding? = null
    private var cardsAdapter: CardsAdapter? = null
    /**
     * Index of the selected pager page, set in onPageSelected and reset to 0 whenever the view is
     * created. It is saved to SharedPreferences in onDestroyView and restored in onResume.
     */
    private var cardPosition = 0
    /**
     * Assigned in onResume. onDestroyView saves the selected index only when this is non-null.
     */
    var sharedPreference: SharedPreferences? = null
    /**
     * Created when the fragment is constructed and replaced with a new dialog each time the block
     * button is tapped.
     */
    private var dialogBlockCard = BlockCardDialog(this)
    private var dialogDelete: DeleteCardDialog? = null
    private var presenter: CardPresenter<CardMvpView>? = null
    private var dialogRename: RenameCardDialog? = null
    private var dialogMakePrimary: MakePrimaryCardDialog? = null
    private val manager by lazy { getKoin().get<BaseManager>() }
    private val vm by sharedViewModel<HomeVM>()
    /**
     * Card number captured when delete or make primary is tapped. A confirmation from the delete
     * dialog arrives as a separate click, and delete_tv reads the number from here.
     */
    private var cardNumb = ""
    private var cardName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Each new view starts on the first card. onResume may then move the pager to the stored
        // index.
        cardPosition = 0
        binding = FragmentCardsBinding.inflate(inflater, container, false)
        binding!!.toolbar.findViewById<TextViewRegular>(R.id.app_name).typeface =
            Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
        binding?.swiper?.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.main_color
            ), ContextCompat.getColor(requireContext(), R.color.main_color)
        )
        // The adapter must exist before the observer below writes to it. initMvp must run before
        // onRefresh, because onRefresh calls presenter?.getCards(), which does nothing while
        // presenter is null.
        initViewPager()
        initMvp()
        setOnClickListeners()
        binding?.swiper?.isEnabled = true
        // The spinner stays on until a GET_CARD_LIST response or an error turns it off.
        binding?.swiper?.isRefreshing = true
        onRefresh()

        // Each emission replaces the adapter's whole list, so the pager shows only what HomeVM
        // holds.
        vm.cards.observe(viewLifecycleOwner, {
            cardsAdapter?.cards = it
        })
        binding?.swiper?.setOnRefreshListener(this)
        return binding?.root
    }

    override fun onStart() {
        hideSoftKeyboard(this)
        (activity as HomeActivity).initToggle(binding?.toolbar!!)
        // Needs HomeActivity.cardList to be non-null and non-empty. The starting reset-PIN
        // visibility comes from the first card, and onPageSelected later sets it for whichever
        // card is selected.
        if (HomeActivity.cardList!![0].cardType == "TET" || HomeActivity.cardList!![0].cardType == "GL") {
            binding?.resetPin?.visibility = View.GONE
        } else {
            binding?.resetPin?.visibility = View.VISIBLE
        }
        showBottomNav(this)
        setHasOptionsMenu(true)
        super.onStart()
    }

    private fun initMvp() {
        //init presenter
        val mPresenter =
            CardPresenter<CardMvpView>(
                manager
            )
        presenter = mPresenter
        // Setting baseInterface to this routes server results to responseMessage and errorMessage.
        // onDestroyView undoes the attachment with onDetach.
        mPresenter.onAttach(this)
        mPresenter.baseInterface = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.pager?.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Sets both buttons from the selected card. Example: with cards [isDefault 'Y', type
            // "UZ"] and [isDefault 'N', type "TET"], selecting page 1 shows defaultCard and hides
            // resetPin.
            override fun onPageSelected(pos: Int) {
                Log.d("===", "pos:" + pos)
                cardPosition = pos
                if (cardsAdapter!!.cards[cardPosition].isDefault == 'N') {
                    Log.d("===", "blablabla")
                    binding?.defaultCard?.visibility = View.VISIBLE
                } else binding?.defaultCard?.visibility = View.GONE

                if (cardsAdapter!!.cards[cardPosition].cardType == "TET" || cardsAdapter!!.cards[cardPosition].cardType == "GL") {
                    binding?.resetPin?.visibility = View.GONE
                } else binding?.resetPin?.visibility = View.VISIBLE
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        super.onViewCreated(view, savedInstanceState)
    }

    private fun setOnClickListeners() {
        binding?.addCard?.setOnClickListener(this)
        binding?.father?.setOnClickListener(this)
        binding?.monitoring?.setOnClickListener(this)
        binding?.info?.setOnClickListener(this)
        binding?.delete?.setOnClickListener(this)
        binding?.block?.setOnClickListener(this)
        binding?.background?.setOnClickListener(this)
        binding?.rename?.setOnClickListener(this)
        binding?.defaultCard?.setOnClickListener(this)
        binding?.orderCard?.setOnClickListener(this)
        binding?.resetPin?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.monitoring -> {
                // Monitoring reads the card from HomeActivity.cardList, not vm.cards, at the same
                // index.
                val card = HomeActivity.cardList!![cardPosition]
                val bundle = Bundle()
                bundle.putString("cardNumber", card.cardNumber)
                bundle.putBoolean("fromCard", true)
                gotoWithTransition(this, R.id.monitoringFragment2, bundle)
            }
            R.id.info -> {
                val card = vm.cards.value!![cardPosition]
                // The whole card is passed as one Gson JSON string under "extra_card".
                val bundle = bundleOf("extra_card" to Gson().toJson(card))
                gotoWithTransition(this, R.id.cardInformationFragment, bundle)
            }
            R.id.rename -> {
                val card = vm.cards.value!![cardPosition]
                val cname = card.cardName
                dialogRename = RenameCardDialog(this, cname)
                dialogRename?.show(childFragmentManager, RenameCardDialog.TAG)
            }
            R.id.background -> {
                val bundle = Bundle()
                bundle.putString("cname", vm.cards.value!![cardPosition].cardName)
                bundle.putString("cnumber", vm.cards.value!![cardPosition].cardNumber)
                bundle.putString("cbg", vm.cards.value!![cardPosition].imageName)
                // The primary flag is passed as a char under "cid".
                bundle.putChar("cid", vm.cards.value!![cardPosition].isDefault)
                gotoWithTransition(this, R.id.editCardFragment, bundle)
            }
            R.id.block -> {
                dialogBlockCard = BlockCardDialog(this)
                dialogBlockCard.show(childFragmentManager, "")
            }
            // block_tv, delete_tv, rename_tv and make_primary are not registered in
            // setOnClickListeners. They are handled here for dialogs that were given this
            // fragment. The block reason is read from the clicked view's tag, and the cast throws
            // if the tag is not a String.
            R.id.block_tv -> {
                val card = HomeActivity.cardList!![cardPosition]
                val reason = v?.tag as String
                val map = HashMap<String, String>()
                map["card_number"] = card.cardNumber
                map["reason"] = reason
                Log.d("===", "reason:$reason")
                showProgress()
                presenter?.blockCard(map)
            }
            R.id.delete -> {
                val card = vm.cards.value!![cardPosition]
                cardNumb = card.cardNumber
                // The primary card ('Y') cannot be deleted. A snackbar error is shown instead of
                // the dialog.
                if (card.isDefault == 'Y')
                    showSnackBar(getString(R.string.main_card_delete_error), true)
                else {
                    dialogDelete = DeleteCardDialog(this)
                    dialogDelete?.show(childFragmentManager, DeleteCardDialog.TAG)
                }
            }
            R.id.delete_tv -> {
                dialogDelete?.dismiss()
                showProgress()
                presenter?.sendDeleteCardRequest(cardNumb)
                // HomeVM is updated from HomeActivity.cardList straight away, without waiting for
                // the server. The refreshed list comes later, from the getCards call that the
                // DELETE_CARD response triggers.
                vm.updateCards(HomeActivity.cardList!!)
            }
            R.id.addCard -> {
                gotoWithTransition(this, R.id.addCardFragment)
            }
            R.id.rename_tv -> {
                dialogRename?.dismiss()
                showProgress()
                // The edit request reads its values from the Paper book, so all four keys are
                // written before editCardInfo is called with no arguments. A rename keeps the
                // current primary flag and background and changes only the name.
                Paper.book().write("card_number", vm.cards.value!![cardPosition].cardNumber)
                Paper.book().write("is_default", vm.cards.value!![cardPosition].isDefault)
                Paper.book().write("card_name", dialogRename!!.cardName)
                Paper.book().write("background", vm.cards.value!![cardPosition].imageName)
                presenter?.editCardInfo()
            }
            R.id.default_card -> {
                val card = vm.cards.value!![cardPosition]
                dialogMakePrimary = MakePrimaryCardDialog(this, card.cardName)
                dialogMakePrimary?.show(childFragmentManager, MakePrimaryCardDialog.TAG)
            }
            R.id.make_primary -> {
                val card = vm.cards.value!![cardPosition]
                cardName = card.cardName
                cardNumb = card.cardNumber
                dialogMakePrimary?.dismiss()
                Paper.book().write("card_number", cardNumb)
                Paper.book().write("card_name", cardName)
                Paper.book().write("background", card.imageName)
                // Making a card primary writes the same four keys as a rename, keeping the card's
                // name and background and setting is_default to 'Y'.
                Paper.book().write("is_default", 'Y')
                showProgress()
                presenter?.editCardInfo()
            }
            R.id.order_card -> {
                gotoWithTransition(this, R.id.orderNewCardFragment)
            }
            R.id.reset_pin -> {
                val dialog = ResetPinDialog(this)
                dialog.show(childFragmentManager, ResetPinDialog.TAG)
            }
        }
    }


    override fun resetPin() {
        val map = HashMap<String, String>()
        // The map always carries type "1" and the RESET_PIN sub-protocol. Only send_sms depends on
        // the card type.
        map["card_number"] = HomeActivity.cardList!![cardPosition].cardNumber
        map["type"] = "1"

        // SV cards confirm the reset via SMS
        if (HomeActivity.cardList!![cardPosition].cardType == "SV") {
            map["send_sms"] = "Y"
        } else {
            map["send_sms"] = "N"
        }
        map["sub_protocol"] = SubProtocol.RESET_PIN.toString()
        showProgress()
        presenter?.resetPin(map)

        // A card list request is sent right after the reset request, without waiting for its
        // result.
        onRefresh()
    }


    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_CARD_LIST -> {
                // A GET_CARD_LIST result that is not a CardResponse is ignored, leaving the
                // progress indicator and spinner as they were.
                if (pipeLineResponse.result is CardResponse) {
                    hideProgress()
                    val response = pipeLineResponse.result as CardResponse
                    binding?.swiper?.isRefreshing = false
                    // 0 means success. Any other code leaves the list as it is.
                    if (response.result == 0) {
                        vm.updateCards(response.cardList)
                        // Uses the selected entry of the response list to set the button.
                        if (response.cardList.getOrNull(cardPosition)?.isDefault == 'N')
                            binding?.defaultCard?.visibility = View.VISIBLE
                        else
                            binding?.defaultCard?.visibility = View.GONE
                        cardsAdapter?.notifyDataSetChanged()
                    }
                }
            }
            // Any block or delete response, whatever its content, starts a fresh card list request
            // with the spinner showing.
            DB_TYPES.BLOCK_CARD, DB_TYPES.DELETE_CARD -> {
                hideProgress()
                binding?.swiper?.isRefreshing = true
                presenter?.getCards()
            }
            DB_TYPES.EDIT_CARD_INFO -> {
                hideProgress()
                binding?.swiper?.isRefreshing = true
                // This reads the adapter's list before the refreshed list arrives. The
                // GET_CARD_LIST response then sets the button again from the new data.
                if (cardsAdapter!!.cards[cardPosition].isDefault == 'N')
                    binding?.defaultCard?.visibility = View.VISIBLE
                else
                    binding?.defaultCard?.visibility = View.GONE
                presenter?.getCards()
            }
            DB_TYPES.SUB_PROTOCOL -> {
                hideProgress()
                // For SV cards the reset is confirmed by SMS, so the flow moves to the
                // confirmation screen with the card number. Other cards have their local pincnt
                // set to "0", the list is refreshed, and the success screen opens.
                if (HomeActivity.cardList!![cardPosition].cardType == "SV") {
                    val bundle = Bundle()
                    bundle.putString("type", "reset_pin")
                    bundle.putString("card_number", HomeActivity.cardList!![cardPosition].cardNumber)

                    gotoWithTransition(this, R.id.confirmSMSFragmentForResetPin, bundle)
                } else {
                    HomeActivity.cardList!![cardPosition].pincnt = "0"
                    onRefresh()
                    gotoWithTransition(this, R.id.successFragment)
                }
            }
            else -> hideProgress()
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        binding?.swiper?.isRefreshing = false
        // A null message only clears the progress indicator and spinner, with no snackbar.
        if (pipeLineResponse.message == null) return
        showSnackBar(pipeLineResponse.message.toString(), true)
    }

    override fun onRefresh() {  //Refresh list
        presenter?.getCards()
    }

    override fun onResume() {
        // A missing entry gives null, so the primary button is hidden.
        val c = HomeActivity.cardList!!.getOrNull(cardPosition)?.isDefault
        if (c == 'N')
            binding?.defaultCard?.visibility = View.VISIBLE
        else
            binding?.defaultCard?.visibility = View.GONE

        sharedPreference = context?.getSharedPreferences("PREFERENCE_NAME", Context.MODE_PRIVATE)
        if (sharedPreference != null) {
            // The saved index is stored under the key "0", with 0 as the default. setCurrentItem
            // is called once now and once posted to the pager's queue, so the selection is applied
            // again after the pending layout.
            val i = sharedPreference!!.getInt(0.toString(), 0)
            binding?.pager?.postDelayed({ binding?.pager?.setCurrentItem(i) }, 0L)
            binding?.pager?.setCurrentItem(i)
        }

        super.onResume()
    }

    private fun initViewPager() {
        cardsAdapter = CardsAdapter(requireContext())
        binding?.pager?.adapter = cardsAdapter
        binding?.indicator?.setViewPager(binding?.pager!!)
    }

    override fun onDestroyView() {

        // The index is saved only if onResume has run and set the preferences.
        if (sharedPreference != null) {
            val editor = sharedPreference!!.edit()
            editor.putInt(0.toString(), cardPosition)
            editor.apply()
        }
        super.onDestroyView()
        // The presenter is detached after the view is destroyed, so later responses no longer
        // reach this fragment.
        presenter?.onDetach()
    }
}
