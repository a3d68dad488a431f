/*
 * Shows card transactions in a RecyclerView where date header rows and transaction rows share one
 * list, told apart by each item's viewType field. getItemViewType reads that field,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts to the matching
 * holder, so the two must agree. The StickyHeaderInterface methods let a sticky-header decoration
 * find the nearest header above a row and fill in its date text. Transaction rows pass clicks to
 * the supplied listener, with the bound transaction stored as the clicked view's tag.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoTransaction
import uz.universalbank.universalmobileuz.utils.ui.StickyHeaderInterface

class HumMonitoringAdapter(
    private val baseInterface: BaseInterface,
    private val listener: View.OnClickListener
) : ListAdapter<HumoTransaction, RecyclerView.ViewHolder>(ModelDiffUtilCallback), StickyHeaderInterface {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == ItemType.Header) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recycler_monitoring_header, viewGroup, false)
            viewHolder = HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recycler_monitoring_item, viewGroup, false)
            viewHolder = PostViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ItemType.Header) {
            (viewHolder as HeaderViewHolder).bind(getItem(position))
        } else {
            (viewHolder as PostViewHolder).bind(getItem(position))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must carry a viewType; a null value throws here, before any holder is
        // created.
        return getItem(position).viewType!!
    }

    override fun headerLayout(headerPosition: Int): Int {
        return R.layout.recycler_monitoring_header
    }

    override fun headerPositionForItem(itemPosition: Int): Int {
        // Walks back from the item to the nearest header, but position 0 is never tested and is
        // returned as the fallback: with headers at 0 and 5, item 7 gives 5 and item 3 gives 0.
        var i = itemPosition
        while (i > 0) {
            if (isHeader(i)) {
                return i
            }
            i--
        }
        return 0
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // Shows the full TRAN_DATE_TIME of the header item, the same text HeaderViewHolder binds.
        header.findViewById<TextViewMedium>(R.id.textHeaderDate).text = getItem(headerPosition).TRAN_DATE_TIME
    }


    override fun isHeader(itemPosition: Int): Boolean {
        // Any exception from getItem, such as an out-of-range position, gives false instead of
        // ending the scroll handling.
        return try {
            getItem(itemPosition) != null && getItem(itemPosition).viewType == ItemType.Header
        } catch (e: Exception) {
            false
        }
    }

    companion object {
        private val ModelDiffUtilCallback = object : DiffUtil.ItemCallback<HumoTransaction>() {
            // Both checks use plain equality, so an item with any changed field counts as a
            // different item, and DiffUtil handles it as a removal plus an insertion, not as an
            // in-place change.
            override fun areItemsTheSame(model: HumoTransaction, t1: HumoTransaction): Boolean {
                return model == t1
            }

            override fun areContentsTheSame(model: HumoTransaction, t1: HumoTransaction): Boolean {
                return model == t1
            }
        }
    }


    internal inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textDate: TextViewRegular? = null
        var textAmount: TextViewRegular = itemView.findViewById(R.id.textAmount)
        var textName: TextViewRegular = itemView.findViewById(R.id.textName)
        var textCurrency: TextViewRegular = itemView.findViewById(R.id.textCurrency)
        var textDateInMinutes: TextViewRegular = itemView.findViewById(R.id.textDateInMinutes)
        var father: CardView = itemView.findViewById(R.id.father)
        var image: ImageView = itemView.findViewById(R.id.ic_service)

        fun bind(invoice: HumoTransaction?) {
            var kredit = ""
            // The credit flag sets the sign prefix, the amount colour, the icon and the currency
            // colour together.
            if (invoice!!.credit) {
                textAmount.setTextColor(itemView.resources.getColor(R.color.positive_color))
                kredit = "+ "
            } else {
                textAmount.setTextColor(itemView.resources.getColor(R.color.colorAccent))
                kredit = "- "
            }
            // Only an empty ABVR_NAME falls back to ADD_INFO; any other value, including null, is
            // shown as it is.
            if (invoice.ABVR_NAME == "") {
                textName.text = invoice.ADD_INFO
            } else {
                textName.text = invoice.ABVR_NAME
            }
            try {
                // AMOUNT_NET is read as minor units, so 150000 becomes 1500.0 before formatting;
                // if parsing fails, the stack trace is printed and the amount text keeps whatever
                // it held before.
                var sum = invoice.AMOUNT_NET.toString().toDouble()
                sum /= 100
                textAmount.text = kredit + App.formatMoney(sum.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (invoice.credit) {
                image.setImageResource(R.drawable.ic_perevod_in)
            } else {
                image.setImageResource(R.drawable.ic_transfer_from)
            }


            // Date part (first 10 chars) and time part (last 8 chars)
            textDateInMinutes.text = "${invoice.TRAN_DATE_TIME!!.take(10)} ${invoice.TRAN_DATE_TIME!!.takeLast(8)}"
            textCurrency.text = invoice.TRAN_CCY
            // The font is loaded from assets again on every bind.
            textAmount.setTypeface(Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf"))
            textCurrency.setTypeface(Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf"))
            if (invoice.credit) textCurrency.setTextColor(itemView.resources.getColor(R.color.positive_color))
            else textCurrency.setTextColor(itemView.resources.getColor(R.color.colorAccent))

            father.setOnClickListener(listener)
            // The tag lets the one shared listener tell which transaction's card was clicked.
            father.tag = invoice
        }
    }

    internal inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sum: TextViewMedium? = null
        var textHeaderDate: TextViewMedium = itemView.findViewById(R.id.textHeaderDate)

        fun bind(invoice: HumoTransaction?) {
            // Header rows show the raw TRAN_DATE_TIME string without trimming it.
            textHeaderDate.text = invoice!!.TRAN_DATE_TIME

        }
    }
}
