/*
 * Fills a RecyclerView with five rows inflated from the graph item layout, without any data
 * source.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.databinding.ItemGraphBinding

class GraphAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater = LayoutInflater.from(context)

    /**
     * Uses the inflater built from the constructor's context rather than one from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGraphBinding.inflate(inflater, parent, false)
        return GraphItemVH(binding)
    }

    // Always shows a fixed number of static graph rows
    override fun getItemCount(): Int {
        return 5
    }

    /**
     * Nothing is bound, so each row keeps what the layout defines and a recycled row needs no
     * reset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    inner class GraphItemVH(private val itemGraphBinding: ItemGraphBinding) : RecyclerView.ViewHolder(itemGraphBinding.root) {

    }
}
