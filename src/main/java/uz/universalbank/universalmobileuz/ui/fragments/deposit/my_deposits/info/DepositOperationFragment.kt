/*
 * Lets the user pick one of the cards in the shared HomeVM list, enter an amount and submit a
 * deposit operation through MyDeposPresenter. The deposit and operation ids come from the fragment
 * arguments in onCreate. The card list is observed only once the view exists, and its first card
 * is preselected. Tapping request sends a string map tagged EXECUTE_DEPOSIT_OPERATION, and
 * responseMessage or errorMessage then hide the progress and either open the success screen or
 * show the error text. The presenter is attached in onViewCreated and detached in onDestroyView,
 * where the binding is also dropped.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.my_deposits.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList
import java.util.HashMap

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.Response
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentDepositOperationBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import io.paperdb.Paper

class DepositOperationFragment : BaseFragment(),
    BaseInterface, View.OnClickListener, MvpView {

    private var binding: FragmentDepositOperationBinding? = null

    private val manager: BaseManager by inject()
    private val vmCards: HomeVM by sharedViewModel()

    private var presenter: MyDeposPresenter<MvpView>? = null
    private var dialog: BottomCardsDialog? = null
    private var card: Card? = null

    private var depositID = ""
    /**
     * Stays empty until setCardInfo runs with a non-null card, so a request sent before any card
     * is set carries an empty card_number.
     */
    private var cardNumber = ""
    private var type = ""
    private var operationID = ""

    private var cards: List<Card> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key is copied only when present; a missing key leaves the empty-string default.
        arguments?.let {
            it.getString("deposit_id")?.let {id-> depositID = id }
            it.getString("oper_id")?.let {id-> operationID = id }
            it.getString("deposit_type")?.let {depositType-> type = depositType }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDepositOperationBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)

        initToolbarWithArrow(this, binding?.toolbar)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every emission replaces the list and resets the selection to its first card, so a
        // refresh drops a card chosen in the dialog. An empty list makes card null, and
        // setCardInfo then keeps the previous cardNumber and header text.
        vmCards.universalBankCards.observe(viewLifecycleOwner, {
            cards = it
            card = cards.firstOrNull()
            setCardInfo()
        })
        initMvp()
        setOnClickListeners()
    }

    /**
     * cardNumber is what the request sends. formatCardHideCenter only changes the displayed text.
     */
    private fun setCardInfo() {

        card?.let {
            cardNumber = it.cardNumber
            binding?.headerCardName?.text = it.cardName
            binding?.tvCardNumber?.text = formatCardHideCenter(cardNumber)
        }
    }

    private fun setOnClickListeners() {
        binding?.request?.setOnClickListener(this)
        binding?.block?.setOnClickListener(this)
    }

    private fun initMvp() {
        presenter = MyDeposPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDetach()
        binding = null
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.block -> {
                // The dialog opens only when the shared list has at least one card. value!!
                // assumes the LiveData already holds a list.
                if (vmCards.universalBankCards.value!!.size > 0) {
                    dialog = BottomCardsDialog(
                        this, context?.getString(R.string.header_choose_card)!!,
                        vmCards.universalBankCards.value!!
                    )
                    dialog?.show(childFragmentManager, "choose_cards")
                }
            }

            // card picked in the bottom dialog
            R.id.block_item_card -> {
                dialog?.dismiss()
                // Reads the chosen Card from the R.id.tag_card tag. setCardInfo then updates
                // cardNumber, so the next request uses this card.
                card = v.getTag(R.id.tag_card) as Card
                setCardInfo()
            }

            R.id.request -> {
                // Hidden again in responseMessage or errorMessage, whichever the presenter's
                // result reaches.
                showProgress()

                val request = HashMap<String, String>()
                request["client_id"] = getClientID()
                request["card_number"] = cardNumber
                request["oper_id"] = operationID
                // Only spaces are stripped from the typed amount, for example "1 500 000" becomes
                // "1500000". A null text fails at !!.
                request["amount"] = binding!!.amount.text
                    ?.toString()!!
                    .replace(" ", "")
                request["deposit_id"] = depositID

                presenter?.executeOperation(request)
            }
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.EXECUTE_DEPOSIT_OPERATION -> {
                // Both branches navigate to successFragment. A non-null result is cast to
                // Response, and its msg is shown first.
                if (pipeLineResponse.result != null) {
                    val response = (pipeLineResponse.result as Response)
                    showSnackBar(response.msg, true)
                    gotoWithTransition(this, R.id.successFragment)
                } else gotoWithTransition(this, R.id.successFragment)
            }

            else -> {
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Only the execute operation shows pipeLineResponse.message. Other types just hide the
        // progress.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.EXECUTE_DEPOSIT_OPERATION -> {
                showSnackBar(pipeLineResponse.message!!, true)
            }

            else -> {

            }
        }
    }

    private fun getClientID(): String {
        // Reads the CardResponse stored under "client_info" in Paper's default book and returns
        // its clientId as text.
        val clientInfo = Paper.book().read<CardResponse>("client_info")
        return clientInfo.clientId.toString()
    }
}
