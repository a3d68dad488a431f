/*
 * Shows quick-operation tiles from HomeOperation items, each with a name and an icon resource. A
 * tap reports the operation's Int id through itemClickListener. Lists arrive through submitList,
 * and MyDiffUtil tells DiffUtil which entries match, so only changed tiles are rebound.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.HomeOperation
import uz.universalbank.universalmobileuz.databinding.ItemHomeQuickOperationBinding

class HomeOperationsAdapters(private val itemClickListener: (Int) -> Unit) :
        ListAdapter<HomeOperation, HomeOperationsAdapters.Vh>(MyDiffUtil()) {
    class MyDiffUtil : DiffUtil.ItemCallback<HomeOperation>() {
        /**
         * An item keeps its identity only while its name, id and icon all match. A change to any
         * of these three is shown as a removal plus an insertion. A change confined to other
         * fields fails only areContentsTheSame, and the tile is rebound in place.
         */
        override fun areItemsTheSame(oldItem: HomeOperation, newItem: HomeOperation): Boolean {
            return oldItem.operationName == newItem.operationName &&
                    oldItem.operationId == newItem.operationId &&
                    oldItem.operationIcon == newItem.operationIcon
        }

        override fun areContentsTheSame(oldItem: HomeOperation, newItem: HomeOperation): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        // The inflater is taken from the parent's context on each call, so the adapter needs no
        // Context of its own.
        val binding = ItemHomeQuickOperationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Vh(binding)
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class Vh constructor(private var itemHomeQuickOperationBinding: ItemHomeQuickOperationBinding) :
            RecyclerView.ViewHolder(itemHomeQuickOperationBinding.root) {
        fun onBind(homeOperation: HomeOperation) {
            itemHomeQuickOperationBinding.operationName.text = homeOperation.operationName
            // operationIcon is passed straight to setImageResource, so it must be a drawable
            // resource id.
            itemHomeQuickOperationBinding.operationIcon.setImageResource(homeOperation.operationIcon)
            itemHomeQuickOperationBinding.father.setOnClickListener {
                itemClickListener(homeOperation.operationId)
            }
        }
    }
}
