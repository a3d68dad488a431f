/*
 * Renders the lines of a payment-history check, one row per Check, with the same diff rules as
 * AdapterPaymentChecks but its own layout and labels. Vh.onBind first sets the name and makes both
 * texts visible, then picks the text from item.code: sender and receiver card numbers are masked
 * under separate labels, the amount is shown as money in UZS, a balance line hides both texts, and
 * other codes show name and value unchanged. A last check on item.name hides the texts of the QR
 * entry whatever its code is.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.payment.Check
import uz.universalbank.universalmobileuz.databinding.ItemPaymentHistoryCheckBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

class AdapterPaymentHistoryChecks(val context: Context) :
    ListAdapter<Check, AdapterPaymentHistoryChecks.Vh>(MyDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            ItemPaymentHistoryCheckBinding.inflate
                (
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class Vh(private var itemPaymentHistoryCheckBinding: ItemPaymentHistoryCheckBinding) :
        ViewHolder(itemPaymentHistoryCheckBinding.root) {
        fun onBind(item: Check) {
            itemPaymentHistoryCheckBinding.name.text = item.name
            // Both views are made visible on every bind because a recycled holder may still carry
            // GONE from an earlier BALANCE or QR_code row.
            itemPaymentHistoryCheckBinding.name.visibility = View.VISIBLE
            itemPaymentHistoryCheckBinding.value.visibility = View.VISIBLE
            // Unlike AdapterPaymentChecks, the two card codes get different labels here, and no
            // colour is changed in any branch.
            when (item.code) {
                "CARD_NUMBER" -> {
                    itemPaymentHistoryCheckBinding.value.text = formatCardHideCenter(item.value)
                    itemPaymentHistoryCheckBinding.name.text = context.getString(R.string.card_number)
                }
                "CARD_RECEIVER" -> {
                    itemPaymentHistoryCheckBinding.value.text = formatCardHideCenter(item.value)
                    itemPaymentHistoryCheckBinding.name.text = context.getString(R.string.hint_receiver_card)
                }
                "AMOUNT" -> {
                    itemPaymentHistoryCheckBinding.value.text = App.formatMoney(item.value) + " UZS"
                    itemPaymentHistoryCheckBinding.name.text = context.getString(R.string.payment_amount)
                }
                "BALANCE" -> {
                    // Only the name and value views are hidden; the item itself stays in the list
                    // at its position.
                    itemPaymentHistoryCheckBinding.name.visibility = View.GONE
                    itemPaymentHistoryCheckBinding.value.visibility = View.GONE
                }
                else -> itemPaymentHistoryCheckBinding.value.text = item.value
            }
            // This runs after the when and tests the item's name, not its code, so it hides the
            // texts even when a branch above has already filled them; for example, an item named
            // QR_code with code AMOUNT still ends up hidden.
            if (item.name == "QR_code") {
                itemPaymentHistoryCheckBinding.value.visibility = View.GONE
                itemPaymentHistoryCheckBinding.name.visibility = View.GONE
            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Check>() {
        /**
         * Same identity rule as AdapterPaymentChecks: value, name and code must all match.
         */
        override fun areItemsTheSame(oldItem: Check, newItem: Check): Boolean {
            return oldItem.value == newItem.value &&
                    oldItem.name == newItem.name &&
                    oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Check, newItem: Check): Boolean {
            return oldItem == newItem
        }

    }
}
