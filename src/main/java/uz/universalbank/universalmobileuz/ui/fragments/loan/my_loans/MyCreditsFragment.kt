/*
 * Shows the user's credits from the shared CreditViewModel in a list, and opens a credit's details
 * after fetching its operations. Each emission of myCredits refills list, toggles the empty view
 * and rebuilds the adapter. A tap reaches openPageCredit, which remembers the row and item, sends
 * the request through a fresh presenter and shows progress. Replies arrive in responseMessage,
 * which hides progress. For the credit-operations type it then navigates to creditInfoFragment,
 * with the credit and its operations serialized as JSON. The row index and item stored at tap time
 * must still describe the tapped credit when the reply arrives.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.util.ArrayList

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.adapters.MyCreditsAdapter
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditItem
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditOperationsResult
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class MyCreditsFragment : BaseFragment(), BaseInterface ,MyCreditsMvp {
    /**
     * Credit of the last tapped row, kept until the operations reply so it can be serialized into
     * the next screen's arguments.
     */
    var item : CreditItem ?= null
    private val list: ArrayList<CreditItem> = arrayListOf()
    private val creditViewModel: CreditViewModel by sharedViewModel()
    private lateinit var adapter: MyCreditsAdapter
    private lateinit var myCreditPresenter: MyCreditPresenter<MyCreditsMvp>
    private val baseManager by inject<BaseManager>()
    private var state = 0
        /**
         * Row index of the last tap; responseMessage reads list[pos].type with it, so list must
         * not shrink before the reply.
         */
        private var pos :Int = 0
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_my_loans, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        creditViewModel.myCredits.observe(viewLifecycleOwner, {
            data ->
            if (data.isEmpty()) {
                requireView().findViewById<LinearLayoutCompat>(R.id.noDataView).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayoutCompat>(R.id.noDataView).visibility = View.GONE
            }
            list.clear()
            list.addAll(data)

            requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(this@MyCreditsFragment.context)
                // The decorator is added only once, since this block runs on every emission and
                // would otherwise stack margins; the !! throws if the fragment has no context.
                if (itemDecorationCount == 0) addItemDecoration(MarginItemDecorator(this@MyCreditsFragment.context?.resources?.getDimension(R.dimen.divider)!!.toInt()))
                // A new adapter is built on each emission over the same list instance just
                // refilled above.
                this@MyCreditsFragment.adapter = MyCreditsAdapter(list,this@MyCreditsFragment)
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = this@MyCreditsFragment.adapter
            }
        })
    }

    override fun openPageCredit(position: Int, any: Any) {
        pos = position
        var req = hashMapOf<String,String>()
        req["product_id"] = this.list[position].product_id
        req["loan_id"] = this.list[position].loan_id
        // A new presenter is created and attached on every tap, before the request is sent.
        myCreditPresenter = MyCreditPresenter(baseManager)
        myCreditPresenter.onAttach(this)
        myCreditPresenter.setBaseInterface(this as BaseInterface)
        myCreditPresenter.getCreditOperations(req)
        // any must be a CreditItem or the cast throws; it is stored only after the request has
        // been sent.
        item = any as CreditItem

        showProgress()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()

        when(pipeLineResponse.dbTypes){
            DB_TYPES.GET_MOBILE_CREDIT_OPERATIONS ->{
                val result = pipeLineResponse.result as MobileCreditOperationsResult
                val bundle= bundleOf(
                    "type" to list[pos].type,
                    "data" to Gson().toJson(item),
                    "operations" to Gson().toJson(result.credit_operations)
                )
                goto(R.id.creditInfoFragment,bundle)
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
