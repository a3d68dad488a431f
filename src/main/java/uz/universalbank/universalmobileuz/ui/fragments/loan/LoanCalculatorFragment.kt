/*
 * Shows a date field that opens a date picker and writes the chosen date back into it. One
 * Calendar instance holds the current selection. It seeds each picker, the listener stores the
 * picked year, month and day into it, and updateDateET formats the field text from it. Clicks on
 * the field or its layout, and focus gains on the field, all open the same picker.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentDepositCalcBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

/**
 * Loan calculator page fragment
 */
class LoanCalculatorFragment : BaseFragment(), View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set in onCreateView; every use goes through safe calls.
     */
    private var binding: FragmentDepositCalcBinding? = null
    /**
     * Starts at the moment the fragment is created, so the first picker opens on today.
     */
    private val myCalendar = Calendar.getInstance()

    private val datePickerListener =
        DatePickerDialog.OnDateSetListener { _, year, month, day ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, month)
            myCalendar.set(Calendar.DAY_OF_MONTH, day)

            updateDateET()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDepositCalcBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()

        setHasOptionsMenu(true)
        setOnClickListeners()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        initToolbarWithArrow(this, binding?.toolbar)
    }

    private fun setOnClickListeners() {
        binding?.etDate?.onFocusChangeListener = this
        binding?.etDate?.setOnClickListener(this)
        binding?.layoutDate?.setOnClickListener(this)
        // Focusing the field shows the picker rather than a keyboard.
        binding?.etDate?.showSoftInputOnFocus = false
    }

    private fun updateDateET() {
        // Day and month are not padded: month index 0 with day 7 becomes "7-1-" followed by the
        // year, unlike the dotted, month-padded format in CreditCalculatorFragment.
        val date = "${myCalendar[Calendar.DAY_OF_MONTH]}" +
                "-${myCalendar[Calendar.MONTH] + 1}" +
                "-${myCalendar[Calendar.YEAR]}"

        binding?.etDate?.text = Editable.Factory.getInstance().newEditable(date)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both the field and its surrounding layout open the picker at the last stored date.
            R.id.et_date, R.id.layout_date -> {
                DatePickerDialog(
                    requireContext(),
                    datePickerListener,
                    myCalendar[Calendar.YEAR],
                    myCalendar[Calendar.MONTH],
                    myCalendar[Calendar.DAY_OF_MONTH]
                ).show()
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The picker opens when the field gains focus. Tapping it again while it still has
        // focus reopens it through onClick.
        when (hasFocus) {
            true -> DatePickerDialog(
                requireContext(),
                datePickerListener,
                myCalendar[Calendar.YEAR],
                myCalendar[Calendar.MONTH],
                myCalendar[Calendar.DAY_OF_MONTH]
            ).show()
            else -> {}
        }
    }


}
