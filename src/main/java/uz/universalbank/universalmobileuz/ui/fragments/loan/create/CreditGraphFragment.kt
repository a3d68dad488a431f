/*
 * Shows a credit repayment schedule through CreditViewModel in one of two modes, chosen by the
 * "type" argument. In "graph" mode it asks the view model to load the schedule for a loan id, and
 * it builds the table whenever getCreditOperations is handed the list. In any other mode it parses
 * a ready schedule from the "data" argument as JSON and builds the view from it at once. The
 * binding is inflated in onCreateView, which has to run before onViewCreated uses it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.CreditGraphLayoutBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CalculatedOperationItem
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGraphInfo
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CreditGraphFragment : BaseFragment(), BaseInterface {

    lateinit var binding: CreditGraphLayoutBinding
    lateinit var creditDataViewModel: CreditViewModel
    var list = ArrayList<CreditGraphInfo>()
    var result = ArrayList<CalculatedOperationItem>()
    var loan_id = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditGraphLayoutBinding.inflate(inflater, container, false)
        val toolbar = binding.toolbar
        changeToolbarFont(toolbar)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarWithArrow(this, binding.toolbar)
        setHasOptionsMenu(true)
        creditDataViewModel = ViewModelProviders.of(this).get(CreditViewModel::class.java)
        if (requireArguments().getString("type") == "graph") {
            // Graph mode requires a loan id, and a missing argument throws here.
            loan_id = requireArguments().getString("loan_id")!!
            creditDataViewModel.getGraphCalculation(loan_id, this, this)
        } else {
            // Precomputed schedule passed in as JSON
            val type = object : TypeToken<ArrayList<CalculatedOperationItem>>() {}.type
            val data = requireArguments().getString("data", "")
            result = Gson().fromJson(data, type)
            creditDataViewModel.buildCalculatedResult(result, binding, requireActivity())
        }
    }

    override fun getCreditOperations(any: Any) {
        // The cast only checks that the value is an ArrayList. Element types are erased at
        // runtime, so the items are not checked here.
        list = any as ArrayList<CreditGraphInfo>
        creditDataViewModel.buildTable(list, binding, requireActivity())
    }
}
