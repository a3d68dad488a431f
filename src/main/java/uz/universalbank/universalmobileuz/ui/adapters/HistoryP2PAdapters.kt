/*
 * Lists past card-to-card transfer recipients, showing each one's name, the card number with its
 * middle hidden, and a payment system icon chosen from the number's prefix. Rows arrive through
 * ListAdapter with MyDiffUtil, and Vh.onBind fills a row and attaches the caller's listener. A tap
 * reaches the listener with the whole P2PItem in the clicked view's tag, so the caller needs no
 * list lookup.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.P2PItem
import uz.universalbank.universalmobileuz.databinding.ItemTransferHistoryBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

class HistoryP2PAdapters(
    val context: Context,
    private val listener: View.OnClickListener,
    private val showAll: Boolean = true
) : ListAdapter<P2PItem, HistoryP2PAdapters.Vh>(MyDiffUtil()) {

    inner class Vh(private val itemTransferHistoryBinding: ItemTransferHistoryBinding) :
        RecyclerView.ViewHolder(itemTransferHistoryBinding.root) {
        fun onBind(p2PItem: P2PItem) {
            itemTransferHistoryBinding.tvName.text = p2PItem.fio
            itemTransferHistoryBinding.tvCardNumber.text = formatCardHideCenter(p2PItem.cardNumber)
            // Storing the item rather than its position keeps the tag valid even if the list
            // shifts after binding.
            itemTransferHistoryBinding.father.tag = p2PItem
            itemTransferHistoryBinding.father.setOnClickListener(listener)
            // The icon is set or cleared on every bind, so a recycled row never keeps the previous
            // recipient's icon.
            setCardIcon(
                p2PItem.cardNumber, itemTransferHistoryBinding.icUpload
            )
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<P2PItem>() {
        override fun areItemsTheSame(oldItem: P2PItem, newItem: P2PItem): Boolean {
            // A recipient is identified by card number plus name, so the same card under a
            // different name counts as a different row.
            return oldItem.cardNumber == newItem.cardNumber && oldItem.fio == newItem.fio
        }

        override fun areContentsTheSame(oldItem: P2PItem, newItem: P2PItem): Boolean {
            // This runs only for items already judged the same above, and relies on P2PItem's
            // equals to find any remaining difference.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(
            ItemTransferHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }

    // Picks the payment system icon from the card number prefix
    private fun setCardIcon(cardNumber: String, iv: ImageView?) {
        // The four-digit prefixes are checked before the one-digit ones. For example, "5614…" must
        // hit this branch before the "5" check would give the Mastercard icon. A number that
        // matches no prefix clears the icon.
        if (cardNumber.startsWith("8600") || cardNumber.startsWith("5614")) {
            iv?.setImageResource(R.drawable.uzzcard)
        } else if (cardNumber.startsWith("9860") || cardNumber.startsWith("9000")) {
            iv?.setImageResource(R.drawable.humo_icon)
        } else if (cardNumber.startsWith("5")) {
            iv?.setImageResource(R.drawable.ic_card_master)
        } else if (cardNumber.startsWith("6")) {
            iv?.setImageResource(R.drawable.ic_maestro)
        } else if (cardNumber.startsWith("4")) {
            iv?.setImageResource(R.drawable.ic_card_visa)
        } else {
            iv?.setImageDrawable(null)
        }
    }
}
