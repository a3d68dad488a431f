/*
 * Shows a loan's operation history that an earlier screen passed in as a JSON string under the
 * "data" argument. The string is parsed with Gson into a list of CreditOperationsHistories. A
 * fragment-scoped CreditViewModel then renders that list into this fragment's binding, using the
 * activity as context.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.CreditOperHisLayoutBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditOperationsHistories
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CreditOperationHistoriesFragment : BaseFragment(), BaseInterface {
    lateinit var binding: CreditOperHisLayoutBinding

    lateinit var creditDataViewModel: CreditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreditOperHisLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = getString(R.string.calculation_results)
        initToolbarWithArrow(this, binding.toolbar)
        setHasOptionsMenu(true)

        // ViewModelProviders.of(this) ties the view model to this fragment, so each opening of the
        // screen builds the history with a fresh instance.
        creditDataViewModel = ViewModelProviders.of(this).get(CreditViewModel::class.java)
        // An anonymous TypeToken subclass keeps the full generic type that erasure would lose, so
        // Gson creates CreditOperationsHistories items instead of generic maps.
        val type = object : TypeToken<ArrayList<CreditOperationsHistories?>?>() {}.type
        val texts: MutableList<CreditOperationsHistories> = Gson().fromJson(
            requireArguments().getString("data"), type
        )
        // The cast to ArrayList holds because Gson builds an ArrayList for the ArrayList type
        // requested above.
        creditDataViewModel.buildOperationHistory(texts as ArrayList<CreditOperationsHistories>, binding, requireActivity())
    }

}
