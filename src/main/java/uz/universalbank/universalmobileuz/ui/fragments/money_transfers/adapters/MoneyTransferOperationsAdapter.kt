/*
 * Renders each RemittanceItem of a list shared with its owner into a recycler_money_transfer_list
 * row. ViewHolder caches the row's views once per inflated row, and onBindViewHolder fills them
 * from the item at the given position. Items whose state_id is "4" show the reason block and hide
 * the amount, and the rest show the amount with its currency and hide the reason. The status
 * colour is then chosen by comparing state_name with a fixed literal.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.databinding.RecyclerMoneyTransferListBinding
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.models.RemittanceItem

class MoneyTransferOperationsAdapter(private val list: ArrayList<RemittanceItem>) :
        RecyclerView.Adapter<MoneyTransferOperationsAdapter.ViewHolder>() {

    /**
     * The layout is bound once per inflated row, so recycled holders reuse these views instead of
     * looking them up on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = RecyclerMoneyTransferListBinding.bind(view)
        val textAmount: TextView = binding.textAmount
        val linearAmount: View = binding.linearAmount
        val textFio: TextView = binding.textFio
        val textCardNumber: TextView = binding.textCardNumber
        val textCountry: TextView = binding.textCountry
        val textType: TextView = binding.textType
        val end_date: TextView = binding.endDate
        val textStatus: TextView = binding.textStatus
        val textReason: TextView = binding.textReason
        val linearReason: View = binding.linearReason
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val contactView = inflater.inflate(R.layout.recycler_money_transfer_list, parent, false)
        return ViewHolder(contactView)
    }

    override fun getItemCount() = list.size


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textCardNumber.text = list[position].card_number
        holder.textFio.text = list[position].fio
        holder.textCountry.text = list[position].country
        holder.textType.text = list[position].remittance_type_name
        holder.end_date.text = list[position].created_date
        // Both branches set the visibility of both blocks, because holders are recycled and would
        // otherwise keep the previous item's layout.
        if (list[position].state_id.equals("4")) {
            holder.linearReason.visibility = View.VISIBLE
            holder.textStatus.setTextColor(Color.RED)
            holder.textReason.text = list[position].message
            holder.linearAmount.visibility = View.GONE
        } else {
            holder.linearReason.visibility = View.GONE
            holder.linearAmount.visibility = View.VISIBLE
            // Outside state "4", amount and currency must be non-null or the !! throws a
            // NullPointerException during bind; for example, 150 and USD show as "150 USD".
            val amount = list[position].remittance_amount!!
            val currencyName = list[position].currency_name!!
            holder.textAmount.text = "$amount $currencyName"
        }


        holder.textStatus.text = list[position].state_name

        // This runs after the branch above, so the red set for state "4" is replaced here and the
        // final colour depends only on state_name.
        if (list[position].state_name == "Отказано") {
            holder.textStatus.setTextColor(ContextCompat.getColor(App.context, R.color.negative_color))
        } else {
            holder.textStatus.setTextColor(ContextCompat.getColor(App.context, R.color.positive_color))
        }

    }


}
