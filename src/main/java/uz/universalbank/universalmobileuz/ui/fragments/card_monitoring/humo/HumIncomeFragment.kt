/*
 * Shows only incoming Humo card transactions, taken from the activity-scoped MonitoringVM shared
 * with the other monitoring screens. Depending on vm.filtered, it observes either
 * humMonitoringList, merging each emission into wholeList, or the repository's filteredHumo,
 * rebuilding wholeList on each emission. Each transaction is flagged as credit by its TRAN_TYPE,
 * then initData filters the credits off the main thread and posts them to the adapter. Tapping a
 * row opens MonitoringInfoFragment with that transaction's details.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.databinding.FragmentListWithViewBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.MonitoringInfoFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringVM
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoTransaction
import uz.universalbank.universalmobileuz.utils.extensions.getTimeFormatted

class HumIncomeFragment : BaseFragment(), View.OnClickListener {

    private val manager: BaseManager by inject()
    private var adapter: HumMonitoringAdapter? = null
    private lateinit var vm: MonitoringVM
    private var binding: FragmentListWithViewBinding? = null
    private var wholeList = ArrayList<HumoTransaction>()
    private var list = ArrayList<HumoTransaction>()
    // Transaction types counted as incoming
    private val credits = arrayOf("206", "227", "110", "226", "208", "225")
    private var amount = 0L
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        TransitionManager.beginDelayedTransition(binding!!.father)
        // Scoped to the activity so this fragment sees the same MonitoringVM, and its repository,
        // as the other monitoring screens.
        vm = ViewModelProviders.of(requireActivity()).get(MonitoringVM::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts from an empty list so no rows show before the first emission.
        initData(arrayListOf())

        if (!vm.filtered) {
            wholeList = ArrayList()
            // Accumulates across emissions: each transaction not already in wholeList (checked
            // with contains) is appended, so later pages extend the list.
            vm.humMonitoringList.observe(viewLifecycleOwner, {
                it.forEach { humoTransaction ->
                    if (!wholeList.contains(humoTransaction)) {
                        wholeList.add(humoTransaction)
                    }
                }
                // Recomputes the credit flag for every held item, so TRAN_TYPE "110" becomes
                // credit and any type outside credits becomes debit.
                wholeList.indices.forEach { i ->
                    wholeList[i].credit =
                        credits.toList().contains(wholeList[i].TRAN_TYPE)
                }

                // An empty emission leaves the list as it was. The empty view follows the
                // incoming items in the accumulated wholeList.
                if (it.size != 0) {
                    initData(ArrayList(wholeList))
                }
                if (wholeList.none { t -> t.credit }) {
                    binding!!.emptyView.visibility = View.VISIBLE
                } else {
                    binding!!.emptyView.visibility = View.GONE
                }
            })
        } else {
            // Filtered results replace wholeList on each emission, and even an empty result is
            // pushed so the list clears.
            vm.repo.filteredHumo.observe(viewLifecycleOwner, {
                wholeList =  ArrayList()
                it.forEach { humoTransaction ->
                    if (!wholeList.contains(humoTransaction)) {
                        wholeList.add(humoTransaction)
                    }
                }
                wholeList.indices.forEach { i ->
                    wholeList[i].credit =
                        credits.toList().contains(wholeList[i].TRAN_TYPE)
                }

                initData(ArrayList(wholeList))
                if (wholeList.none { t -> t.credit }) {
                    binding!!.emptyView.visibility = View.VISIBLE
                } else {
                    binding!!.emptyView.visibility = View.GONE
                }
            })
        }

        // These resets run before either observer fires, since LiveData only dispatches once the
        // view lifecycle reaches STARTED, so the first emission starts from an empty wholeList.
        init()
        amount = 0L
        wholeList = ArrayList()
        list = ArrayList()
        adapter = HumMonitoringAdapter(this@HumIncomeFragment, this)
        binding!!.list.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Keeps only items flagged credit and marks every item as a Post row; the filtering runs on a
     * new thread and the result is handed to the adapter on the RecyclerView's UI thread through
     * post.
     */
    private fun initData(humTransactions: ArrayList<HumoTransaction>) {
        Thread {
            val result = ArrayList<HumoTransaction>()
            humTransactions.forEach {
                it.viewType = ItemType.Post
                if (it.credit) {
                    result.add(it)
                }
            }
            binding!!.list.post {
                list = result
                adapter!!.submitList(list)
                adapter!!.notifyDataSetChanged()
            }
        }.start()
    }

    private fun init() {
        binding!!.list.setHasFixedSize(true)
        binding!!.list.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Only rows with id father react. The row's tag must be a HumoTransaction, and TRAN_AMT,
     * TRAN_DATE_TIME and MERCHANT must be non-null or the !! throws.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.father -> {
                    val transaction = v.tag as HumoTransaction
                    val bundle = Bundle()
                    // When ABVR_NAME is empty, no name key is added.
                    if (transaction.ABVR_NAME != "") {
                        bundle.putString("name", transaction.ABVR_NAME)
                    }
                    bundle.putString("transaction_id", transaction.INTERNAL_NO)
                    bundle.putString("card_number", transaction.CARD)
                    // TRAN_AMT is divided by 100, so "150000" is passed as "1500.0".
                    bundle.putString("amount", (transaction.TRAN_AMT!!.toDouble() / 100).toString())
                    bundle.putString("date", transaction.TRAN_DATE_TIME!!)
                    // Takes TRAN_DATE_TIME from index 11 on, so the string must be at least 11
                    // characters long or substring throws.
                    bundle.putString("time", transaction.TRAN_DATE_TIME!!.substring(11).getTimeFormatted())
                    bundle.putString("terminal", transaction.MERCHANT!!)
                    bundle.putString("location", transaction.CITY)
                    // Direction follows the credit flag set from TRAN_TYPE in the observers.
                    bundle.putString(
                        "type",
                        if (transaction.credit) {
                            "in"
                        } else {
                            "out"
                        }
                    )
                    val fragment = MonitoringInfoFragment()
                    fragment.arguments = bundle
                    val ft = requireFragmentManager().beginTransaction()
                    fragment.show(ft, "FULLSCREEN")
                }

            }
        }
    }
}
