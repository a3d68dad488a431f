/*
 * Shows currency exchange rates in a list whose first row is a header and whose other rows each
 * bind one CourseItem. Assigning list replaces the data and redraws every row. getItemViewType
 * marks position 0 as type 0, so onCreateViewHolder and onBindViewHolder pick the header holder
 * there and the rate holder everywhere else. Rate rows read list shifted by one to step past the
 * header.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.databinding.ItemRateHeaderBinding
import uz.universalbank.universalmobileuz.databinding.ItemRatesBinding
import uz.universalbank.universalmobileuz.utils.extensions.getFlag

class RatesAdapter( context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Setting this refreshes every row at once, because no per-item change is computed.
     */
    var list: List<CourseItem> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val itemRatesBinding = ItemRateHeaderBinding.inflate(inflater, parent, false)
            RatesHeaderVH(itemRatesBinding)
        } else {
            val binding = ItemRatesBinding.inflate(inflater, parent, false)
            RatesItemVH(binding)
        }
    }

    // One extra row for the header
    override fun getItemCount() = list.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            (holder as RatesHeaderVH).onBind()
        }
        else if (getItemViewType(position) == 1) {
            (holder as RatesItemVH).onBind()
        }
    }

    override fun getItemViewType(position: Int) : Int {
        return if (position == 0) {
            0
        } else {
            1
        }

    }

    inner class RatesHeaderVH(private val itemRateHeaderBinding: ItemRateHeaderBinding) :
        RecyclerView.ViewHolder(itemRateHeaderBinding.root) {

            /**
             * The header row has nothing to bind, so its layout shows as inflated.
             */
            fun onBind() {

            }

    }

    inner class RatesItemVH(private val itemRatesBinding: ItemRatesBinding) :
        RecyclerView.ViewHolder(itemRatesBinding.root) {


        @SuppressLint("SetTextI18n")
        fun onBind() {
            // The header takes adapter position 0, so row n shows list[n - 1]. With three items
            // the count is 4, and position 3 shows list[2].
            val item = list[position - 1]
            itemRatesBinding.apply {
                rateName.text = item.currency_char
                cbuPrice.text = item.sb_course.toString()
                sell.text = item.selling_rate.toString()
                purchase.text = item.buying_rate.toString()
                // The flag is looked up by the currency code lowercased under the device locale.
                // Rates are shown through plain toString with no number formatting.
                icFlag.setImageDrawable(App.context.getFlag(item.currency_char.lowercase(Locale.getDefault())))
            }

        }

    }
}
