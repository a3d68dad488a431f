/*
 * Lists deposit products with a title, an interest-rate range and a minimum amount, using a plain
 * RecyclerView.Adapter over the deposits list. Assigning deposits replaces the whole list and
 * redraws every row. Each row's continue button carries its Deposit in the tag for the shared
 * listener. Both the rate text and the minimum text are read from depositTypes, and the minimum
 * always comes from the first type.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.databinding.ItemDepositBinding
import uz.universalbank.universalmobileuz.utils.Format

class AllDepositsAdapter(
    val context: Context,
    private val listener: View.OnClickListener,
) : RecyclerView.Adapter<AllDepositsAdapter.AllDepositVH>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * There is no diffing here: every assignment calls notifyDataSetChanged, while in-place edits
     * to the list are not reported to the RecyclerView until the next assignment.
     */
    var deposits: MutableList<Deposit> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllDepositVH {
        return AllDepositVH(ItemDepositBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount(): Int = deposits.size

    override fun onBindViewHolder(holder: AllDepositVH, position: Int) {
        holder.onBind(deposits[position])
    }

    inner class AllDepositVH(private var itemDepositBinding: ItemDepositBinding) :
        ViewHolder(itemDepositBinding.root) {
        fun onBind(deposit: Deposit) {
            with(itemDepositBinding) {
                title.text = deposit.name
                desc.text = getPercentageRange(deposit)
                // When minSum equals this fixed text it is not treated as a number and is printed
                // after the label unchanged; any other value goes through
                // Format.formatAmountRounded first.
                fullDesc.text = if (deposit.depositTypes[0].minSum != "Без ограничения")
                    context.getString(R.string.min_amount) + " " + Format.formatAmountRounded(
                        deposit.depositTypes[0].minSum
                    ) else context.getString(R.string.min_amount) + " " + deposit.depositTypes[0].minSum
                // The tag lets the listener, which receives only the button, know which deposit
                // was chosen.
                btnContinue.tag = deposit
                btnContinue.setOnClickListener(listener)
            }
        }
    }

    /**
     * With several types it returns the lowest and highest percent, e.g. percents 12.0, 18.5 and
     * 15.0 give "12.0% - 18.5%"; a single type gives just its percent with a % sign, and an empty
     * list gives the fixed error text.
     */
    private fun getPercentageRange(deposit: Deposit): String {
        if (deposit.depositTypes.size > 1) {
            // Both bounds start at the first type's percent, so the loop only ever has to widen
            // them.
            var min: Float = deposit.depositTypes[0].percent
            var max: Float = deposit.depositTypes[0].percent
            for (deposit in deposit.depositTypes) {
                if (min > deposit.percent) min = deposit.percent
                if (max < deposit.percent) max = deposit.percent
            }
            return "$min% - $max%"
        } else if (deposit.depositTypes.size == 1) {
            return deposit.depositTypes[0].percent.toString() + "%"
        }
        return "Error occurred"
    }

}
