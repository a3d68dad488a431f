/*
 * Feeds a RecyclerView a flat list that mixes date headers and outgoing payment rows, and tells a
 * sticky-header helper which rows are headers and how to fill the pinned one. The view type comes
 * from each element's class. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it from the same list. The sticky-header methods read that list by
 * position and find a row's header by walking backwards, so each header row comes before the rows
 * it groups.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.HeaderItem
import uz.universalbank.universalmobileuz.databinding.ItemMonitoringHeaderBinding
import uz.universalbank.universalmobileuz.databinding.ItemPaymentHistoryBinding
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringAllModel
import uz.universalbank.universalmobileuz.utils.ui.StickyHeaderInterface

/**
 * listener handles clicks on every payment row. The tapped MonitoringAllModel is read back from
 * the clicked view's tag.
 */
class OutcomesAdapter(
    val context: Context,
    var deposits: List<Any>,
    var listener: View.OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a MonitoringAllModel counts as a header, and binding later casts
        // it to HeaderItem, so the list may hold only these two classes.
        return if (deposits[position] is MonitoringAllModel) TYPE_DATA else TYPE_HEADER
    }

    companion object {
        const val TYPE_DATA = 1
        const val TYPE_HEADER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DATA -> {
                MonitoringItemVH(
                    ItemPaymentHistoryBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
            TYPE_HEADER -> {
                MonitoringHeaderVH(
                    ItemMonitoringHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
            else -> {
                // Not reached with the types from getItemViewType, which returns only 1 or 2. An
                // unknown type would fall back to a header row.
                MonitoringHeaderVH(
                    ItemMonitoringHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ).root
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return deposits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MonitoringItemVH) {
            holder.binding.apply {
                val item = deposits[position] as MonitoringAllModel
                // Rows whose icon_name is ic_conversion get the transfer label, drawable and text
                // colour. Every other value gets the payment look.
                if (item.icon_name == "ic_conversion") {
                    type.text = context.getString(R.string.transfer)
                    type.background = context.getDrawable(R.drawable.item_type_transfer)
                    type.setTextColor(ContextCompat.getColor(context, R.color.type_transfer_text))
                } else {
                    type.text = context.getString(R.string.payment)
                    type.background = context.getDrawable(R.drawable.item_type_payment)
                    type.setTextColor(ContextCompat.getColor(context, R.color.type_payment_text))
                }

                tvAmount.setTextColor(ContextCompat.getColor(context, R.color.negative_color))
                // The bold font is loaded from assets again on each bind.
                tvAmount.typeface =
                    Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
                // Every row is treated as outgoing, so the minus sign is added here rather than
                // taken from the data. The formatted amount is followed by the sum currency label.
                tvAmount.text = "-" + App.formatMoney(item.amount.toString()) +
                        " " + context.getString(R.string.currency_sum)

                // The name falls back in order: provider name, then service type name, then the
                // no-data string. For example, a blank provider with service type Mobile shows
                // Mobile.
                if (item.provider_name != "")
                    name.text = item.provider_name
                else if (item.service_type_name != "") {
                    name.text = item.service_type_name
                } else {
                    name.text = context.getText(R.string.no_data)
                }
                tvDate.text = item.date_time

                // The item is stored in the tag so the shared listener can tell which payment was
                // tapped. It is set again on every bind because holders are recycled across
                // positions.
                father.setOnClickListener(listener)
                father.tag = item
            }

        } else if (holder is MonitoringHeaderVH) {
            holder.binding.apply {
                // The header position must hold a HeaderItem, or this cast throws.
                tvDate.text = (deposits[position] as HeaderItem).date
            }

        }
    }

    inner class MonitoringItemVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPaymentHistoryBinding.bind(view)
    }


    class MonitoringHeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMonitoringHeaderBinding.bind(view)
    }

    // Walks back to the nearest header at or above the item; falls back to 0.
    override fun headerPositionForItem(itemPosition: Int): Int {
        // Example: for [header, row, row, header, row], item 4 gives 3 and item 2 gives 0. A
        // header position returns itself because the check runs before the first step back.
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {

        // The pinned header view is inflated from headerLayout, so its views are looked up by id
        // rather than through a binding. The null check covers a layout without tv_date.
        val tvDate = header.findViewById<TextView>(R.id.tv_date)
        val tvSum = header.findViewById<TextView>(R.id.tv_sum)
        val item = deposits[headerPosition] as HeaderItem
        if (tvDate != null) {
            tvDate.text = item.date
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == TYPE_HEADER
    }

    override fun headerLayout(headerPosition: Int): Int {
        // Every header uses the same layout, whatever its position.
        return R.layout.item_monitoring_header
    }
}
