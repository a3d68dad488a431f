/*
 * Shows the user's saved cheques in a list and sends list, delete and build-cheque requests
 * through a presenter that wraps the injected manager. Each request stores its kind in
 * subProtocolId and, for per-row actions, the row index in selectedPosition. The single
 * responseMessage callback reads both to decide whether to drop a row, merge new rows or open the
 * cheque screen with the returned HTML. Only one pending kind is remembered, so a reply is handled
 * according to whichever request was sent last. initMvp must run before initList, because initList
 * sends the first request through the presenter.
 */
package uz.universalbank.universalmobileuz.ui.fragments.saved_check

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.BuildChequeResponse
import uz.universalbank.universalmobileuz.base.models.SavedCheque
import uz.universalbank.universalmobileuz.base.models.SavedChequeResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentChecksBinding
import uz.universalbank.universalmobileuz.ui.dialogs.DialogSavedChecks
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class ChecksFragment : BaseFragment(), ChecksMvpView, BaseInterface {

    private lateinit var presenter: ChecksPresenter<ChecksMvpView>
    private lateinit var binding: FragmentChecksBinding
    /**
     * Created in initList; the response branches call it with ?. so they do nothing before it
     * exists.
     */
    private var savedChequesAdapter: SavedChequesAdapter? = null
    /**
     * Shared by reference with the adapter, so rows are changed here and the adapter is only
     * notified.
     */
    private var list: ArrayList<SavedCheque> = arrayListOf()
    /**
     * Starts at 0, which matches no branch in responseMessage, so replies before the first request
     * are ignored.
     */
    private var subProtocolId = 0
    /**
     * Row index read by the delete and build replies to find the row the request was made for.
     */
    private var selectedPosition = 0
    private var dialogInfo: DialogSavedChecks? = null
    /**
     * Resolved lazily by Koin on first access, which happens in initMvp.
     */
    private val manager: BaseManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChecksBinding.inflate(inflater, container, false)
        binding.toolbar.title = getString(R.string.saved_checks)
        // Must come before initList, which calls the presenter.
        initMvp()
        initList()
        return binding.root
    }

    private fun initMvp() {
        presenter = ChecksPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    // subProtocolId holds the last request sent: 268 delete, 269 list, 270 build cheque
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        pipeLineResponse.let {
            val tag = it.dbTypes
            val o = it.result
            // Replies with any other dbTypes fall through untouched; only the progress indicator
            // is hidden.
            if (tag == DB_TYPES.SUB_PROTOCOL) {
                when (subProtocolId) {
                    268 -> {
                        hideProgress()
                        // Removes the row recorded by deleteCheck and notifies only that position,
                        // so later rows shift up by one.
                        list.removeAt(selectedPosition)
                        savedChequesAdapter?.notifyItemRemoved(selectedPosition)
                    }
                    269 -> {
                        o.let {

                            val response = o as SavedChequeResponse
                            for (cheque in response.bill_list) {
                                // Uses SavedCheque equality, so repeated list replies do not
                                // duplicate rows; if list holds A and B and the reply brings A, B
                                // and C, only C is appended.
                                if (!list.contains(cheque)) {
                                    list.add(cheque)
                                }
                            }

                            savedChequesAdapter?.notifyDataSetChanged()
                            // The empty view is shown only when the merged list has no rows.
                            binding.emptyView.visibility =
                                if (list.isEmpty()) View.VISIBLE else View.GONE
                        }
                    }

                    270 -> {
                        o.let {

                            val response = o as BuildChequeResponse
                            val args = Bundle()
                            args.putString("html", response.html)
                            // The payment_id is taken from the row whose index openPage recorded
                            // when it sent the build request.
                            args.putString("payment_id", list[selectedPosition].payment_id)
                            // ChequeFragment reads only the "html" entry from these arguments.
                            gotoWithTransition(R.id.chequeFragment, args)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_saved_checks, menu)
    }

    private fun initList() {

        binding.list.apply {
            // Replaces the list with a new empty one each time the view is built, so the isEmpty
            // check below passes and a fresh list request is sent.
            list = arrayListOf()
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            savedChequesAdapter = SavedChequesAdapter(this@ChecksFragment, list)
            adapter = savedChequesAdapter
            if (list.isEmpty()) {
                showProgress()
                val hashMap: HashMap<String, String> = hashMapOf()
                hashMap["sub_protocol"] = SubProtocol.Get_Saved_Cheques_List.toString()

                presenter.getSaveCheques(hashMap)
                // Set so that responseMessage treats the next reply as the list result.
                subProtocolId = 269
            }
        }
    }

    override fun onStart() {
        super.onStart()
        hideBottomNav()
        setHasOptionsMenu(true)
        lockDrawer()
        initToolbarWithArrow(binding.toolbar)
    }

    /**
     * unlockDrawer undoes the lockDrawer call made in onStart.
     */
    override fun onDestroy() {
        super.onDestroyView()
        unlockDrawer()
        super.onDestroy()
    }


    override fun openPage(position: Int) {
        showProgress()
        val hashMap: HashMap<String, String> = hashMapOf()
        // An index past the end of the list is caught and logged, so no request is sent and
        // subProtocolId and selectedPosition keep their earlier values.
        try {
            hashMap["payment_id"] = list[position].payment_id
            hashMap["sub_protocol"] = SubProtocol.Build_Check_By_Contract_Id.toString()
            presenter.buildCheque(hashMap)
            // Both values are stored only after the request is sent, and the build reply reads
            // them.
            subProtocolId = 270
            selectedPosition = position
        } catch (e: IndexOutOfBoundsException) {
            Log.e("error", e.toString())
        }
    }

    override fun deleteCheck(position: Int) {
        showProgress()
        val hashMap = hashMapOf<String, String>()
        hashMap["payment_id"] = list[position].payment_id
        hashMap["sub_protocol"] = SubProtocol.Delete_Cheque.toString()
        presenter.deleteCheque(hashMap)
        // Recorded so the delete reply removes the row at this position.
        subProtocolId = 268
        selectedPosition = position
    }
}
