/*
 * Loads the client's deposits and lists them, and opens a web view for the deposit whose continue
 * button is tapped. On view creation the fragment attaches a DepositsPresenter with itself as the
 * view, sends the deposit request unless the activity-scoped isItem flag shows it was already
 * sent, and observes depositType to refill the list. A successful DepositResponse hides progress,
 * asks the presenter for getMyDeposits and passes non-empty deposits to newDeposit. An error
 * clears the flag so a later view creation asks again.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.base.models.DepositResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentAllDepositsBinding
import uz.universalbank.universalmobileuz.ui.adapters.AllDepositsAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsPresenter
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsVM
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class AllDepositsFragment : BaseFragment(), MvpView, View.OnClickListener {

    private lateinit var binding: FragmentAllDepositsBinding
    private val manager: BaseManager by inject()
    private var presenter: DepositsPresenter<MvpView>? = null
    private lateinit var adapter: AllDepositsAdapter
    private lateinit var adapterForeign: AllDepositsAdapter
    private lateinit var lm: LinearLayoutManager
    private lateinit var lmForeign: LinearLayoutManager
    private var mDeposit: Deposit? = null
    private val vm: DepositsVM by sharedViewModel()
    private lateinit var depositViewModel: DepositsVM
    /**
     * True only from the moment this instance sends the deposit request until its first
     * DepositResponse or error, so errorMessage can tell whether a failure belongs to that
     * request.
     */
    private var depositsPending = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAllDepositsBinding.inflate(inflater, container, false)
        // Scoped to the activity, so isItem outlives this view and decides whether a recreated
        // view sends the request again.
        depositViewModel = ViewModelProvider(requireActivity()).get(DepositsVM::class.java)
        initMvp()
        initList()
        // The observer is tied to the view's lifecycle and registered again on each view creation,
        // so rows are refilled from depositType rather than from the response directly.
        vm.depositType.observe(viewLifecycleOwner) {
            updateAdapters(it)
        }
        return binding.root
    }

    private fun initMvp() {
        presenter = DepositsPresenter<MvpView>(manager).apply {
            onAttach(this@AllDepositsFragment as MvpView)
        }
        // The fragment is both the attached view and the base interface of the same presenter.
        presenter?.setBaseInterface(this)

        // The flag lives in the activity-scoped view model, so deposits are fetched only on the
        // first view creation, or again after that request fails; it is set before the response arrives, so recreating the view while
        // the request is pending does not send a second one.
        if (depositViewModel.isItem.not()) {
            showProgress()
            presenter?.getDeposits(getClientID())
            depositViewModel.isItem = true
            depositsPending = true
        }
    }

    private fun getClientID(): String {
        // The client ID is read from the CardResponse stored under "client_info" in Paper's
        // default book.
        val paper = Paper.book().read<CardResponse>("client_info")
        return paper.clientId.toString()
    }

    private fun initList() {
        lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        lmForeign = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Each adapter gets this fragment as its click listener, so row buttons reach onClick.
        adapter = AllDepositsAdapter(requireContext(), this)
        adapterForeign = AllDepositsAdapter(requireContext(), this)
        binding.list.adapter = adapter
        binding.list.layoutManager = lm
        // getDimension gives pixels as a float and toInt truncates it, so 8.75 px becomes an 8 px
        // margin.
        val f = context?.resources?.getDimension(R.dimen.divider)
        binding.list.addItemDecoration(MarginItemDecorator(f!!.toInt()))
        adapter.notifyDataSetChanged()
        adapterForeign.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_continue) {
            // The tapped button carries its Deposit in the view tag, which Gson turns into JSON
            // for the next screen.
            val deposit = v.tag as Deposit
            gotoWithTransition(
                R.id.privacyWebView,
                bundleOf(
                    "type" to "deposit",
                    "extra_deposit" to Gson().toJson(deposit)
                )
            )
        }
    }

    /**
     * Each emission replaces the rows already shown, then each deposit is announced with its own
     * insert notification.
     */
    private fun updateAdapters(depos: List<Deposit>) {
        // The count is taken before clearing, because it would be 0 afterwards; with 3 old rows
        // and 2 new ones this sends remove(0, 3), then inserts at 0 and 1.
        val removed = adapter.deposits.size
        adapter.deposits.clear()
        adapter.notifyItemRangeRemoved(0, removed)
        depos.forEachIndexed { _, deposit ->
            adapter.deposits.add(deposit)
            adapter.notifyItemInserted(adapter.deposits.size - 1)
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Results of any other type are ignored here and leave progress as it is.
        if (pipeLineResponse.result is DepositResponse) {
            hideProgress()
            val response = pipeLineResponse.result as DepositResponse
            depositsPending = false
            // The follow-up request is sent even when no deposits came back, while an empty list
            // leaves the view model untouched.
            presenter?.getMyDeposits(getClientID(), 0)
            if (response.deposits.isNotEmpty()) {
                depositViewModel.newDeposit(response.deposits)
            }
        }
    }


    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Only a failure of this instance's deposit request resets isItem; an error from
        // getMyDeposits arrives after the flag was cleared and leaves it set.
        if (depositsPending) {
            depositsPending = false
            depositViewModel.isItem = false
        }
        // A response with no message shows no snackbar.
        pipeLineResponse.message?.let {
            showSnackBar(it, true)
        }
    }

}
