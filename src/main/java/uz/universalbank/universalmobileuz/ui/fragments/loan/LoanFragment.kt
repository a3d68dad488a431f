/*
 * Shows the loan screen: a tabbed pager of loan pages, a calculator button and a two-step credit
 * load through CreditPresenter. fetchCredits requests the credit categories. When they arrive,
 * responseMessage stores them in the shared CreditViewModel and requests the user's credits. The
 * second response ends the chain and stores the merged list. Any error hides the progress
 * indicator and shows a snackbar.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentLoanBinding
import uz.universalbank.universalmobileuz.ui.adapters.LoansTabAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditPresenter
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditItem
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditMobileTypesResult
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.MobileCreditListResult
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class LoanFragment : BaseFragment(), View.OnClickListener, MvpView {

    private val baseManager by inject<BaseManager>()
    private var binding: FragmentLoanBinding? = null
    private var creditPresenter: CreditPresenter<MvpView>? = null
    /**
     * Scoped to the activity, so the stored lists and hasData outlive this fragment's views.
     */
    private val creditViewModel by sharedViewModel<CreditViewModel> ()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoanBinding.inflate(inflater, container, false)
        binding?.toolbar?.let { changeToolbarFont(it) }
        setHasOptionsMenu(true)
        setOnClickListeners()
        hideSoftKeyboard(this)
        // Must run before onViewCreated, because fetchCredits calls creditPresenter through a safe
        // call; with no presenter the request would be skipped silently while the progress
        // indicator stayed up.
        initMVP()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        // hasData lives in the activity-scoped view model, so credits load once per activity and
        // again after a credit is taken or a loan operation made, which reset it. It is set as
        // soon as the request starts; errorMessage clears it, so a later view asks again after an
        // error.
        if (!creditViewModel.hasData){
            fetchCredits()
            creditViewModel.hasData = true
        }
    }

    private fun initMVP(){
        creditPresenter = CreditPresenter(baseManager)
        creditPresenter?.onAttach(this)
        // The cast throws ClassCastException if this fragment does not implement BaseInterface.
        creditPresenter?.setBaseInterface(this as BaseInterface)
    }
    private fun fetchCredits(){
        // The progress indicator stays up across both chained requests. It is hidden only in the
        // GET_MOBILE_CREDIT_LIST branch or in errorMessage.
        showProgress()
        creditPresenter?.fetchCreditCategories()
    }

    private fun initTabs() {
        // childFragmentManager makes the tab pages children of this fragment, so they follow its
        // lifecycle.
        adapter = LoansTabAdapter(requireContext(), childFragmentManager)
        binding?.pager?.adapter = adapter
        binding?.pagerHeader?.let {
            binding?.pagerHeader?.setupWithViewPager(binding?.pager)
        }
    }

    /**
     * Assigned in initTabs from onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LoansTabAdapter

    private fun setOnClickListeners() {
        binding?.calculator?.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        initToolbarWithArrow(this, binding?.toolbar)
    }



    override fun onClick(p0: View?) {
        // Only the calculator view is registered in setOnClickListeners, so any other id does
        // nothing.
        when (p0?.id) {
            R.id.calculator -> {
                goto_(this@LoanFragment, R.id.creditCalculatorFragment)
            }
            else -> {
            }
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        Log.d( "===","respons23e")
        when (pipeLineResponse.dbTypes) {
            // First step of the chain: the user's credits are requested only after the group types
            // have been stored.
            DB_TYPES.GET_MOBILE_CREDIT_TYPES -> {
                Log.d( "===","response")
                val result = pipeLineResponse.result as CreditMobileTypesResult
                creditViewModel.updateCreditGroupList(result.credit_group_types)
                creditPresenter?.fetchMyCredits()
            }
            // Last step of the chain.
            DB_TYPES.GET_MOBILE_CREDIT_LIST -> {
                hideProgress()
                Log.d( "===","response2")
                val result = pipeLineResponse.result as MobileCreditListResult
                val credit_list = result.credit_list
                val offline_credit_list = result.offline_credit_list
                // Online credits come first, then offline ones, with no de-duplication. For
                // example, 2 online and 1 offline give 3 items, with the offline one last.
                val list =ArrayList<CreditItem>()
                list.addAll(credit_list)
                list.addAll(offline_credit_list)
                creditViewModel.updateMyCreditList(list)
            }
            else -> {}
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Cleared so the next onViewCreated starts the load again.
        creditViewModel.hasData = false
        // The double-bang throws NullPointerException if the response carries no message.
        showSnackBar(pipeLineResponse.message!!, true)
    }
}
