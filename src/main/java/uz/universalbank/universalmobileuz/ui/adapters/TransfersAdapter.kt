/*
 * Shows a fixed five rows of the transfer item layout with no backing data, and each row's
 * transfer view sends its clicks to the shared listener. Views are inflated with an inflater taken
 * from the context given at construction, not from the parent's context.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.databinding.ItemTransferBinding

class TransfersAdapter(context: Context, private val listener: View.OnClickListener) :
    RecyclerView.Adapter<TransfersAdapter.TransferItemVH>() {

    private val inflater = LayoutInflater.from(context)

    inner class TransferItemVH(private val itemTransferBinding: ItemTransferBinding) :
        RecyclerView.ViewHolder(itemTransferBinding.root) {
        fun onBind() {
            // No tag is set, so the listener cannot tell which of the rows was clicked.
            itemTransferBinding.transfer.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferItemVH {
        return TransferItemVH(ItemTransferBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TransferItemVH, position: Int) {
        holder.onBind()
    }

    override fun getItemCount(): Int {
        // The count is constant, so binding ignores the position and every row is identical.
        return 5
    }

}
