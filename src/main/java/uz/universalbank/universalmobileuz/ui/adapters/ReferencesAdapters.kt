/*
 * Lists reference services as clickable text rows, backed by a ListAdapter, so submitted lists are
 * diffed by MyDiffUtil instead of fully redrawn. Each row stores its AllServiceLists item in the
 * text view's tag. Every row hands clicks to the one listener passed in, which can read the tag to
 * learn which item was tapped.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.databinding.ComponentItemReferenceBinding

class ReferencesAdapters(val context: Context, val listener: View.OnClickListener) :
    ListAdapter<AllServiceLists, ReferencesAdapters.VHReference>(MyDiffUtil()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHReference {
        return VHReference(ComponentItemReferenceBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: VHReference, position: Int) {
        val item = getItem(position)
        holder.onBind(item)
    }

    inner class VHReference(private val componentItemReferenceBinding: ComponentItemReferenceBinding) :
        RecyclerView.ViewHolder(componentItemReferenceBinding.root) {
        fun onBind(item: AllServiceLists) {
            componentItemReferenceBinding.apply {
                tvReference.text = item.name
                // The tag carries the item to the shared listener, because the listener receives
                // only the clicked view.
                tvReference.tag = item
                tvReference.setOnClickListener(listener)
            }
        }
    }


    class MyDiffUtil : DiffUtil.ItemCallback<AllServiceLists>() {
        override fun areItemsTheSame(
            oldItem: AllServiceLists,
            newItem: AllServiceLists
        ): Boolean {
            // Two entries count as the same item only when name, addition, code and price all
            // match. A change in any of them is treated as a removal plus an insertion, not an
            // in-place update.
            return oldItem.name == newItem.name
                    && oldItem.addition == newItem.addition
                    && oldItem.code == newItem.code
                    && oldItem.price == newItem.price
        }

        override fun areContentsTheSame(oldItem: AllServiceLists, newItem: AllServiceLists): Boolean {
            return oldItem == newItem
        }
    }
}
