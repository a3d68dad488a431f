/*
 * Shows each LimitInfo as a card row with its description, its limit amount formatted by
 * App.formatMoney plus a fixed UZS suffix, and its end date. The list is the caller's ArrayList
 * held by reference. Tapping a row sends that LimitInfo to BaseInterface.openLimit.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.LimitInfo
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular

class LimitListAdapter(
    private var baseInterface: BaseInterface,
    private val list: ArrayList<LimitInfo>
) : RecyclerView.Adapter<LimitListAdapter.ViewHolder>() {

    /**
     * The views are looked up once per holder, so item_limit_list must contain name, amount, date
     * and father or creating the holder fails.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textName: TextViewMedium = view.findViewById(R.id.name)
        val amount: TextViewRegular = view.findViewById(R.id.amount)
        val date: TextViewRegular = view.findViewById(R.id.date)
        val father: CardView = view.findViewById(R.id.father)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_limit_list, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.textName.text = list[position].dsc
        holder.amount.text = App.formatMoney(list[position].lmt) + " UZS"
        holder.date.text = list[position].end_date
        // The limit id is kept on the row as its tag, while the click handler below passes the
        // whole LimitInfo.
        holder.father.tag = list[position].lmt_id
        // The position is captured at this bind, so a tap opens whatever entry sits at that index
        // in the list at the moment of the click.
        holder.father.setOnClickListener {
            baseInterface.openLimit(list[position])
        }
    }
}
