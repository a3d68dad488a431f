/*
 * Shows card transactions as one flat list of mixed items: NewMonitoringItem entries become
 * transaction rows, and every other entry is treated as a HeaderItem date header. The type test in
 * getItemViewType drives view creation, binding and the StickyHeaderInterface methods, which let a
 * sticky-header decoration find the header above any row and bind it separately. Each row's reqamt
 * is divided by 100 and shown with a plus or minus sign, colour and icon chosen by the credit
 * flag, while headers show a date and a formatted sum.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.danikula.videocache.HttpProxyCacheServer
import java.math.BigDecimal
import java.math.RoundingMode
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.HeaderItem
import uz.universalbank.universalmobileuz.databinding.ItemMonitoringHeaderBinding
import uz.universalbank.universalmobileuz.databinding.ItemNewMonitoringBinding
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import uz.universalbank.universalmobileuz.utils.extensions.getDateFormatted
import uz.universalbank.universalmobileuz.utils.extensions.getTimeFormatted
import uz.universalbank.universalmobileuz.utils.ui.StickyHeaderInterface

class MonitoringListAdapter(
    val context: Context,
    var list: List<Any>, var listener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderInterface {

    companion object {
        const val TYPE_DATA = 1
        const val TYPE_HEADER = 2
    }

    /**
     * Backing list read by every position-based method; it is set once from list in init, so
     * reassigning list later does not change what is shown.
     */
    var deposits: List<Any> = ArrayList()

    init {
        deposits = list
    }
    private var proxy: HttpProxyCacheServer = App().getProxy(context)

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a NewMonitoringItem counts as a header, so every other element must
        // be a HeaderItem or the casts during binding throw ClassCastException.
        return if (deposits[position] is NewMonitoringItem) TYPE_DATA else TYPE_HEADER
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_DATA -> {
                val binding =
                    ItemNewMonitoringBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MonitoringItemVH(binding.root)
            }
            TYPE_HEADER -> {
                val binding =
                    ItemMonitoringHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MonitoringHeaderVH(binding.root)
            }
            else -> {
                val binding =
                    ItemMonitoringHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MonitoringHeaderVH(binding.root)
            }
        }

    }

    override fun getItemCount(): Int {
        return deposits.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MonitoringHeaderVH) {
            val data = deposits[position] as HeaderItem

            with(holder.binding) {

                tvDate.text = getDateFormatted(data.date)
                tvSum.text =
                    App.formatMoney(data.getSumAsString()) + " " + context.getString(R.string.currency_sum)
                // The bold typeface is loaded from assets on every header bind, and the row and
                // sticky-header paths load it again the same way.
                tvSum.typeface =
                    Typeface.createFromAsset(
                        App.context.assets,
                        "fonts/google_bold_2.ttf"
                    )
            }
        }else {
            if (holder is MonitoringItemVH) {
                val data = deposits[position] as NewMonitoringItem

                with(holder.binding) {
                    tvAmount.typeface =
                        Typeface.createFromAsset(
                            App.context.assets,
                            "fonts/google_bold_2.ttf"
                        )
                    // credit is compared with the string "true"; any other value, including null,
                    // takes the debit branch with a minus sign, the negative colour and the
                    // outgoing icon.
                    if (data.credit == "true") {
                        tvAmount.setTextColor(ContextCompat.getColor(context, R.color.positive_color))
                        // reqamt must parse as a decimal, or BigDecimal throws
                        // NumberFormatException. The quotient has two decimal places, so "123456"
                        // gives 1234.56, and "1234.50" gives 12.35 (CEILING).
                        tvAmount.text = "+" + App.formatMoney(
                            BigDecimal(data.reqamt).divide(BigDecimal(100), 2, RoundingMode.CEILING)
                                .toString()
                        ) + " " + context.getString(R.string.currency_sum)
                        icService.setImageResource(R.drawable.ic_perevod_in)
                    } else {
                        tvAmount.setTextColor(ContextCompat.getColor(context, R.color.negative_color))
                        // Same scaling as the credit branch, so "500" becomes 5.00 before money
                        // formatting.
                        tvAmount.text =
                            "-" + App.formatMoney(
                                BigDecimal(data.reqamt).divide(BigDecimal(100), 2, RoundingMode.CEILING)
                                    .toString()
                            ) + " " + context.getString(R.string.currency_sum)
                        icService.setImageResource(R.drawable.ic_transfer_from)
                    }
                    // An empty merchant name falls back to the street field.
                    if (data.merchantName != "") name.text =
                        data.merchantName else name.text = data.street
                    tvDate.text = getTimeFormatted(data.utime.toString())
                    father.setOnClickListener(listener)
                    // The listener reads the clicked NewMonitoringItem back from this tag.
                    father.tag = data
                }
            }

        }
    }

    /**
     * Each holder binds its view once in the constructor and keeps that binding for every later
     * bind.
     */
    class MonitoringHeaderVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemMonitoringHeaderBinding.bind(view)

    }

    class MonitoringItemVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemNewMonitoringBinding.bind(view)
    }

    // Walks back to the nearest header above the item; position 0 is the fallback
    override fun headerPositionForItem(itemPosition: Int): Int {
        // For the list [H, I, I, H, I], item 4 tests 4, then finds 3 and returns 3; item 2 tests 2
        // and 1, never tests 0, and returns the fallback 0, so the first element is expected to be
        // a header.
        var headerPosition = 0
        var itemPosition = itemPosition
        while (itemPosition > 0) {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition--
        }
        return headerPosition
    }

    /**
     * Fills the sticky header view, which is separate from the adapter's rows. Views are looked up
     * by id, and safe calls skip any that are missing. The text must match the header branch of
     * onBindViewHolder, because both show the same HeaderItem.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val textViewDate = header.findViewById<TextView>(R.id.tv_date)
        val textViewSum = header.findViewById<TextView>(R.id.tv_sum)
        val data = deposits[headerPosition] as HeaderItem
        textViewDate?.text = getDateFormatted(data.date)
        textViewSum?.text =
            App.formatMoney(data.getSumAsString()) + " " + context.getString(R.string.currency_sum)
        textViewSum?.typeface =
            Typeface.createFromAsset(
                App.context.assets,
                "fonts/google_bold_2.ttf"
            )
    }

    /**
     * Uses the same instance test as getItemViewType, so it is true for any element that is not a
     * NewMonitoringItem.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == TYPE_HEADER
    }

    /**
     * Every header uses one layout, whatever headerPosition is.
     */
    override fun headerLayout(headerPosition: Int): Int {
        return R.layout.item_monitoring_header
    }

}
