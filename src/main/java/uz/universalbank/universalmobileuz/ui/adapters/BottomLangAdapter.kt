/*
 * Adapts a fixed list of CourseItem to currency rows. Each row shows the currency code and a flag
 * found from the lowercased code, and its clickable father view carries the item as its tag. The
 * adapter reads the list by index and never changes it, so other rates need a new adapter.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.databinding.ItemRateCountryBinding
import uz.universalbank.universalmobileuz.utils.extensions.getFlag

/**
 * One row per currency of the bottom sheet; a row is clicked as R.id.father with its CourseItem as
 * the tag, so the listener knows which currency was picked.
 */
class BottomLangAdapter(
    private val context: Context,
    private val listener: View.OnClickListener,
    private val rates: List<CourseItem>
) : RecyclerView.Adapter<BottomLangAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    inner class ViewHolder(private val binding: ItemRateCountryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: CourseItem) {
            binding.tvRate.text = item.currency_char
            // The code is lowercased with the default locale before the flag lookup, e.g. "USD"
            // becomes "usd".
            binding.icFlag.setImageDrawable(
                getFlag(context, item.currency_char.lowercase(Locale.getDefault()))
            )
            // Tag and listener are set again on each bind, so a recycled row reports its current
            // item.
            binding.father.tag = item
            binding.father.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRateCountryBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(rates[position])
    }

    override fun getItemCount(): Int = rates.size
}
