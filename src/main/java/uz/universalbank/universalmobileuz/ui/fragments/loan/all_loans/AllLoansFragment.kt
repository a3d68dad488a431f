/*
 * Shows the loan groups from CreditViewModel as a vertical list, shows an empty-state view when
 * there are none, and routes the two row buttons to other screens. onCreateView inflates the
 * binding and runs initList before registering the observer, so every emission finds an adapter
 * already attached. Each emission replaces the adapter's rows through updateAdapters. The
 * send-request button passes the group as JSON with type "credit" to privacyWebView. The calculate
 * button passes it under "data" with type "calculator" to createCreditFragment.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.all_loans

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentAllDepositsBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.adapters.LoansInfoAdapter
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGroupTypes
import uz.universalbank.universalmobileuz.utils.extensions.goto__2
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class AllLoansFragment : BaseFragment(), View.OnClickListener {

    /**
     * Nullable, so every access below goes through a safe call.
     */
    private var binding: FragmentAllDepositsBinding? = null
    private lateinit var lm: LinearLayoutManager
    private var list: ArrayList<CreditGroupTypes>? = null
    private var adapter: LoansInfoAdapter? = null
    /**
     * Koin's sharedViewModel returns the activity-scoped instance, so its data is shared with
     * other fragments of the same activity.
     */
    private val creditViewModel: CreditViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllDepositsBinding.inflate(inflater, container, false)
        initList()

        // Bound to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        creditViewModel.creditGroupTypeList.observe(viewLifecycleOwner) {
            // An empty emission shows no_data_view, and updateAdapters still runs, so any old rows
            // are cleared as well.
            if (it.isEmpty()) {
                view!!.findViewById<LinearLayoutCompat>(R.id.no_data_view).visibility =
                    View.VISIBLE
            } else {
                view!!.findViewById<LinearLayoutCompat>(R.id.no_data_view).visibility =
                    View.GONE
            }
            Log.d("===", "${it.size}")
            updateAdapters(it)
        }

        return binding?.root
    }

    private fun initList() {
        lm = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = LoansInfoAdapter(requireContext(), this)
        binding?.list?.adapter = adapter
        binding?.list?.layoutManager = lm
        // The divider dimension is read in pixels as a Float, and toInt drops the fraction.
        binding?.list?.addItemDecoration(
            MarginItemDecorator(
                context?.resources?.getDimension(
                    R.dimen.divider
                )!!.toInt()
            )
        )
        adapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        // Both row buttons route here through LoansInfoAdapter, so the id picks the action and the
        // tag holds the group.
        when (v?.id) {
            R.id.btn_send_request -> {
                // The cast relies on the tag set in LoansInfoAdapter's onBind.
                val items = v.tag as CreditGroupTypes
                val bundle = bundleOf(
                    "type" to "credit",
                    "extra_credit" to Gson().toJson(items)
                )
                gotoWithTransition(this, R.id.privacyWebView, bundle)

            }

            R.id.btn_calculate -> {
               val stock = v.tag as CreditGroupTypes
               val bundle =
                   bundleOf(
                       "data" to Gson().toJson(stock),
                       "type" to "calculator"
                   )
               goto__2(this, R.id.createCreditFragment, bundle)
            }
        }

    }

    /**
     * Each emission replaces the rows already shown. Items
     * are added through the getter, which skips the setter's full refresh, so each insert is
     * announced on its own.
     */
    private fun updateAdapters(credits: List<CreditGroupTypes>) {
        // The size is read before clearing so the removal covers every old row. For example, with
        // 3 old rows and 2 new ones, rows 0 to 2 are removed and then inserts are announced at 0
        // and 1.
        val removed = adapter?.credits?.size ?: 0
        adapter?.credits?.clear()
        adapter?.notifyItemRangeRemoved(0, removed)
        for (item in credits) {
            adapter?.credits?.add(item)
            // The appended item sits at the last position
            adapter?.notifyItemInserted((adapter?.credits?.size ?: 0) - 1)
        }

    }
}
