/*
 * Runs a manual credit calculation from user input and opens the repayment graph with the result.
 * The button handler validates the form through CreditViewModel and requires the editTextDate
 * value to exceed the editTextLgot value. It then hands every field's text to the view model, with
 * this fragment as the BaseInterface callback. getCreditOperations receives the result and
 * navigates on. onCreateView sets the binding and view model before onViewCreated calls initViews,
 * which uses them.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.Calendar
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.CreditCalculatorBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CreditCalculatorFragment : BaseFragment(),
    BaseInterface {

    /**
     * Assigned in onCreateView, as is creditDataViewModel; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CreditCalculatorBinding
    lateinit var creditDataViewModel : CreditViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreditCalculatorBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()

        // ViewModelProviders.of(this) scopes the view model to this fragment, not to the activity.
        creditDataViewModel = ViewModelProviders.of(this).get(CreditViewModel::class.java)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbarWithArrow(this, binding.toolbar)
        setHasOptionsMenu(true)
        initViews()
    }

    private fun initViews() {
        binding.buttonCalculator.setOnClickListener{
            // The calculation runs only when checkForEmpty over mainLayout returns false.
            if (!creditDataViewModel.checkForEmpty(binding.mainLayout,requireActivity()))
            {
                // Both texts are parsed as BigDecimal and compared numerically, ignoring scale:
                // "12" against "3" gives 1 and calculates, while "12" against "12.0" gives 0 and
                // shows the error on textInputLgot.
                val dateTime = BigDecimal(binding.editTextDate.text.toString())
                    .compareTo(BigDecimal(binding.editTextLgot.text.toString()))
                if(dateTime > 0){
                    // Only the amount is cleaned, by FormatUtil.noSpaceNoComma; the other fields
                    // go as raw text, and this is passed for both trailing parameters.
                    creditDataViewModel.calculateManualCredit(
                        FormatUtil.noSpaceNoComma(binding.editTextAmount.text.toString()),
                        binding.editTextPercent.text.toString(),
                        binding.editTextInitialPerc.text.toString(),
                        binding.editTextDate.text.toString(),
                        binding.editTextLgot.text.toString(),
                        binding.editTextType.text.toString(),
                        this, this)
                }else{
                    binding.textInputLgot.error = getString(R.string.question_calculator)
                    binding.textInputLgot.isErrorEnabled = true
                }
            }
        }

        // Tapping editTextType opens a picker preset to today's date, and the chosen date replaces
        // the field's text.
        binding.editTextType.setOnClickListener{
            val myCalendar = Calendar.getInstance()
            val day = myCalendar.get(Calendar.DAY_OF_MONTH)
            val month = myCalendar.get(Calendar.MONTH)
            val year = myCalendar.get(Calendar.YEAR)
            var dateTemp = ""
            // Date is written as day.month.year with a 1-based, zero-padded month
            DatePickerDialog(requireActivity(), { _, pickedYear, pickedMonth, pickedDay ->
                dateTemp = if (pickedMonth + 1 < 10) {
                    "$pickedDay.0${pickedMonth + 1}.$pickedYear"
                }else {
                    "$pickedDay.${pickedMonth + 1}.$pickedYear"
                }
                binding.editTextType.setText(dateTemp)

            }, year, month, day).show()
        }
        binding.editTextType.errorNull(binding.editTextType)
        binding.editTextDate.errorNull(binding.editTextDate)
        binding.editTextPercent.errorNull(binding.editTextPercent)
        binding.editTextInitialPerc.errorNull(binding.editTextInitialPerc)
        binding.editTextLgot.errorNull(binding.editTextLgot)
    }

    /**
     * BaseInterface callback: the result is serialized with Gson and sent to creditGraphFragment
     * under "data", with "type" set to "calculated".
     */
    override fun getCreditOperations(data: Any) {
        goto(R.id.creditGraphFragment, bundleOf("type" to "calculated", "data" to Gson().toJson(data)))
    }
}
