/*
 * Shows deposit cards as a ListAdapter. Callers hand it lists through submitList, and DiffUtil
 * uses MyDiffUtil to work out which rows to insert, remove or rebind. onCreateViewHolder inflates
 * an item_home_deposit layout into AllDepositVH. onBindViewHolder passes the item at that position
 * to onBind, which sets the name and percentage texts, the tap handler, and a background and icon
 * that depend on position.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.databinding.ItemHomeDepositBinding
import uz.universalbank.universalmobileuz.utils.extensions.getPercentageRange

class HomeDepositsAdapters constructor(
        val context: Context,
        private val listener: (deposit: Deposit) -> Unit
) : ListAdapter<Deposit, HomeDepositsAdapters.AllDepositVH>(MyDiffUtil()) {
    /**
     * Both checks use equals on Deposit. Whenever equals reports two deposits unequal, they count
     * as different items, and the row is removed and inserted rather than rebound in place.
     * areContentsTheSame is asked only for pairs that already passed the same test, so it returns
     * true for them.
     */
    class MyDiffUtil : DiffUtil.ItemCallback<Deposit>() {
        override fun areItemsTheSame(oldItem: Deposit, newItem: Deposit): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Deposit, newItem: Deposit): Boolean {
            return oldItem == newItem
        }

    }

    private val inflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllDepositVH {
        val binding = ItemHomeDepositBinding.inflate(inflater, parent, false)
        return AllDepositVH(binding)
    }

    override fun onBindViewHolder(holder: AllDepositVH, position: Int) {
        // getItem reads from the list most recently applied through submitList.
        holder.onBind(getItem(position))
    }

    inner class AllDepositVH constructor(private val itemHomeDepositBinding: ItemHomeDepositBinding) : RecyclerView.ViewHolder(itemHomeDepositBinding.root) {
        @SuppressLint("ResourceType")
        fun onBind(deposit: Deposit) {
            itemHomeDepositBinding.depositName.text = deposit.name
            itemHomeDepositBinding.depositPercent.text = deposit.getPercentageRange()
            // The tap handler is replaced on each bind, so it reports the deposit currently shown
            // in this holder.
            itemHomeDepositBinding.father.setOnClickListener {
                listener(deposit)
            }
            // Here position is the holder's own property from RecyclerView.ViewHolder, read at
            // bind time. Row 6 gives 6 % 4 = 2, so it gets deposit_gradient_3 with
            // home_deposit_icon_3, and the four styles repeat down the list.
            when (position % 4) {
                0 -> {
                    itemHomeDepositBinding.father.setBackgroundResource(R.drawable.deposit_gradient_1)
                    itemHomeDepositBinding.image.setImageResource(R.drawable.home_deposit_icon_1)
                }
                1 -> {
                    itemHomeDepositBinding.father.setBackgroundResource(R.drawable.deposit_gradient_2)
                    itemHomeDepositBinding.image.setImageResource(R.drawable.home_deposit_icon_2)
                }
                2 -> {
                    itemHomeDepositBinding.father.setBackgroundResource(R.drawable.deposit_gradient_3)
                    itemHomeDepositBinding.image.setImageResource(R.drawable.home_deposit_icon_3)
                }
                3 -> {
                    itemHomeDepositBinding.father.setBackgroundResource(R.drawable.deposit_gradient_4)
                    itemHomeDepositBinding.image.setImageResource(R.drawable.home_deposit_icon_4)
                }
            }
        }
    }

}
