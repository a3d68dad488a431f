/*
 * Shows the payment group catalogue and routes taps to the next payment screens. onCreate attaches
 * a PaymentsPresenter, then either loads the groups into the shared HomeVM from the cache or
 * downloads the catalogue first while showing progress. The reply comes back through
 * responseMessage or errorMessage. Once data exists, a RecyclerView adapter observes
 * HomeVM.paymentGroups for the view's lifetime. The type and where arguments travel with every
 * navigation from the list.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentPaymentsBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.PaymentGroupAdapters
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.showBottomNav

class PaymentsFragment : BaseFragment(), BaseInterface, PaymentsMvpView, View.OnClickListener {

    private lateinit var binding: FragmentPaymentsBinding
    private val manager: BaseManager by inject()
    private var presenter: PaymentsPresenter<PaymentsMvpView>? = null
    private lateinit var adapter: PaymentGroupAdapters
    private val vmHome: HomeVM by sharedViewModel()
    /**
     * type and where are read from the arguments and passed on unchanged with each list
     * navigation; these defaults remain only when no arguments were given.
     */
    private var type: String = "operation"
    private var where = "where"
    /**
     * True once a catalogue is cached or downloaded; initAdapter builds the list only then, so a
     * fresh download leaves list setup to responseMessage.
     */
    private var hasData = false

    private lateinit var layoutManager: LinearLayoutManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must exist first, or presenter?.downloadPayments below is skipped silently
        // and the progress is never hidden.
        initMVP()
        requestDownloadPayment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentsBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // The cast requires the host to be HomeActivity.
        HomeActivity.isPinShowing = true
        (activity as HomeActivity).initToggle(binding.toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
    }

    private fun initAdapter() {
        if (hasData) {
            initView()
            // Observation is tied to the view lifecycle; the cache size follows the list, so with
            // 12 groups all 12 row views stay cached.
            vmHome.paymentGroups.observe(viewLifecycleOwner, {
                adapter.submitList(it)
                binding.parentRecyclerView.setItemViewCacheSize(it.size)
                binding.parentRecyclerView.setHasFixedSize(true)
            })
        }
    }

    private fun requestDownloadPayment() {
        arguments?.let {
            // A missing key gives an empty string rather than keeping the field default.
            type = it.getString("type", "")
            where = it.getString("where", "")
        }

        // Payments are downloaded again when an update is pending or nothing has been cached yet;
        // the groups are read after the download (responseMessage), so that an earlier read of the
        // empty catalogue can't overwrite them
        if (App.needUpdate != 1 && App.needUpdate != 2 && Paper.book().read<String>("HAS_PAYMENTS", null) != null) {
            // For example, needUpdate 0 with HAS_PAYMENTS stored reads at once, while needUpdate 1
            // or 2 forces a download even with a cache.
            hasData = true
            vmHome.fetchPaymentGroups(requireActivity())
        } else {
            showProgress(getString(R.string.downloading_payments))
            presenter?.downloadPayments(requireActivity())
        }
    }

    private fun initMVP() {
        presenter = PaymentsPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    private fun initView() {
        if (context != null) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.parentRecyclerView.setLayoutManager(layoutManager)
            // The fragment is the adapter's click listener, so service rows reach onClick while
            // group rows use itemClick.
            adapter = PaymentGroupAdapters(requireContext(), this)
            binding.parentRecyclerView.setHasFixedSize(true)
            binding.parentRecyclerView.adapter = adapter
            adapter.itemClick = { payment_group_code, payment_group_name ->
                gotoWithTransition(R.id.paymentDetailItemsFragment,  bundleOf("group_code" to payment_group_code, "name" to payment_group_name, "type" to type, "where" to where))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a detail screen restores the drawer and bottom
        // navigation.
        unlockDrawer()
        showBottomNav()
        hideSoftKeyboard()
    }

    /**
     * Groups arrive through HomeVM.paymentGroups instead, so this does nothing.
     */
    override fun onGroupsListLoaded(list: List<PaymentGroup>) {}

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.father_payment_group -> {
                // The tag must hold a PaymentService or the cast throws; CARD_TO_CARD opens
                // transfer without arguments, any other code passes the service as Gson JSON.
                val paymentService = view.tag as PaymentService
                if (paymentService.payment_detail_code == "CARD_TO_CARD")
                    goto_(R.id.transferFragment)
                else
                    gotoWithTransition(R.id.paymentInputFragment1, bundleOf("payment_service" to Gson().toJson(paymentService), "type" to type, "where" to where))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_transfer_checks, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_transfer_checks -> {
                var bundle = Bundle()
                // The checks screen gets a localized string, not this fragment's type.
                bundle.putString("type", getString(R.string.check_for_payment))
                gotoWithTransition(R.id.checksFragment,bundle)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Other response types return early, leaving any progress shown.
        if (pipeLineResponse.dbTypes != DB_TYPES.DOWNLOAD_PAYMENTS) return
        hideProgress()
        hasData = true
        // Clearing needUpdate lets the next requestDownloadPayment take the cached branch if
        // HAS_PAYMENTS is stored.
        App.needUpdate = 0
        initAdapter()
        // fetchPaymentGroups needs the activity, so the read is skipped once detached.
        if (activity != null)
            vmHome.fetchPaymentGroups(requireActivity())
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // A null message only hides the progress.
        pipeLineResponse.message?.let {
            showSnackBar(pipeLineResponse.message.toString())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideProgress()
        presenter?.onDetach()
    }
}
