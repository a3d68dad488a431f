/*
 * Shows the client's deposits as a paged list and opens a detail screen when one is tapped.
 * onCreate builds the adapter and a DepositsPresenter, attaches this fragment as its view and base
 * interface, shows progress and asks for page 0 for the client ID stored in Paper. onViewCreated
 * sets up the RecyclerView with an endless scroll listener that asks the presenter for more pages.
 * Results come back through responseMessage, which appends each non-empty page to listNew and
 * resubmits it, or through errorMessage, which shows the message in a snackbar.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.my_deposits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import io.paperdb.Paper
import org.koin.android.ext.android.getKoin
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.MyDeposit
import uz.universalbank.universalmobileuz.base.models.MyDepositResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.databinding.FragmentMyDepositsBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.deposit.MyDepositsAdapter
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsPresenter
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsVM
import uz.universalbank.universalmobileuz.utils.EndlessRecyclerViewScrollListener
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

/**
 * These properties call FragmentMyDepositsBinding.bind on the view they are read from each time,
 * so they must be read on the inflated fragment_my_deposits root, as requireView() supplies.
 */
private val View.recycler_view get() = FragmentMyDepositsBinding.bind(this).recyclerView
private val View.no_data_view get() = FragmentMyDepositsBinding.bind(this).noDataView

class MyDepositsFragment : BaseFragment(), BaseInterface, MvpView {

    private var presenter: DepositsPresenter<MvpView>? = null
    private val manager: BaseManager by lazy { getKoin().get() }

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: MyDepositsAdapter
    private var scrollListener: EndlessRecyclerViewScrollListener? = null
    private lateinit var depositViewModel: DepositsVM

    private var list: ArrayList<MyDeposit> = ArrayList()
    /**
     * Holds every deposit received so far, page after page, and is the list the adapter is given.
     */
    private var listNew: ArrayList<MyDeposit> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        depositViewModel =
            ViewModelProvider(requireActivity()).get(DepositsVM::class.java)

        adapter = MyDepositsAdapter(requireContext())

        initMvp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_my_deposits, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting from an empty list whenever the view is built means pages received for an
        // earlier view are not added again.
        listNew = ArrayList()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().recycler_view.layoutManager = linearLayoutManager

        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // the presenter counts pages from zero
                presenter?.getMyDeposits(getClientID(), page - 1)
            }
        }

        requireView().recycler_view.addOnScrollListener(scrollListener!!)
        // getDimension gives the divider size in pixels as a float, which toInt truncates for the
        // decorator's margin.
        requireView().recycler_view.addItemDecoration(MarginItemDecorator(context?.resources?.getDimension(R.dimen.divider)!!.toInt()))
        requireView().recycler_view.adapter = adapter

        adapter.onClick { model: MyDeposit ->
            val bundle = bundleOf(
                "my_deposit" to Gson().toJson(model)
            )
            gotoWithTransition(R.id.myDepositInformation, bundle)
        }
    }


    private fun initMvp() {

        // The manager comes lazily from Koin on this first use, and the presenter is attached
        // before any request so it has a view to report to.
        presenter = DepositsPresenter<MvpView>(manager).apply {
            onAttach(this@MyDepositsFragment as MvpView)
        }
        presenter?.setBaseInterface(this)

        // The progress indicator stays up until a MyDepositResponse or an error arrives.
        showProgress()

        presenter?.getMyDeposits(getClientID(), 0)
    }

    private fun getClientID(): String {
        // The client ID comes from the CardResponse saved under "client_info" in Paper's default
        // book.
        return Paper.book().read<CardResponse>("client_info").clientId.toString()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        val result = pipeLineResponse.result
        // Results of any other type are ignored, and the progress indicator is left as it is.
        if (result is MyDepositResponse) {
            hideProgress()
            // An empty page changes nothing, so when there are no deposits the no-data view keeps
            // its layout visibility.
            if (result.myDeposits.isNotEmpty()) {
                listNew.addAll(result.myDeposits)
                // The same listNew object is submitted after every page, and notifyDataSetChanged
                // then redraws all rows.
                adapter.submitList(listNew)
                adapter.notifyDataSetChanged()

                requireView().no_data_view.visibility = View.GONE
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // A response with no message hides the progress without telling the user anything.
        pipeLineResponse.message?.let { showSnackBar(it, true) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDetach()
    }

}
