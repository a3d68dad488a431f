/*
 * Shows the payment services of one group in a three-column grid with a live name search, and
 * sends a tapped service to a transfer screen or a payment input screen. In onCreate the fragment
 * reads its arguments and then makes one choice: it starts a download through the presenter when
 * an update flag is set or nothing is cached, or else it marks the data as ready. The service list
 * is read from the local database in both cases. The grid is built in onViewCreated when the data
 * was ready, or in responseMessage once the download finishes.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import io.paperdb.Paper
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentPaymentDetailItemsBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.PaymentsDetailsAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.showBottomNav

class PaymentDetailItemsFragment : BaseFragment(), BaseInterface, PaymentsMvpView, View.OnClickListener {

    private lateinit var binding: FragmentPaymentDetailItemsBinding
    /**
     * Scoped to the activity, so the payment groups it fetches are shared with other screens of
     * the same activity.
     */
    private val vmHome : HomeVM by sharedViewModel()
    /**
     * True when the list can be shown without waiting for a download; onViewCreated builds the
     * grid only then.
     */
    private var hasData = false

    private var type = "operation"
    private var where = "where"
    private var group_code = ""
    private var name = ""
    private lateinit var list: ArrayList<PaymentService>
    private lateinit var adapter: PaymentsDetailsAdapter
    private val manager by inject<BaseManager>()
    private var presenter: PaymentsPresenter<PaymentsMvpView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMVP()
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentDetailItemsBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hasData){ initView() }
    }

    private fun initMVP(){
        presenter = PaymentsPresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    private fun init() {

        arguments?.let {
            // When arguments exist, a missing key yields an empty string, not the field's default;
            // the defaults remain only when there are no arguments.
            type = it.getString("type", "")
            where = it.getString("where", "")
        }

        arguments?.apply {
            // Calling toString on a missing value gives the text "null", so group_code and name
            // are never Kotlin null.
            group_code = getString("group_code").toString()
            name = getString("name").toString()
        }

        vmHome.fetchPaymentGroups(requireActivity())

        // Download payments when an update is required or nothing has been cached yet
        if (App.needUpdate == 1 || App.needUpdate == 2 ||  Paper.book().read("HAS_PAYMENTS", null) == null){
            // The progress stays on screen until responseMessage or errorMessage hides it;
            // onDestroyView also hides it if the screen is left first.
            showProgress(getString(R.string.downloading_payments))
            presenter?.downloadPayments(requireActivity())
        } else hasData = true

        // Read even while a download is running, so the list may be stale or empty until
        // responseMessage reloads it.
        list = MobileDBHelper.getInstance(activity as HomeActivity).getServiceList(group_code)
    }

    private fun initView(){
        if (context != null){
            val manager = GridLayoutManager(requireContext(), 3)
            adapter = PaymentsDetailsAdapter(requireContext(), this)
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter
            adapter.submitList(list)
            binding.recyclerView.setHasFixedSize(true)
            // The cache is sized from the full list, so every service can keep its view off screen
            // even when a filtered list is shown.
            binding.recyclerView.setItemViewCacheSize(list.size)
            binding.toolbar.title = name
            binding.inputSearch.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        text: CharSequence?,
                        start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        text: CharSequence?,
                        start: Int, before: Int, count: Int
                    ) {
                        // The query is lowercased here, and onQueryChanged lowercases each name,
                        // so matching ignores case.
                        filterWithQuery(text.toString().lowercase(Locale.getDefault()))
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
            )
        }
    }

    /**
     * An empty query puts back the full list; for example, typing "ele" and then clearing it
     * resubmits every service.
     */
    private fun filterWithQuery(query: String){
        if (query.isNotEmpty()) {
            val filteredModeList: List<PaymentService> = onQueryChanged(query)
            adapter.submitList(filteredModeList)
        } else if (query.isEmpty()) {
            adapter.submitList(list)
        }
    }

    private fun onQueryChanged(filterQuery: String): List<PaymentService> {

        val filteredList: MutableList<PaymentService> = ArrayList()
        for (paymentService in list) {
            // Only nameIndex is searched, with a plain substring test; for example, the query
            // "gas" matches a nameIndex of "City Gas", which is lowercased to "city gas".
            val text: String = paymentService.nameIndex.lowercase(Locale.getDefault())
            if (text.contains(filterQuery)) {
                filteredList.add(paymentService)
            }
        }
        return filteredList
    }

    override fun onStart() {
        // The toolbar is set up before super.onStart runs.
        initToolbarWithArrow(binding.toolbar)
        super.onStart()
        unlockDrawer()
        showBottomNav()
        hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideProgress()
        presenter?.onDetach()
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // On success, the cache is reloaded and the grid is built even if onViewCreated skipped
        // it.
        hasData = true

        // Clearing the update flag lets later openings use the cache instead of downloading again,
        // as long as the HAS_PAYMENTS entry is present.
        App.needUpdate = 0
        list = MobileDBHelper.getInstance(activity as HomeActivity).getServiceList(group_code)
        initView()
        // Groups are fetched again so that they reflect the newly downloaded data.
        vmHome.fetchPaymentGroups(requireActivity())
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Nothing is shown when the message is null; hasData stays false, so the grid is not
        // built.
        pipeLineResponse.message?.let { showSnackBar(it.toString()) }

    }

    override fun onGroupsListLoaded(list: List<PaymentGroup>) {
        // not use
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.toolbar) {
            findNavController().popBackStack()
        } else if (id == R.id.father_payment_group) {
            // The row's tag must hold its PaymentService; the cast throws if it does not.
            val paymentService = view?.tag as PaymentService
            // Card-to-card services open the transfer screen with no arguments.
            if (paymentService.payment_detail_code == "CARD_TO_CARD") {
                goto_(R.id.transferFragment)
            } else {
                // The service travels as JSON together with type and where, for the payment input
                // screen to read.
                val bundle = bundleOf("payment_service" to Gson().toJson(paymentService),
                    "type" to type,
                    "where" to where)
                gotoWithTransition(R.id.paymentInputFragment1, bundle)
            }
        }
    }

}
