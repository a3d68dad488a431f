/*
 * Lists the user's money transfers. Once the view exists, the fragment builds the RecyclerView
 * around its own list, creates and attaches a MoneyTransfersPresenter, shows progress and asks the
 * presenter for the transfer list. Results come back through the BaseInterface callbacks:
 * responseMessage hides progress and merges GET_BANK_TRANSFER_LIST results into the list, and
 * errorMessage hides progress and shows the message in a snackbar. The adapter holds the same
 * ArrayList instance, so changes to list appear after notifyDataSetChanged.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoin
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentMoneyTransfersListBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.adapters.MoneyTransferOperationsAdapter
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.RemittanceItem
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp.MoneyTransfersMvpView
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp.MoneyTransfersPresenter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class MoneyTransfersListFragment : BaseFragment(), BaseInterface, MoneyTransfersMvpView {
    /**
     * Resolved from Koin only on first access, which happens in initMvp.
     */
    private val manager: BaseManager by lazy {
        getKoin().get<BaseManager>()
    }
    private lateinit var adapter: MoneyTransferOperationsAdapter
    private var presenter: MoneyTransfersPresenter<MoneyTransfersMvpView>? = null
    /**
     * This same instance is handed to the adapter as its data source, so any change to it without
     * a notify call leaves the RecyclerView out of step with the data.
     */
    private var list: ArrayList<RemittanceItem> = arrayListOf()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_money_transfers_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMoneyTransfersListBinding.bind(view)
        binding.toolbar.changeToolbarFont()
        initToolbarWithArrow(binding.toolbar)
        setHasOptionsMenu(true)

        initAdapter()
    }

    private fun initAdapter() {
        val binding = FragmentMoneyTransfersListBinding.bind(requireView())
        binding.recyclerView.setHasFixedSize(true)

        val linearLayoutManager = LinearLayoutManager(requireContext())

        val dividerItemDecoration = DividerItemDecoration(context,
                linearLayoutManager.orientation)

        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(dividerItemDecoration)

        adapter = MoneyTransferOperationsAdapter(
                list)
        binding.recyclerView.adapter = adapter

        // The presenter has to exist and be attached before the request below, otherwise the safe
        // call on a null presenter skips the request without any error.
        initMvp()

        showProgress()
        presenter?.getBackTransferList()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_BANK_TRANSFER_LIST -> {
                val transferList = pipeLineResponse.result as ArrayList<RemittanceItem>
                // Append only the items that are not shown yet
                for (i in 0 until transferList.size) {
                    if (!list.contains(transferList[i])) {
                        list.add(transferList[i])
                    }
                }

                adapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(pipeLineResponse.message.toString())
    }

    private fun initMvp() {
        presenter = MoneyTransfersPresenter<MoneyTransfersMvpView>(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter created in initMvp; if the view was never created, presenter is
        // still null and the safe call does nothing.
        presenter?.onDetach()
    }

}
