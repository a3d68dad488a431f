/*
 * Shows deposit operations as a list of clickable text rows through a ListAdapter, which diffs
 * each submitted list with MyDiffUtil. onCreateViewHolder inflates one reference row,
 * onBindViewHolder hands the item at that position to Vh.onBind, and every row sends its clicks to
 * the single listener given to the constructor.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import uz.universalbank.universalmobileuz.base.models.DepositOperation
import uz.universalbank.universalmobileuz.databinding.ComponentItemReferenceBinding

class AdapterDepotOperation(val listener: View.OnClickListener) :
    ListAdapter<DepositOperation, AdapterDepotOperation.Vh>(MyDiffUtil()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            ComponentItemReferenceBinding.inflate
                (
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class Vh(private var componentItemReferenceBinding: ComponentItemReferenceBinding) :
        ViewHolder(componentItemReferenceBinding.root) {


        fun onBind(item: DepositOperation) {
            with(componentItemReferenceBinding) {
                tvReference.text = item.name
                // The tag carries the bound operation, so the shared listener, which only receives
                // the clicked view, can reach the item of that row.
                tvReference.tag = item
                tvReference.setOnClickListener(listener)
            }
        }

    }


    class MyDiffUtil : DiffUtil.ItemCallback<DepositOperation>() {
        override fun areItemsTheSame(oldItem: DepositOperation, newItem: DepositOperation): Boolean {
            // Every listed field must match for two entries to count as the same item; if any of
            // them differs, DiffUtil treats the pair as one removed row and one inserted row, not
            // as a changed row.
            return oldItem.oper_id == newItem.oper_id &&
                    oldItem.name == newItem.name &&
                    oldItem.oper_info == newItem.oper_info &&
                    oldItem.operation_property == newItem.operation_property &&
                    oldItem.is_allowed == newItem.is_allowed &&
                    oldItem.sum == newItem.sum

        }

        override fun areContentsTheSame(oldItem: DepositOperation, newItem: DepositOperation): Boolean {
            return oldItem == newItem
        }

    }
}
