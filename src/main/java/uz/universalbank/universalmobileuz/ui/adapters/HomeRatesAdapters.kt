/*
 * Shows currency rate rows from CourseItem entries. Each row has the currency code, the sb_course,
 * selling and buying rates as text, and a flag drawable from getFlag. Lists arrive through
 * submitList and are diffed with MyDiffUtil. Every row tap calls the shared onClick callback,
 * which takes no arguments and so does not say which row was tapped.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.databinding.ItemCurrencyRateBinding
import uz.universalbank.universalmobileuz.utils.extensions.getFlag
import java.util.Locale

class HomeRatesAdapters(context: Context) :
    ListAdapter<CourseItem, HomeRatesAdapters.RatesItemVH>(MyDiffUtil()) {

    /**
     * This must be assigned before any row is tapped, because invoking an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var onClick: () -> Unit
    /**
     * The constructor's context is used only to build this inflater; flags are loaded through
     * App.context instead.
     */
    private val inflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatesItemVH {
        val binding = ItemCurrencyRateBinding.inflate(inflater, parent, false)
        return RatesItemVH(binding)
    }

    override fun onBindViewHolder(holder: RatesItemVH, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class RatesItemVH(private val itemCurrencyRateBinding: ItemCurrencyRateBinding) :
        RecyclerView.ViewHolder(itemCurrencyRateBinding.root) {
        fun onBind(item: CourseItem) {
            itemCurrencyRateBinding.rateName.text = item.currency_char
            itemCurrencyRateBinding.cbuPrice.text = item.sb_course.toString()
            itemCurrencyRateBinding.sell.text = item.selling_rate.toString()
            itemCurrencyRateBinding.purchase.text = item.buying_rate.toString()
            // The flag lookup receives the code lowercased with the default locale, so "USD" is
            // looked up as "usd".
            itemCurrencyRateBinding.icFlag.setImageDrawable(
                getFlag(
                    App.context,
                    item.currency_char.lowercase(Locale.getDefault())
                )
            )
            itemCurrencyRateBinding.itemCurrency.setOnClickListener {
                onClick.invoke()
            }
        }
    }

    /**
     * Whole-object equality decides both identity and contents, so any change to a rate entry
     * shows that row as a removal plus an insertion.
     */
    class MyDiffUtil : DiffUtil.ItemCallback<CourseItem>() {
        override fun areItemsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CourseItem, newItem: CourseItem): Boolean {
            return oldItem == newItem
        }

    }
}
