/*
 * Shows the debit payment history of the user's SV and GL cards as a list with sticky headers,
 * plus a chart menu item and a detail screen for each row. Card numbers go into the repo of the
 * activity-scoped MonitoringViewModel and the first card is requested. Each
 * GET_CARD_DEBIT_HISTORIES reply to responseMessage is gathered in histories, and the first reply
 * sends the requests for the other cards. Once the replies match the card count, the list is
 * sorted newest date first, copied into the companion chartList and handed to the repo. The list
 * is redrawn by the observer on outcomes. A row tap fills the shared bundle, which the PRINT_CHECK
 * reply or error passes to MonitoringInfoFragmentNew.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history

import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.payment.CheckResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentPaymentHistoriesBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.dialogs.DialogPaymentHistory
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringPresenter
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.chart.ChartsFragment
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringAllModel
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringChartModel
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringResponse
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar
import uz.universalbank.universalmobileuz.utils.ui.StickyHeaderDecoration

class PaymentHistoriesFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentPaymentHistoriesBinding
    private lateinit var adapter: OutcomesAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var vm: MonitoringViewModel
    private lateinit var dialog: BottomCardsDialog
    /**
     * Attached in initMvp and detached in onDestroyView, so it lives only as long as the view.
     */
    private lateinit var presenter: MonitoringPresenter<MvpView>
    private val manager: BaseManager by inject()
    private val vmCards: HomeVM by sharedViewModel()
    private var cards: List<Card> = ArrayList()
    /**
     * Holds only the SV and GL cards picked in initAdapters; cards points at this same list.
     */
    private var listCards: ArrayList<Card> = ArrayList()
    private var dialogInfo: DialogPaymentHistory? = null
    /**
     * Collects the replies of every requested card until all have arrived; cleared by
     * clearHistories.
     */
    private var histories: ArrayList<MonitoringAllModel> = ArrayList()
    /**
     * Counts card requests sent. It starts at 1 because initAdapters or a card pick has already
     * sent the request for index 0.
     */
    private var counter = 1
    /**
     * Counts GET_CARD_DEBIT_HISTORIES replies; the list is built only when this reaches the number
     * of cards.
     */
    private var received = 0
    /**
     * Set only when a drag starts. RecyclerView also calls onScrolled after a layout with dx and
     * dy of 0, so without this flag filling the list would itself trigger another load.
     */
    private var userScrolled = false
    private var onScrollListener: RecyclerView.OnScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: first visible 10, 5 children shown, 15 items gives 10 + 5 == 15, so the end
            // is reached and the next page may load.
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount

            // Load more once the user has scrolled to the end of the list
            if (userScrolled
                && pastVisibleItems + visibleItemCount == totalItemCount
                && totalItemCount != 0
            ) {
                // Reset before loading so one drag asks for at most one page.
                userScrolled = false
                if (vm.flag == "false") {
                    binding.progressLayout.visibility = View.VISIBLE
                    // Paging asks only for the first card in card_numbers.
                    vm.loadOutcomes(manager, vm.repo.card_numbers[0])
                }
            }
        }
    }
    /**
     * Shared by all row taps. Each tap overwrites the keys, and the PRINT_CHECK handlers read the
     * bundle later.
     */
    val bundle = Bundle()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentHistoriesBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()
        initToolbar(binding.toolbar)
        setHasOptionsMenu(true)
        // Animates the next layout changes under father, such as the progress and empty view
        // visibility switches.
        TransitionManager.beginDelayedTransition(binding.father as ViewGroup)
        // Scoped to the activity, so outcomes and repo.card_numbers outlive this view. vm must be
        // set before initList reads outcomes.
        vm = ViewModelProvider(requireActivity()).get(MonitoringViewModel::class.java)
        initList()
        hideBottomNav()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMvp()
        initAdapters()
    }

    private fun initAdapters() {
        // Keeps only cards whose type is SV or GL; both the repo and listCards get them in the
        // same order.
        vmCards.uzcards.value?.onEach {
            if (it.cardType == "SV" || it.cardType == "GL") {
                vm.repo.card_numbers.add(it.cardNumber)
                listCards.add(it)
            }
        }
        cards = listCards
        vm.outcomes.observe(viewLifecycleOwner, showOutcomes)
        binding.progressLayout.visibility = View.VISIBLE
        if (vm.repo.card_numbers.isNotEmpty()) {
            vm.loadOutcomes(manager, vm.repo.card_numbers[0])
        } else {
            binding.progressLayout.visibility = View.GONE
            showHideEmptyView(0)
        }
    }

    private val showOutcomes = Observer<HashMap<String, Any>> {
        // Takes the model list from the "list" key of the map; the cast is unchecked.
        adapter.deposits = it["list"] as List<MonitoringAllModel>
        activity?.runOnUiThread {
            adapter.notifyDataSetChanged()
        }
    }

    /** Forgets the cards' requests and replies, and the view model's list, to start again. */
    private fun clearHistories() {
        // Resetting counter to 1 matches the next loadOutcomes call, which becomes the request for
        // index 0.
        vm.clearAll()
        histories.clear()
        counter = 1
        received = 0
    }

    private fun initMvp() {
        presenter = MonitoringPresenter(manager)
        presenter.onAttach((this as MvpView))
        presenter.setBaseInterface(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearHistories()
        presenter.onDetach()
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v ?: return
        // A row tap. The row's tag must be a MonitoringAllModel with non-null transact_id, amount,
        // date_birth and date_time, or the !! throws.
        if (v.id == R.id.father) {
            val model = v.tag as MonitoringAllModel
            presenter.getPaymentDetails(model.transact_id!!)
            // An empty provider name is shown as "-".
            if (model.provider_name != "") {
                bundle.putString("name", model.provider_name)
            } else
                bundle.putString("name", "-")
            bundle.putString("transaction_id", model.transact_id)
            bundle.putString("card_number", model.card_number.toString().formatCardHideCenter())
            bundle.putString("amount", model.amount!!.toDouble().toString())
            bundle.putString("date", model.date_birth!!)
            bundle.putString("time", model.date_time!!)
            bundle.putString("terminal", model.contract_id)
            bundle.putString("icon_name", model.icon_name)
            bundle.putString("type", "payment_histories")
            // The progress stays until a PRINT_CHECK reply, another reply type, or an error hides
            // it.
            showProgress()
        } else if (v.id == R.id.block_item_card) {
            // Picking another card in the bottom dialog starts the list again with that card's
            // outcomes alone. clearAll gives new LiveData, so the list observes it again.
            val card = v.getTag(R.id.tag_card) as Card
            dialog.dismiss()
            clearHistories()
            vm.repo.card_numbers.add(card.cardNumber)
            vm.outcomes.observe(viewLifecycleOwner, showOutcomes)
            vm.loadOutcomes(manager, card.cardNumber)
        }
    }


    private fun showHideEmptyView(size: Int) {
        if (size > 0) {
            binding.emptyView.visibility = View.GONE
            binding.list.visibility = View.VISIBLE
        } else {
            binding.list.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }

    private fun initList() {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.addOnScrollListener(onScrollListener)
        // When the view model already holds outcomes, as on a return to this screen, the adapter
        // starts with that list instead of an empty one.
        adapter = if (vm.outcomes.value != null) {
            OutcomesAdapter(
                requireContext(),
                (vm.outcomes.value!!["list"] as List<MonitoringAllModel>?)!!, this
            )
        } else {
            OutcomesAdapter(requireContext(), ArrayList(), this)
        }
        binding.list.adapter = adapter
        // The decoration gets the same adapter instance that is shown, so headers follow its data.
        binding.list.addItemDecoration(StickyHeaderDecoration(adapter))
        adapter.notifyDataSetChanged()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_CARD_DEBIT_HISTORIES -> {
                val monitoringResponse = pipeLineResponse.result as MonitoringResponse
                // Replies may come in any card order; they are only merged here and are ordered
                // later by date.
                histories.addAll(monitoringResponse.histories)
                received++
                // Request the histories of the remaining cards before showing the result
                if (counter != vm.repo.card_numbers.size) {
                    for (i in 1 until vm.repo.card_numbers.size) {
                        vm.loadOutcomes(manager, vm.repo.card_numbers[i])
                        counter++
                    }
                } else if (received >= vm.repo.card_numbers.size) {
                    binding.progressLayout.visibility = View.GONE
                    // date_birth must be in dd.MM.yyyy form; a null value throws at the !! and an
                    // unparsable one throws from parse.
                    val sdf = SimpleDateFormat("dd.MM.yyyy")
                    if (histories.size > 1)
                        // Sorts oldest first and the reverse makes it newest first. sortBy is
                        // stable, so rows with the same date end up in the reverse of their merged
                        // order.
                        histories.sortBy { sdf.parse(it.date_birth!!) }
                    histories.reverse()
                    sortHistories(histories)
                    // The copy keeps the background work unaffected when clearHistories later
                    // empties histories.
                    val snapshot = ArrayList(histories)
                    GlobalScope.launch {
                        try {
                            vm.repo.getOutcomesList(snapshot)
                        } catch (t: Exception) {
                            // A failure in the background load is only logged; the progress has
                            // already been hidden.
                            Log.d("TAG", "refreshOutcomes: ${t.message}")
                        }
                    }
                }
            }
            DB_TYPES.PRINT_CHECK -> {
                hideProgress()
                val checkResponse = pipeLineResponse.result as CheckResponse
                // Adds the checks as JSON to the bundle already filled by the row tap.
                bundle.putString("check", Gson().toJson(checkResponse.checks))
                val infoFragment = MonitoringInfoFragmentNew()
                infoFragment.arguments = bundle
                infoFragment.show(requireFragmentManager().beginTransaction(), "FULLSCREEN")
            }
            else -> {
                hideProgress()
            }
        }
    }

    /**
     * Does not reorder anything: it rebuilds chartList from the list as given, one entry per row,
     * with amount as a float, the service type name and the date.
     */
    private fun sortHistories(list: MutableList<MonitoringAllModel>) {
        chartList.clear()
        for (i in list.indices) {
            chartList.add(
                MonitoringChartModel(
                    list[i].amount!!.toFloat(),
                    list[i].service_type_name.toString(),
                    list[i].date_birth.toString()
                )
            )
        }
    }

    /**
     * On a PRINT_CHECK error the detail screen still opens with the row's bundle, though without a
     * fresh check.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        super.errorMessage(pipeLineResponse)
        hideProgress()
        if (pipeLineResponse.dbTypes == DB_TYPES.PRINT_CHECK) {
            val infoFragment = MonitoringInfoFragmentNew()
            infoFragment.arguments = bundle
            infoFragment.show(childFragmentManager, "FULLSCREEN")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_payment_history, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_chart) {
            val chartsFragment = ChartsFragment()
            // The chart dialog is shown with an empty tag.
            chartsFragment.show(childFragmentManager, "")
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Lives in the companion, so it outlives each fragment instance and is rebuilt in full on
         * each completed load.
         */
        var chartList = ArrayList<MonitoringChartModel>()
    }
}
