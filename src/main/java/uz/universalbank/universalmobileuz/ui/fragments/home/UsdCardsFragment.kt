/*
 * Shows the USD balance and the xUsd value from HomeVM as read-only text. The binding is created
 * in onCreateView and must be set before onViewCreated attaches observers, which are tied to
 * viewLifecycleOwner so updates stop once the view is destroyed.
 */
package uz.universalbank.universalmobileuz.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.databinding.FragmentUsdBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment

class UsdCardsFragment : BaseFragment() {

    private lateinit var binding: FragmentUsdBinding
    /**
     * Koin's sharedViewModel returns the activity's HomeVM, so this fragment sees the same
     * LiveData as its sibling fragments.
     */
    private val vm by sharedViewModel<HomeVM>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUsdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.usdBalance.observe(viewLifecycleOwner) {
            binding.tvAmount.text = App.formatMoney(it.toString())
        }

        vm.xUsd.observe(viewLifecycleOwner) {
            binding.tvTimes.text = it.toString()
        }

        // USD totals are display-only; no drill-down into monitoring
        binding.negativeLayout.isClickable = false
        // Both summary rows are switched off here, while the UZS fragment opens monitoring from
        // them.
        binding.positiveLayout.isClickable = false
    }
}
