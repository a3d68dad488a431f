/*
 * Shows LimitIdName entries as rows whose label is a localized limit-type string chosen by the
 * entry's id. Every row shares one click listener, and the id is stored as the row's tag so the
 * listener can tell which type was picked. The list is the caller's ArrayList, and its isSelected
 * flags are changed in place.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.LimitIdName
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular

class LimitParamsAdapter(
    private val listener: View.OnClickListener,
    private val list: ArrayList<LimitIdName>,
    private var context: Context
) : RecyclerView.Adapter<LimitParamsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val name: TextViewRegular = view.findViewById(R.id.name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_limit_param, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Only ids 20, 21, 22, 30, 31 and 32 have a label, mapped in that order to limit_type_1
        // through limit_type_6. For example, id 30 shows limit_type_4, and any other id shows
        // empty text but stays clickable.
        holder.name.text = when (list[position].id) {
            20 -> {
                context.getString(R.string.limit_type_1)
            }
            21 -> {
                context.getString(R.string.limit_type_2)
            }
            22 -> {
                context.getString(R.string.limit_type_3)
            }
            30 -> {
                context.getString(R.string.limit_type_4)
            }
            31 -> {
                context.getString(R.string.limit_type_5)
            }
            32 -> {
                context.getString(R.string.limit_type_6)
            }
            else -> {
                ""
            }
        }
        holder.name.tag = list[position].id
        holder.name.setOnClickListener(listener)
    }

    /**
     * Clears isSelected on every entry, then redraws all rows with notifyDataSetChanged, since any
     * of them may have changed.
     */
    private fun deselectAll() {
        for (i in 0 until list.size) {
            if (list[i].isSelected) list[i].isSelected = false
        }
        notifyDataSetChanged()
    }
}
