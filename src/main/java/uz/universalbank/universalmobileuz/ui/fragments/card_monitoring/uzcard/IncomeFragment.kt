/*
 * Shows a paged list of transactions that share an activity-scoped MonitoringVM, and opens a
 * detail view with type "in" when a row is tapped. The view model's incomes LiveData emits a map
 * holding a "list" and a "flag". The observer puts that list into the adapter and switches between
 * the list and the empty view. A scroll listener advances the view model's page and asks it to
 * load more once the user has dragged to the end. Tapping a row packs its fields into a Bundle for
 * MonitoringInfoFragment.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager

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
import uz.universalbank.universalmobileuz.utils.ui.StickyHeaderInterface

/**
 * The fragment itself is passed to MonitoringListAdapter as its click listener, so row taps arrive
 * in onClick.
 */
class IncomeFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentListWithViewBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var vm: MonitoringVM
    private val manager by inject<BaseManager>()

    private lateinit var adapter: MonitoringListAdapter
    /**
     * Set only by a touch drag and cleared as soon as a load is triggered, so layout passes or
     * programmatic scrolls never request pages, and one drag requests at most one page.
     */
    private var userScrolled: Boolean = false

    private var onScrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // This AbsListView constant has the same value as RecyclerView's dragging state.
            if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                userScrolled = true
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Example: with 20 items, the first visible at 15 and 5 children laid out, 15 + 5 ==
            // 20, so the next page is requested.
            val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
            val childCount: Int = layoutManager.childCount
            val totalItemCount: Int = layoutManager.itemCount

            // Load the next page once the user has scrolled to the end of the list
            if (userScrolled && firstVisibleItemPosition + childCount == totalItemCount && totalItemCount != 0) {
                userScrolled = false
                vm.incrementPage()
                (parentFragment as MonitoringFragment).binding.progressLayout.visibility =
                    View.VISIBLE
                vm.loadPage(manager)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        TransitionManager.beginDelayedTransition(binding.father as ViewGroup)
        // Scoped to the activity, so every fragment of that activity gets the same MonitoringVM
        // instance and its incomes data.
        vm = ViewModelProvider(requireActivity()).get(MonitoringVM::class.java)

        // Runs here so the adapter exists before onViewCreated registers the observer that writes
        // into it.
        initList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        // Tied to viewLifecycleOwner so updates stop when the view is destroyed; both branches
        // replace the adapter's deposits with the emitted "list", and only the true "flag" branch
        // also sends a range-insert notice before the full refresh.
        vm.incomes.observe(viewLifecycleOwner, { it ->
            if (it["flag"] as Boolean) {
                adapter.deposits = arrayListOf()
                adapter.deposits = it["list"] as MutableList<Any>
                activity?.runOnUiThread {
                    val currentPosition = adapter.deposits.size
                    adapter.notifyItemRangeInserted(currentPosition, (it["list"] as List<*>).size)
                    adapter.notifyDataSetChanged()
                }
                showHideEmptyView((it["list"] as List<*>).size)
            } else {
                adapter.deposits = it["list"] as MutableList<Any>
                activity?.runOnUiThread {
                    adapter.notifyDataSetChanged()
                }
                showHideEmptyView((it["list"] as List<*>).size)
            }

        })
    }

    override fun onClick(v: View?) {
        // Only clicks on rows whose id is father are handled, and those rows must carry a
        // NewMonitoringItem tag.
        if (v != null && v.id == R.id.father) {
            val purchase = v.tag as NewMonitoringItem
            val bundle = Bundle()


            // The name is merchantName if it is non-empty, else street when transType is
            // non-empty; otherwise the bundle gets no "name" key.
            if (purchase.merchantName != "")
                bundle.putString("name", purchase.merchantName)
            else if (purchase.transType != "")
                bundle.putString("name", purchase.street)

            bundle.putString("transaction_id", purchase.utrnno)
            bundle.putString("card_number", purchase.hpan)
            // Divides by 100, so "12500" becomes "125.0"; a null reqamt, udate, utime or terminal
            // throws NullPointerException here or below.
            bundle.putString("amount", (purchase.reqamt!!.toDouble() / 100).toString())
            bundle.putString("date", getDateFormatted(purchase.udate!!))
            bundle.putString("time", getTimeFormatted(purchase.utime!!))
            bundle.putString("terminal", purchase.terminal!!)
            bundle.putString("location", purchase.city + " " + purchase.street)
            bundle.putString("type", "in")
            val fragment = MonitoringInfoFragment()
            fragment.arguments = bundle
            // Shown through childFragmentManager, so the detail view belongs to this fragment.
            fragment.show(childFragmentManager, "FULLSCREEN")
        }
    }

    /**
     * A size above zero shows the list, and zero shows the empty view.
     */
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
        layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.addOnScrollListener(onScrollListener)
        // When the view model already holds incomes, for example after the view is recreated, the
        // adapter starts with that list so rows appear without waiting for a new emission.
        adapter = if (vm.incomes.value != null) MonitoringListAdapter(
            requireContext(),
            vm.incomes.value!!["list"] as MutableList<Any>,
            this
        )
        else
            MonitoringListAdapter(
                requireContext(),
                arrayListOf(),
                this
            )
        binding.list.adapter = adapter
        val headerDecor =
            StickyHeaderDecoration(adapter as StickyHeaderInterface)
        binding.list.addItemDecoration(headerDecor)
        adapter.notifyDataSetChanged()
    }

}
