/*
 * Shows the outgoing card transactions held in a shared MonitoringVM as a list with sticky
 * headers, and opens a detail dialog when a row is tapped. onCreateView builds the list and its
 * adapter from whatever the view model already holds. onViewCreated then observes vm.outcomes,
 * whose map carries a "flag" Boolean and a "list". A drag that reaches the end of the list
 * requests the next page and shows the parent MonitoringFragment's progress layout. The fragment
 * is the adapter's click listener.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard

import android.os.Bundle
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.databinding.FragmentListWithViewBinding
import uz.universalbank.universalmobileuz.ui.adapters.MonitoringListAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.MonitoringInfoFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringVM
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import uz.universalbank.universalmobileuz.utils.extensions.getDateFormatted
import uz.universalbank.universalmobileuz.utils.extensions.getTimeFormatted
import uz.universalbank.universalmobileuz.utils.ui.StickyHeaderDecoration

class OutcomeFragment : BaseFragment(), View.OnClickListener {
    private val manager: BaseManager by inject()
    private var binding: FragmentListWithViewBinding? = null
    private lateinit var vm: MonitoringVM
    private lateinit var adapter: MonitoringListAdapter
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false);
        // Makes the later visibility swaps between the list and the empty view animate.
        TransitionManager.beginDelayedTransition(binding!!.father)
        // Scoped to the activity, so every fragment that asks with requireActivity() gets this
        // same MonitoringVM and its loaded pages.
        vm =
            ViewModelProviders.of(requireActivity()).get(MonitoringVM::class.java);
        // Must run after vm is assigned, because initList reads vm.outcomes to seed the adapter.
        initList()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed; the
        // adapter it fills was already made in onCreateView.
        initAdapter()
    }

    private fun initAdapter() {
        vm.outcomes.observe(viewLifecycleOwner, { map ->
            val flag = map["flag"] as Boolean
            // Both branches replace adapter.deposits with the whole delivered list and end with
            // notifyDataSetChanged, so the list is always redrawn in full.
            if (flag) {
                adapter.deposits = map["list"] as List<Any>
                activity?.runOnUiThread {
                    adapter.notifyItemRangeInserted(
                        adapter.deposits.size,
                        (map["list"] as List<*>).size
                    )
                    adapter.notifyDataSetChanged()
                }
                // The empty view follows the size of the list just delivered.
                showHideEmptyView((map["list"] as List<*>).size)
            } else {
                adapter.deposits = map["list"] as List<Any>
                activity?.runOnUiThread {
                    adapter.notifyDataSetChanged()
                }
                showHideEmptyView((map["list"] as List<*>).size)
            }
        })
    }

    /**
     * Set only when the user drags, so layout passes or programmatic scrolls cannot request a
     * page.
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

            val pastVisibleItems = layoutManager?.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager?.childCount
            val totalItemCount = layoutManager?.itemCount

            // Load the next page once the user has scrolled to the end of the list
            if (userScrolled && (pastVisibleItems!! + visibleItemCount!!) == totalItemCount) {
                // Example: if the first visible position is 15, 5 rows are visible and there are
                // 20 items, then 15 + 5 = 20 and a load starts. Clearing userScrolled first allows
                // only one request per drag.
                if (totalItemCount != 0) {
                    userScrolled = false
                    vm.incrementPage()

                    (parentFragment as MonitoringFragment).binding.progressLayout.visibility =
                        View.VISIBLE

                    vm.loadPage(manager)

                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.father) {
                // Expects the row's tag to be a NewMonitoringItem. Any other tag throws a
                // ClassCastException.
                val card = v.tag as NewMonitoringItem
                val bundle = Bundle()
                // The merchant name is preferred and transType is the fallback. If both are empty,
                // no "name" key is put.
                if (card.merchantName != "") {
                    bundle.putString("name", card.merchantName)
                } else if (card.transType != "") {
                    bundle.putString("name", card.transType)
                }

                bundle.putString("transaction_id", card.utrnno)
                bundle.putString("card_number", card.hpan)

                // reqamt is divided by 100, so 150000 becomes 1500.0 and is passed as the string
                // "1500.0". A null reqamt, udate or utime throws at the !!.
                val amount: Double = card.reqamt!!.toDouble() / 100
                bundle.putString("amount", "$amount")
                bundle.putString("date", getDateFormatted(card.udate!!))
                bundle.putString("time", getTimeFormatted(card.utime!!))
                bundle.putString("terminal", card.terminal)
                bundle.putString("location", "${card.city} ${card.street}")
                // Every row of this list is marked "out" for the detail dialog.
                bundle.putString("type", "out")

                val fragment = MonitoringInfoFragment()
                fragment.arguments = bundle
                val transaction = requireFragmentManager().beginTransaction()

                // The detail fragment is shown as a dialog under the tag "FULLSCREEN".
                fragment.show(transaction, "FULLSCREEN")

            }
        }
    }

    /**
     * Any positive size shows the list; a size of zero shows the empty view instead.
     */
    private fun showHideEmptyView(size: Int) {
        if (size > 0) {
            binding?.emptyView?.visibility = View.GONE
            binding?.list?.visibility = View.VISIBLE
        } else {
            binding?.list?.visibility = View.GONE
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }

    private fun initList() {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding?.list?.layoutManager = layoutManager
        binding?.list?.addOnScrollListener(onScrollListener)
        // When the shared view model already has data, for example after returning to this screen,
        // the adapter starts with that list. Otherwise it starts empty until the observer delivers
        // one.
        adapter = if (vm.outcomes.value != null) {
            MonitoringListAdapter(
                requireContext(),
                (vm.outcomes.value as HashMap<*, *>)["list"] as List<Any>,
                this
            )
        } else
            MonitoringListAdapter(requireContext(), ArrayList(), this)
        binding?.list?.adapter = adapter
        // The sticky header decoration is built from the adapter, so headers follow the adapter's
        // current items.
        val headersDecor = StickyHeaderDecoration(adapter)
        binding?.list?.addItemDecoration(headersDecor)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.list?.clearFocus()
    }
}
