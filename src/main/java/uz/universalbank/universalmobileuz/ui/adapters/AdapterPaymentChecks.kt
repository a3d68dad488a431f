/*
 * Renders the lines of a payment check, one row per Check, through a ListAdapter diffed by
 * MyDiffUtil. Vh.onBind chooses the label and value from item.code: card codes show a masked
 * number under a generic card label, the amount code shows formatted money with a UZS suffix in a
 * highlight colour, and any other code shows name and value as given. The context from the
 * constructor supplies the strings and the colour.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.payment.Check
import uz.universalbank.universalmobileuz.databinding.ItemPaymentCheckBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

class AdapterPaymentChecks(val context: Context) :
    ListAdapter<Check, AdapterPaymentChecks.Vh>(MyDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            ItemPaymentCheckBinding.inflate(
                LayoutInflater.from
                    (parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class Vh(private var itemPaymentCheckBinding: ItemPaymentCheckBinding) :
        ViewHolder(itemPaymentCheckBinding.root) {
        /**
         * Read once per holder from the freshly inflated layout, before any bind can recolour the
         * value.
         */
        private val defaultValueColors = itemPaymentCheckBinding.tvValue.textColors
        fun onBind(item: Check) {
            with(itemPaymentCheckBinding) {
                // Holders are recycled, so without this reset a row that once showed AMOUNT would
                // keep the dark blue colour when it is reused for another code.
                tvValue.setTextColor(defaultValueColors)
                // Set first as the default label; the card and amount branches then replace it
                // with a fixed string resource.
                tvLabel.text = item.name
                when (item.code) {
                    "CARD_NUMBER", "CARD_RECEIVER" -> {
                        tvValue.text = formatCardHideCenter(item.value)
                        tvLabel.text = context.getString(R.string.card)
                    }
                    "AMOUNT" -> {
                        // Only this branch changes the colour, which is why the reset above is
                        // enough to undo it.
                        tvValue.setTextColor(context.resources.getColor(R.color.dark_blue))
                        tvValue.text = App.formatMoney(item.value) + " UZS"
                        tvLabel.text = context.getString(R.string.payment_amount)
                    }
                    else -> tvValue.text = item.value
                }
            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Check>() {
        override fun areItemsTheSame(oldItem: Check, newItem: Check): Boolean {
            // Identity is value, name and code together, so a row whose value changes is diffed as
            // one removed and one inserted row rather than as an update.
            return oldItem.value == newItem.value &&
                    oldItem.name == newItem.name &&
                    oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: Check, newItem: Check): Boolean {
            return oldItem == newItem
        }

    }
}
