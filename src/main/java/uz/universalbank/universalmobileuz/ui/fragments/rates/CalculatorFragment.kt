/*
 * Runs a currency calculator screen. Rates and their update time arrive in the fragment arguments
 * and are pushed into an activity-scoped RatesCalculatorVM. A tab header drives a pager filled by
 * RatesTabAdapter. Keypad buttons forward digits, the dot, deletion and a switch action straight
 * to that VM, so the fragment keeps no calculator input itself. onCreateView sets things up in a
 * fixed order: the VM first, then the adapter, then the listeners.
 */
package uz.universalbank.universalmobileuz.ui.fragments.rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.databinding.FragmentCalculatorBinding
import uz.universalbank.universalmobileuz.ui.adapters.RatesTabAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.pop

class CalculatorFragment : BaseFragment(), View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Assigned in onCreateView and null before then, so every access goes through ?.
     */
    private var binding: FragmentCalculatorBinding? = null
    private var adapter: RatesTabAdapter? = null
    /**
     * Filled from the arguments; it stays empty if the fragment pops before reading them.
     */
    private var rates: List<CourseItem> = ArrayList()
    private var lastUpdated: String = ""

    private var vm: RatesCalculatorVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCalculatorBinding.inflate(inflater, container, false).apply {
            setHasOptionsMenu(true)
            toolbar.changeToolbarFont()
        }
        // Filling the VM before the adapter is created means the rates are already set in the
        // shared state before any pager page exists.
        iniViewModel()
        initAdapter()
        bindListeners()
        return binding?.root
    }

    private fun iniViewModel() {
        // Shared with the activity so the rate pages see the same state
        vm = ViewModelProvider(requireActivity())[RatesCalculatorVM::class.java]
        // If the arguments are missing, or RATES_LIST is null, not a list or empty, pop closes the
        // fragment and the VM is left untouched.
        if (arguments != null) {
            val list = requireArguments().get("RATES_LIST") as? List<CourseItem>
            if (list.isNullOrEmpty()) {
                pop(this)
                return
            }
            rates = list
            lastUpdated = requireArguments().getString("RATES_DATE")!!
            vm?.setRates(rates)
            // The first rate becomes the initial selection; the emptiness check above guarantees
            // index 0 exists.
            vm?.setRate(rates[0])
            vm?.setLastUpdated(lastUpdated)
        } else pop(this)
    }

    private fun initAdapter() {
        adapter = RatesTabAdapter(requireContext(), childFragmentManager)
        binding?.apply {
            pager.adapter = adapter
            pagerHeader.setupWithViewPager(pager)
        }
    }

    private fun bindListeners() {
        binding?.apply {
            num0.setOnClickListener(this@CalculatorFragment)
            num1.setOnClickListener(this@CalculatorFragment)
            num2.setOnClickListener(this@CalculatorFragment)
            num3.setOnClickListener(this@CalculatorFragment)
            num4.setOnClickListener(this@CalculatorFragment)
            num5.setOnClickListener(this@CalculatorFragment)
            num6.setOnClickListener(this@CalculatorFragment)
            num7.setOnClickListener(this@CalculatorFragment)
            num8.setOnClickListener(this@CalculatorFragment)
            num9.setOnClickListener(this@CalculatorFragment)
            numDot.setOnClickListener(this@CalculatorFragment)
            btnClear.setOnClickListener(this@CalculatorFragment)
            // The clear button has both handlers: a tap removes one character and a long press
            // clears all input.
            btnClear.setOnLongClickListener(this@CalculatorFragment)
            btnChange.setOnClickListener(this@CalculatorFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the drawer is locked again and the back-arrow toolbar is
        // restored whenever the screen returns.
        lockDrawer()
        initToolbarWithArrow(this, binding?.toolbar)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.num0 -> vm?.onNumberClick("0")
            R.id.num1 -> vm?.onNumberClick("1")
            R.id.num2 -> vm?.onNumberClick("2")
            R.id.num3 -> vm?.onNumberClick("3")
            R.id.num4 -> vm?.onNumberClick("4")
            R.id.num5 -> vm?.onNumberClick("5")
            R.id.num6 -> vm?.onNumberClick("6")
            R.id.num7 -> vm?.onNumberClick("7")
            R.id.num8 -> vm?.onNumberClick("8")
            R.id.num9 -> vm?.onNumberClick("9")
            // Each key, the dot included, reaches onNumberClick as a one-character string.
            R.id.num_dot -> vm?.onNumberClick(".")
            R.id.btn_clear -> vm?.removeLastChar()
            // switch receives the index of the page the pager is currently showing.
            R.id.btn_change -> vm?.switch(binding?.pager?.currentItem!!)
        }
    }

    override fun onLongClick(v: View?): Boolean {
        return when (v?.id) {
            R.id.btn_clear -> {
                vm?.clearInput()
                // Returning true consumes the long press, so the plain click that removes one
                // character does not also fire.
                true
            }
            else -> false
        }
    }
}
