/*
 * Shows the banks available for P2P transfers. On view creation it builds an empty list, attaches
 * a TransferPresenter with itself as both view and BaseInterface, shows progress and asks the
 * presenter for the bank list. Outcomes arrive through responseMessage and errorMessage, both of
 * which hide progress first. A successful reply replaces the list and rebuilds the adapter, and
 * the presenter is detached when the view is destroyed.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.ArrayList
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Bank
import uz.universalbank.universalmobileuz.base.models.BanksResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentAvailableBanksBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

class AvailableBanksFragment : BaseFragment(), TransferMvpView, BaseInterface {
    companion object {
        val TAG = "FULLSCREEN"
    }

    private lateinit var binding: FragmentAvailableBanksBinding

    private var bankList = ArrayList<Bank>()

    private var presenter: TransferPresenter<TransferMvpView>? = null
    private var banksAdapter: AvailableBanksAdapter? = null
    private val manager: BaseManager by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAvailableBanksBinding.inflate(inflater, container, false)
        initToolbar(binding.toolbar)
        setHasOptionsMenu(true)

        binding.toolbar.changeToolbarFont()

        // The list is wired before the request so the RecyclerView already has an adapter while it
        // waits.
        initList()
        initMvp()

        showProgress()
        presenter?.bankListRequest()

        return binding.root
    }

    private fun initList(){
        banksAdapter = AvailableBanksAdapter(bankList)
        binding.list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = banksAdapter
        }
    }

    private fun initMvp() {
        presenter = TransferPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.dbTypes == DB_TYPES.GET_P2P_AVAILABLE_BANKS) {
            val response = pipeLineResponse.result as BanksResponse
            // A result code of "0" counts as success; any other code leaves the current list
            // unchanged and shows no message.
            if (response.result == "0") {
                bankList = response.bank_list
                // The old adapter still points at the previous list object, so a new adapter is
                // built for the reassigned one.
                initList()
            }
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(pipeLineResponse.message!!, true)
    }

    override fun onDestroyView() {
        // Detach and drop the presenter so it stops referring to this view; onCreateView makes a
        // fresh one.
        presenter?.onDetach()
        presenter = null
        super.onDestroyView()
    }

}
