/*
 * Shows one tab of a currency converter for a single rate kind (selling, purchasing or central
 * bank). It uses a view model scoped to the activity, so every tab shares the same input, chosen
 * rate and direction. onCreateView restores the tab type from arguments, wires clicks and
 * subscribes to the view model. Rate and direction changes both redraw the from/to row. Picking a
 * currency opens a bottom dialog whose row clicks come back to onClick, which hands the tagged
 * item to the view model.
 */
package uz.universalbank.universalmobileuz.ui.fragments.rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.databinding.ItemTabRatesBinding
import uz.universalbank.universalmobileuz.ui.dialogs.BottomLangDialog
import uz.universalbank.universalmobileuz.utils.extensions.getFlag
import uz.universalbank.universalmobileuz.utils.extensions.toast

class RatesTabItemFragment(private var type: Int) : Fragment(), View.OnClickListener {
    /** The one that the system calls to recreate the tab, which gets its type back from arguments. */
    constructor() : this(CBU)

    /**
     * Storing the type in arguments lets onCreateView read it from there, so a tab rebuilt through
     * the no-argument constructor keeps its kind.
     */
    init {
        arguments = bundleOf("type" to type)
    }

    private var binding: ItemTabRatesBinding? = null
    private var vm: RatesCalculatorVM? = null
    /**
     * Local copies of the latest view model values, so updateUI can run from either the rate
     * observer or the direction observer.
     */
    private var switched: Boolean = false
    private var rate: CourseItem? = null
    private var dialog: BottomLangDialog? = null

    companion object {
        /**
         * Tab kinds; a value other than these three uses the CBU output and shows an empty rate
         * line.
         */
        val SELLING = 0
        val PURCHASING = 1
        val CBU = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemTabRatesBinding.inflate(inflater, container, false)
        type = requireArguments().getInt("type")
        setOnClickListeners()

        vm = ViewModelProvider(requireActivity()).get(RatesCalculatorVM::class.java)

        observeViewModel()

        return binding?.root
    }

    private fun observeViewModel() {
        vm?.input?.observe(viewLifecycleOwner, {
            // The old text is replaced inside the same Editable instead of setting new text;
            // nothing happens when there is no text object.
            val length = binding?.input?.text?.length
            if (length != null) {
                binding?.input?.text?.replace(0, length, it)
            }
        })
        // Each tab observes only the output for its own kind; any type other than PURCHASING or
        // SELLING falls to the CBU output.
        if (type == PURCHASING) {
            vm?.outputPurchasing?.observe(viewLifecycleOwner, {
                binding?.output?.setText(App.formatMoney(it))
            })
        } else if (type == SELLING) {
            vm?.outputSelling?.observe(viewLifecycleOwner, {
                binding?.output?.setText(App.formatMoney(it))
            })
        } else {
            vm?.outputCBU?.observe(viewLifecycleOwner, {
                binding?.output?.setText(App.formatMoney(it))
            })
        }
        vm?.rate?.observe(viewLifecycleOwner, {
            rate = it
            updateUI()
            // For a SELLING tab with currency_char USD and selling_rate 12500, the line reads "1
            // USD = 12500 UZS".
            val rateStr = if (type == SELLING) {
                "1 ${it.currency_char} = ${it.selling_rate} UZS"
            } else if(type == PURCHASING) {
                "1 ${it.currency_char} = ${it.buying_rate} UZS"
            } else if(type == CBU) {
                "1 ${it.currency_char} = ${it.sb_course} UZS"
            } else {
                ""
            }
            binding?.rate?.setText(
                rateStr
            )
        })
        vm?.switched?.observe(viewLifecycleOwner, {
            switched = it
            updateUI()
        })
        // Read once when the view is created, not observed.
        binding?.date?.setText(vm?.lastUpdated)
    }

    /**
     * Requires that a rate has already arrived, because currency_char is forced non-null in both
     * branches.
     */
    private fun updateUI() {
        // When switched, the conversion goes from UZS to the selected currency
        if (switched) {
            binding?.icTo?.setImageDrawable(getFlag(requireContext(), rate?.currency_char!!.toLowerCase()))
            binding?.tvTo?.text = rate?.currency_char
            binding?.tvSuffixTo?.text = rate?.currency_char
            binding?.icFrom?.setImageResource(R.drawable.uzs)
            binding?.tvFrom?.text = "UZS"
            binding?.tvSuffix?.text = "UZS"
            binding?.icDown?.visibility = View.GONE
            binding?.icDown2?.visibility = View.VISIBLE
        } else {
            binding?.icFrom?.setImageDrawable(getFlag(requireContext(), rate?.currency_char!!.toLowerCase()))
            binding?.tvFrom?.text = rate?.currency_char
            binding?.tvSuffix?.text = rate?.currency_char
            binding?.icTo?.setImageResource(R.drawable.uzs)
            binding?.tvTo?.text = "UZS"
            binding?.tvSuffixTo?.text = "UZS"
            binding?.icDown2?.visibility = View.GONE
            binding?.icDown?.visibility = View.VISIBLE
        }
    }

    private fun setOnClickListeners() {
        binding?.icDown?.setOnClickListener(this)
        binding?.icDown2?.setOnClickListener(this)
        binding?.tvTo?.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // The picker opens only from the control on the side showing the foreign currency: tv_to
        // or ic_down_2 when switched, and ic_down when not switched.
        when (p0?.id) {
            R.id.tv_to -> {
                if (!switched) return
                dialog = BottomLangDialog(this, vm!!.rates)
                dialog?.show(childFragmentManager, "lang_dialog")
            }
            R.id.ic_down -> {
                if (switched) return
                dialog = BottomLangDialog(this, vm!!.rates)
                dialog?.show(childFragmentManager, "lang_dialog")
            }
            R.id.ic_down_2 -> {
                if (!switched) return
                dialog = BottomLangDialog(this, vm!!.rates)
                dialog?.show(childFragmentManager, "lang_dialog")
            }
            // Row clicks from the dialog carry their CourseItem in the view tag. setRate updates
            // the shared view model, and its rate observer then refreshes every tab.
            R.id.father -> {
                dialog?.dismiss()
                val r = p0?.tag as CourseItem
                this.context?.toast("Rate: ${r.currency_char}")
                vm?.setRate(r)
            }
        }
    }
}
