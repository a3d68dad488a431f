/*
 * Shows one deposit, decoded from a JSON argument, and loads its operations in the background so a
 * toolbar menu item can list them. onCreate parses the deposit. onViewCreated fills the labels,
 * then starts the presenter request keyed by the stored client id and the deposit id.
 * responseMessage stores the returned operations in the shared list. The menu item reads that
 * list, showing a toast while it is empty, or else opening a dialog whose reference clicks come
 * back to onClick, which closes the dialog and navigates to the operation screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.my_deposits.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.google.gson.Gson

import io.paperdb.Paper

import java.util.HashMap

import org.koin.android.ext.android.inject

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.DepositOperation
import uz.universalbank.universalmobileuz.base.models.DepositOperationResponse
import uz.universalbank.universalmobileuz.base.models.MyDeposit
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentMyDepoViewBinding
import uz.universalbank.universalmobileuz.ui.dialogs.DialogDepositOperations
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.toast

class MyDepositInformation : BaseFragment(), BaseInterface, View.OnClickListener, MvpView {

    private lateinit var binding: FragmentMyDepoViewBinding
    private lateinit var presenter: MyDeposPresenter<MvpView>
    private val manager: BaseManager by inject()
    /**
     * Stays empty until the GET_DEPOSIT_OPERATIONS response arrives, and is then replaced as a
     * whole.
     */
    private var list: List<DepositOperation> = mutableListOf()
    /**
     * Created only when the menu opens a non-empty list; onClick dismisses it, so a reference
     * click relies on the dialog having been shown first.
     */
    private lateinit var dialog: DialogDepositOperations
    private lateinit var depo : MyDeposit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // initViews and initMvp both read depo, so the fragment must be opened with a
            // "my_deposit" JSON argument.
            depo = Gson().fromJson(it.getString("my_deposit"), MyDeposit::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyDepoViewBinding.inflate(inflater, container, false)
        initToolbarWithArrow(binding.toolbar)
        // Without this, onCreateOptionsMenu is not called and the operations item never appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_operations) {
            // An empty list can mean the request has not answered yet or the deposit has no
            // operations; both cases show the same toast.
            if (list.isEmpty()) {
                context?.let {
                    it.toast(getString(R.string.no_operations_available))
                }
            } else {
                dialog = DialogDepositOperations(this, list)
                dialog.show(childFragmentManager, "deposit_operations")
            }
        }
        // The base class decides the return value, even for the item handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_my_deposit_info, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels are filled before the request starts, so the details are visible while
        // progress shows.
        initViews()
        initMvp()
    }

    private fun initViews() {
        binding.depoName.text = depo.name
        binding.depoOpenDate.text = depo.crated_date
        binding.depoFirstPayment.text = depo.start_sum
        binding.interest.text = depo.percent
        binding.currentAmount.text = depo.current_amount
        binding.calcPercent.text = depo.percent_amount
        binding.account.text = depo.main_account
        binding.accountFor.text = depo.percent_account
        binding.closingDate.text = depo.closed_date
        binding.closingDateByContract.text = depo.end_date
        binding.remainingDays.text = depo.closed_day
        binding.status.text = depo.state_name
    }

    private fun initMvp() {
        presenter = MyDeposPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
        // Progress is hidden only when a GET_DEPOSIT_OPERATIONS response reaches responseMessage.
        showProgress()
        val map = HashMap<String,String>()
        map["client_id"] = getClientID()
        map["deposit_id"] = depo.dep_id
        presenter.getDepositOperations(map)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching keeps the presenter from calling back into a view that no longer exists.
        presenter.onDetach()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_reference) {
            dialog.dismiss()
            // The dialog must tag each reference view with its DepositOperation, or this cast
            // fails.
            val it = v.tag as DepositOperation
            val bundle = bundleOf(
                "deposit_id" to depo.dep_id,
                "oper_id" to it.oper_id,
                "deposit_type" to depo.currency_name
            )
            // The target screen gets the currency name under "deposit_type".
            gotoWithTransition(R.id.depositOperationFragment, bundle)
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_DEPOSIT_OPERATIONS -> {
                hideProgress()
                val data = pipeLineResponse.result as DepositOperationResponse
                // Later taps on the menu item open the dialog with these operations.
                list = data.dep_operations
            }
            else -> {}
        }
    }

    private fun getClientID(): String {
        // Reads the client record stored under "client_info" in the default Paper book and turns
        // its clientId into text for the request map.
        return Paper.book().read<CardResponse>("client_info").clientId.toString()
    }

}
