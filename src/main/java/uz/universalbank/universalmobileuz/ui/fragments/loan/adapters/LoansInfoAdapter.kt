/*
 * Shows one row per loan group, with the group's name, a rate and a maximum sum, plus two buttons.
 * Both buttons share the click listener passed in, and each carries the bound group as its tag.
 * The listener therefore tells the buttons apart by view id and reads the group from the tag.
 * Assigning a new list redraws everything, while changes made inside the current list need their
 * own notify calls.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.ItemLoanBinding
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGroupTypes

class LoansInfoAdapter(
    private var context: Context,
    private val listener: View.OnClickListener,
) : RecyclerView.Adapter<LoansInfoAdapter.AllLoansVH>() {
    /**
     * Built once from the constructor context and reused to inflate every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Only assignment triggers the full refresh; calling add or clear on the current list leaves
     * the display unchanged until the caller notifies.
     */
    var credits: MutableList<CreditGroupTypes> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    inner class AllLoansVH(private val itemLoanBinding: ItemLoanBinding) :
        RecyclerView.ViewHolder(itemLoanBinding.root) {

        fun onBind(loan: CreditGroupTypes) {
            itemLoanBinding.apply {
                title.text = loan.name
                // Rate and amount come only from the first credit product, so a group with an
                // empty product list shows them blank.
                percentage.text =
                    context.getString(R.string.percentage) + " : " +  (loan.credit_products.firstOrNull()?.percent_rate_max ?: "")
                maxAmount.text =
                    context.getString(R.string.max_value) + " " +  (loan.credit_products.firstOrNull()?.max_sum ?: "")
                // The tag tells the shared listener which group's button was pressed, without it
                // needing the adapter position.
                btnSendRequest.tag = loan
                btnCalculate.tag = loan
                // Both the listener and the tags are set again on every bind, so a recycled holder
                // always points at its current group.
                btnSendRequest.setOnClickListener(listener)
                btnCalculate.setOnClickListener(listener)
            }

        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllLoansVH {
        val binding = ItemLoanBinding.inflate(inflater, parent, false)
        return AllLoansVH(binding)
    }

    override fun getItemCount() = credits.size

    override fun onBindViewHolder(holder: AllLoansVH, position: Int) {
        holder.onBind(credits[position])
    }
}
