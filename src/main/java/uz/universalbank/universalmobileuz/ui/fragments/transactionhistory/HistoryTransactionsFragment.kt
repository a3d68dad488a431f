/*
 * Shows two lists in a full-screen dialog: one filled from the presenter's P2P history reply, the
 * other from the shared HomeVM cards mapped to P2PItem. onCreateView attaches the presenter,
 * builds the history list and requests history, and the reply comes back through responseMessage.
 * Both adapters get this fragment, and onClick handles taps on views with the ids father and
 * block_item_card, handing the card number to baseInterface or opening a transfer. The drawer is
 * locked in onStart and unlocked in onDestroy, so the host activity must be a BaseActivity.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transactionhistory

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.P2PHistoryResponse
import uz.universalbank.universalmobileuz.base.models.P2PItem
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentHistoryBinding
import uz.universalbank.universalmobileuz.ui.activities.BaseActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.HistoryP2PAdapters
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

/**
 * Full-screen dialog listing past P2P cards and the user's own cards; the picked card number is
 * passed to baseInterface, while the fragment itself is the presenter's BaseInterface. Opened as a
 * navigation destination (or recreated) it has no baseInterface, and a pick opens a transfer to it.
 */
class HistoryTransactionsFragment(val baseInterface: BaseInterface? = null) : DialogFragment(),
    View.OnClickListener, BaseInterface, HistoryTrMvpView {
    private var binding: FragmentHistoryBinding? = null
    /**
     * Created fresh in each onCreateView, with this fragment as both its view and its
     * BaseInterface.
     */
    private var presenter: HistoryTrPresenter<HistoryTrMvpView>? = null
    private val manager: BaseManager by inject()
    private lateinit var historyP2PAdapters: HistoryP2PAdapters
    private lateinit var historyP2PAdapters2: HistoryP2PAdapters
    private val vm: HomeVM by sharedViewModel()
    /**
     * Reused buffer for the cards list: it is cleared and refilled on every vm.cards emission,
     * then handed to the second adapter.
     */
    private val newList = ArrayList<P2PItem>()
    /**
     * Shared by both lists' setup: initList and initRecycler each assign a new instance, so the
     * field holds whichever was created last.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title full-screen theme makes the dialog cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        // Order matters: the presenter must exist before getP2pHistory, and initList must set the
        // lateinit historyP2PAdapters before responseMessage can submit to it.
        initMvp()
        initList()
        presenter?.getP2pHistory()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.icBack.setOnClickListener {
            this.dismiss()
        }
        initRecycler()

    }

    private fun initRecycler() {
        // Observed with viewLifecycleOwner, so updates stop with the view; each emission rebuilds
        // the adapter and layout manager for myCardsList.
        vm.cards.observe(viewLifecycleOwner) { list ->
            historyP2PAdapters2 = HistoryP2PAdapters(requireContext(), this)
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            binding?.myCardsList?.adapter = historyP2PAdapters2
            binding?.myCardsList?.layoutManager = layoutManager
            // Adding a decoration only when none exist stops margins from stacking on repeated
            // emissions.
            if (binding?.myCardsList?.itemDecorationCount == 0) binding?.myCardsList?.addItemDecoration(
                MarginItemDecorator(
                    this.context?.resources?.getDimension(R.dimen.divider_mini)!!.toInt()
                )
            )
            // Cards are mapped to P2PItem (number, name) so both lists can use the same adapter
            // type. Each emission replaces the previous cards.
            newList.clear()
            list.forEach {
                newList.add(
                    P2PItem(
                        it.cardNumber,
                        it.cardName
                    )
                )
            }
            historyP2PAdapters2.submitList(newList)
        }
    }


    companion object {
        var list: List<P2PItem>? = null
    }


    override fun onStart() {
        super.onStart()
        hideBottomNav()
        // lockDrawer casts activity to BaseActivity, so any other host throws ClassCastException
        // here.
        lockDrawer()
    }

    private fun initMvp() {
        presenter = HistoryTrPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    private fun initList() {
        historyP2PAdapters = HistoryP2PAdapters(requireContext(), this)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.list?.adapter = historyP2PAdapters
        binding?.list?.layoutManager = layoutManager
        binding?.list?.addItemDecoration(
            MarginItemDecorator(
                this.context?.resources?.getDimension(R.dimen.divider_mini)!!.toInt()
            )
        )
    }

    fun setOnClickListener() {
        binding?.father?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.father -> {
                // For history rows the clicked view's plain tag holds the P2PItem, whereas card
                // rows store a Card under the tag_card key.
                val cardNumber = (v.tag as P2PItem).cardNumber
                // When baseInterface is null the elvis falls through to toTransfer.
                baseInterface?.cardNumber(cardNumber) ?: toTransfer(cardNumber)
                // Only the history branch detaches the presenter after a pick; the card branch
                // leaves it attached.
                presenter?.onDetach()
            }
            R.id.block_item_card -> {
                val nCard = v.getTag(R.id.tag_card) as Card
                baseInterface?.cardNumber(nCard.cardNumber) ?: toTransfer(nCard.cardNumber)
            }
            else -> {}
        }
    }

    /** Opened from home as a destination: the picked card becomes a new transfer's receiver. */
    private fun toTransfer(cardNumber: String) {
        findNavController().navigate(
            R.id.action_historyTransactionsFragment_to_transferFragment,
            bundleOf("confirmation_type" to "transfer", "card_number" to cardNumber)
        )
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Called before the type check, so the progress indicator is hidden for any result type.
        hideProgress()
        when (val response = pipeLineResponse.result) {
            is P2PHistoryResponse -> {
                // A res of 0 is treated as success; any other value, or any non-history result,
                // leaves the list as it was.
                if (response.res == 0) {
                    historyP2PAdapters.submitList(response.cardList)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unlocked before super.onDestroy while activity is still reachable for the cast.
        unlockDrawer()
        super.onDestroy()
        presenter?.onDetach()
    }

    fun lockDrawer() {
        (activity as BaseActivity).lockDrawer()
    }

    fun unlockDrawer() {
        (activity as BaseActivity).unlockDrawer()
    }

    fun hideProgress() {
        // The activity is captured now, so the delayed cast uses it even if the fragment detaches
        // within the 500 ms delay; with no activity nothing is posted.
        activity?.let { fragmentActivity ->
            Handler(Looper.getMainLooper()).postDelayed({
                (fragmentActivity as BaseActivity).hideProgress()
            }, 500)
        }
    }
}
