/*
 * Shows a bank information screen built entirely from its layout. The only logic is setting up the
 * toolbar back arrow and font and hiding the bottom navigation bar.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uz.universalbank.universalmobileuz.databinding.FragmentBankInfoBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class BankInfoFragment : BaseFragment() {

    /**
     * Nullable, so every use below goes through safe calls; this class never sets it back to null.
     */
    private var binding: FragmentBankInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBankInfoBinding.inflate(inflater, container, false)

        initToolbarWithArrow(this, binding?.toolbar)
        // The font change is skipped if the toolbar is null; the arrow setup above receives the
        // possibly null toolbar as is.
        binding?.toolbar?.let { changeToolbarFont(it) }
        hideBottomNav(this)
        setHasOptionsMenu(true)

        return binding?.root
    }

}
