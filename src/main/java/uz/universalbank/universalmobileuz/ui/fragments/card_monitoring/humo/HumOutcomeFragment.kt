/*
 * Lists the card's outgoing Humo transactions and opens a detail view for a tapped one. The view
 * model comes from the activity, so any fragment of that activity that asks for MonitoringVM
 * shares its lists and filter flag. onViewCreated observes the full or the filtered list, merges
 * each update into wholeList and sets each item's credit flag; initData then hands only the
 * non-credit items to the adapter, and onClick turns a row's transaction into
 * MonitoringInfoFragment arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentListWithViewBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.MonitoringInfoFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringVM
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoTransaction
import uz.universalbank.universalmobileuz.utils.extensions.getTimeFormatted

/**
 * Shows only outgoing Humo transactions: those whose TRAN_TYPE is not one of credits. The
 * counterpart of HumIncomeFragment.
 */
class HumOutcomeFragment : BaseFragment(), View.OnClickListener {

    private var adapter: HumMonitoringAdapter? = null
    private lateinit var vm: MonitoringVM
    private var binding: FragmentListWithViewBinding? = null
    /**
     * Every transaction received so far, incoming and outgoing; initData filters it on each
     * update.
     */
    private var wholeList = ArrayList<HumoTransaction>()
    // Transaction types counted as incoming
    private val credits = arrayOf("206", "227", "110", "226", "208", "225")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentListWithViewBinding.inflate(inflater, container, false)
        vm = ViewModelProvider(requireActivity()).get(MonitoringVM::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.list.setHasFixedSize(true)
        binding!!.list.layoutManager = LinearLayoutManager(context)
        adapter = HumMonitoringAdapter(this@HumOutcomeFragment, this)
        binding!!.list.adapter = adapter

        val filtered = vm.filtered
        // The flag is read once here, so a later change to vm.filtered takes effect only when the
        // view is created again.
        val source = if (!filtered) vm.humMonitoringList else vm.repo.filteredHumo
        source.observe(viewLifecycleOwner) {
            // A filtered result replaces the list, while unfiltered updates are merged into it.
            if (filtered) wholeList = ArrayList()
            // Duplicates are skipped by data-class equality over the eleven constructor fields;
            // credit and viewType are not compared.
            it.forEach { humoTransaction ->
                if (!wholeList.contains(humoTransaction)) wholeList.add(humoTransaction)
            }
            // A null TRAN_TYPE is not in credits, so such an item counts as outgoing.
            wholeList.forEach { t -> t.credit = credits.contains(t.TRAN_TYPE) }
            // An empty unfiltered update leaves the shown list as it was.
            if (filtered || it.size != 0) initData(wholeList)
            // The empty view shows when wholeList holds no outgoing item, e.g. when it is empty or
            // every item is a credit.
            binding!!.emptyView.visibility = if (wholeList.none { t -> !t.credit }) View.VISIBLE else View.GONE
        }
    }

    private fun initData(humTransactions: ArrayList<HumoTransaction>) {
        val list = ArrayList<HumoTransaction>()
        humTransactions.forEach {
            it.viewType = ItemType.Post
            if (!it.credit) list.add(it)
        }
        adapter!!.submitList(list)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.father) {
            val transaction = v.tag as HumoTransaction
            val bundle = Bundle()
            if (transaction.ABVR_NAME != "") bundle.putString("name", transaction.ABVR_NAME)
            bundle.putString("transaction_id", transaction.INTERNAL_NO)
            bundle.putString("card_number", transaction.CARD)
            // TRAN_AMT is in hundredths: "12345" becomes 123.45 and is passed as "123.45".
            bundle.putString("amount", (transaction.TRAN_AMT!!.toDouble() / 100).toString())
            bundle.putString("date", transaction.TRAN_DATE_TIME!!)
            // Taking the text from index 11 on leaves only the HH:mm:ss part of the documented
            // "dd.MM.yyyy HH:mm:ss" form.
            bundle.putString("time", getTimeFormatted(transaction.TRAN_DATE_TIME!!.substring(11)))
            bundle.putString("terminal", transaction.MERCHANT!!)
            bundle.putString("location", transaction.CITY)
            bundle.putString("type", "out")
            val fragment = MonitoringInfoFragment()
            fragment.arguments = bundle
            fragment.show(childFragmentManager, "FULLSCREEN")
        }
    }
}
