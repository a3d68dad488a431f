/*
 * Lists transfer entries from P2PItem values with the name and masked card number, and sends taps
 * on a row's transfer view to the caller's listener with the item in the tag. Diffing works as in
 * the P2P history adapter: identity by card number and name, content by equals.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.base.models.P2PItem
import uz.universalbank.universalmobileuz.databinding.ItemTransferBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

class HistoryTransactionAdapters(
    val context: Context,
    private val listener: View.OnClickListener,
    private val showAll: Boolean = true
) : ListAdapter<P2PItem, HistoryTransactionAdapters.Vh>(MyDiffUtil()) {

    inner class Vh(private val itemTransferBinding: ItemTransferBinding) :
        RecyclerView.ViewHolder(itemTransferBinding.root) {
        fun onBind(p2PItem: P2PItem) {
            itemTransferBinding.name.text = p2PItem.fio
            // The tvDate view shows the card number with its middle hidden by
            // formatCardHideCenter.
            itemTransferBinding.tvDate.text = formatCardHideCenter(p2PItem.cardNumber)
            // The tag holds the item itself, so the listener reads the P2PItem straight from the
            // clicked view.
            itemTransferBinding.transfer.tag = p2PItem
            itemTransferBinding.transfer.setOnClickListener(listener)
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<P2PItem>() {
        override fun areItemsTheSame(oldItem: P2PItem, newItem: P2PItem): Boolean {
            return oldItem.cardNumber == newItem.cardNumber && oldItem.fio == newItem.fio
        }

        override fun areContentsTheSame(oldItem: P2PItem, newItem: P2PItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            ItemTransferBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // getItem reads the list last submitted to ListAdapter, so position must fall within that
        // list's current size.
        holder.onBind(getItem(position))
    }


}
