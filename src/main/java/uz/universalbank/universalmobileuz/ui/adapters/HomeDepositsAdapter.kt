/*
 * Shows deposits as cards in a RecyclerView. Each card has the deposit's name, the text from
 * getPercentageRange, and a background and icon chosen by row position. The caller replaces the
 * whole list through the deposits property, and its setter redraws every row. onCreateViewHolder
 * inflates an item_home_deposit layout into AllDepositVH, and onBindViewHolder fills it and sends
 * taps to the listener given in the constructor.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.databinding.ItemHomeDepositBinding
import uz.universalbank.universalmobileuz.utils.extensions.getPercentageRange

class HomeDepositsAdapter(
    val context: Context,
    private val listener: (deposit: Deposit) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)
    /**
     * Only assigning a new list runs the setter. Adding to or removing from the current list in
     * place does not notify the adapter, so the rows shown stay as they are until the adapter is
     * notified another way.
     */
    var deposits = mutableListOf<Deposit>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemHomeDepositBinding.inflate(inflater, parent, false)
        return AllDepositVH(binding.root)
    }

    override fun getItemCount(): Int {
        return deposits.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder comes from onCreateViewHolder as AllDepositVH, so this check passes for
        // each row.
        if (holder is AllDepositVH) {
            val binding = holder.binding
            val deposit = deposits[position]
            binding.depositName.text = deposit.name
            binding.depositPercent.text = deposit.getPercentageRange()
            // The lambda captures this row's deposit, so after the holder is reused a tap reports
            // the deposit bound to it most recently.
            binding.father.setOnClickListener {
                listener(deposit)
            }
            // Styles repeat every four rows: position 5 gives 5 % 4 = 1, so that row gets
            // deposit_gradient_2 and home_deposit_icon_2.
            when (position % 4) {
                0 -> {
                    binding.father.setBackgroundResource(R.drawable.deposit_gradient_1)
                    binding.image.setImageResource(R.drawable.home_deposit_icon_1)
                }
                1 -> {
                    binding.father.setBackgroundResource(R.drawable.deposit_gradient_2)
                    binding.image.setImageResource(R.drawable.home_deposit_icon_2)
                }
                2 -> {
                    binding.father.setBackgroundResource(R.drawable.deposit_gradient_3)
                    binding.image.setImageResource(R.drawable.home_deposit_icon_3)
                }
                3 -> {
                    binding.father.setBackgroundResource(R.drawable.deposit_gradient_4)
                    binding.image.setImageResource(R.drawable.home_deposit_icon_4)
                }
            }
        }
    }

    inner class AllDepositVH(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Throws if the view is not the root of an item_home_deposit layout.
         */
        val binding = ItemHomeDepositBinding.bind(view)
    }
}
