/*
 * Shows the money transfers menu screen: the toolbar is styled and given a back arrow, and two
 * rows use this fragment as their click listener, which sends each row to its own destination
 * through goto_.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentMoneyTransfersBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class MoneyTransfersFragment : BaseFragment(), View.OnClickListener {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_money_transfers, container, false)

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentMoneyTransfersBinding.bind(view)
        binding.toolbar.changeToolbarFont()
        initToolbarWithArrow(binding.toolbar)
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)

        // Both rows share one listener, and onClick tells them apart by view id, so a new row also
        // needs its id added to the when below.
        binding.linearLayoutGetMoneyTransfers.setOnClickListener(this)
        binding.linearLayoutList.setOnClickListener(this)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // A null view or any other id matches no branch and nothing happens.
            R.id.linear_layout_get_money_transfers -> goto_(R.id.receiveMoneyTransferFragment)
            R.id.linear_layout_list -> goto_(R.id.moneyTransfersListFragment)
        }
    }

}
