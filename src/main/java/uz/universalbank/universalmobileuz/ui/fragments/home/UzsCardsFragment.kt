/*
 * Shows the UZS balance and the xUzs value from the shared HomeVM, and lets the user open the
 * monitoring screen from either summary row. Both rows navigate to monitoringFragment2 and differ
 * only in the "type" string they pass, so the destination must read that key to tell the two
 * apart.
 */
package uz.universalbank.universalmobileuz.ui.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.databinding.FragmentUzsBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition

class UzsCardsFragment : BaseFragment() {

    private lateinit var binding: FragmentUzsBinding
    /**
     * Activity-scoped through Koin, so this is the same HomeVM instance that UsdCardsFragment
     * reads.
     */
    private val vm by sharedViewModel<HomeVM>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUzsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and added again when it is recreated.
        vm.uzsBalance.observe(viewLifecycleOwner) {
            binding.tvAmount.text = App.formatMoney(it.toString())
        }

        vm.xUzs.observe(viewLifecycleOwner) {
            binding.tvTimes.text = it.toString()
        }

        binding.positiveLayout.setOnClickListener {
            var bundle = Bundle()
            // The "type" value is the only difference from the negative row's listener.
            bundle.putString("type", "positive")
            gotoWithTransition(this, R.id.monitoringFragment2, bundle)
        }
        binding.negativeLayout.setOnClickListener {
            var bundle = Bundle()
            bundle.putString("type", "negative")
            gotoWithTransition(this, R.id.monitoringFragment2, bundle)
        }
    }
}
