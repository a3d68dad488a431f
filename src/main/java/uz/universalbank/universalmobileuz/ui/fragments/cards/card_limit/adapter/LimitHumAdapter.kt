/*
 * Lists RefDataAll reference entries by their ref_code through a ListAdapter, so a list passed to
 * submitList is diffed against the current one and only changed rows rebind. Tapping a row's name
 * passes that entry's code and name to the onClick lambda. onClick is lateinit and must be
 * assigned before the first tap, or the click throws UninitializedPropertyAccessException.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.RefDataAll
import uz.universalbank.universalmobileuz.databinding.ItemLimitParamBinding

class LimitHumAdapter :
    ListAdapter<RefDataAll, LimitHumAdapter.BranchesVH>(MyDiffUtil()) {

    /**
     * An inner class, so onBind can reach the adapter's onClick property.
     */
    inner class BranchesVH(private val itemLimitParamBinding: ItemLimitParamBinding) :
        RecyclerView.ViewHolder(itemLimitParamBinding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun onBind(limitIdName: RefDataAll) {
            itemLimitParamBinding.name.text = limitIdName.ref_code
            itemLimitParamBinding.name.setOnClickListener {
                onClick(limitIdName.ref_code, limitIdName.ref_name)
            }
        }
    }

    /**
     * Rows count as the same item when ref_code matches; equals on RefDataAll then decides whether
     * a matched row must be redrawn.
     */
    class MyDiffUtil : DiffUtil.ItemCallback<RefDataAll>() {
        override fun areItemsTheSame(oldItem: RefDataAll, newItem: RefDataAll): Boolean {
            return oldItem.ref_code == newItem.ref_code
        }

        override fun areContentsTheSame(oldItem: RefDataAll, newItem: RefDataAll): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchesVH {
        return BranchesVH(
            ItemLimitParamBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: BranchesVH, position: Int) {
        val list = getItem(position)
        holder.onBind(list)
    }

    /**
     * Read at tap time rather than at bind time, so it may be set after submitList as long as it
     * is set before any tap.
     */
    lateinit var onClick: (code: String, name: String) -> Unit
}
