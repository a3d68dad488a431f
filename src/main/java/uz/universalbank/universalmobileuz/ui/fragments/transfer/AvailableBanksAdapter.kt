/*
 * Displays banks in a RecyclerView, one row per Bank with its name and a labelled percentage. The
 * adapter keeps the list reference it was given and reads its size and items on demand, so
 * replacing the list needs a new adapter.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Bank
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular

class AvailableBanksAdapter(private val bankList: ArrayList<Bank>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_available_banks, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return bankList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ViewHolder is ever created above, so this check always holds here.
        if (holder is ViewHolder) {
            val bank = bankList[position]
            holder.name.text = bank.bank_name
            // A bank with percent 1.5 shows the percent string resource, then ": 1.5%".
            holder.percent.text = "${App.context.getString(R.string.percent)}: ${bank.percent}%"
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextViewMedium = view.findViewById(R.id.title)
        val percent: TextViewRegular = view.findViewById(R.id.percent)
        val logo: ImageView = view.findViewById(R.id.bank_logo)

    }

}
