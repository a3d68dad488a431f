/*
 * Shows Card items as rows through a ListAdapter, which diffs each submitted list against the
 * previous one with CardDiffUtil. onCreateViewHolder inflates a row and onBind fills it with the
 * name, the number with its middle hidden, the card icon, a background chosen by imageName, the
 * optional balance and a blocked badge. Every bind also sets the row's tag and the shared
 * listener.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.ItemCardBottomDialogBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.setCardIcon

/**
 * Card rows of the card-choice sheets. A tap reaches listener as block_item_card, with the Card
 * under R.id.tag_card. showBalance shows each card's balance.
 */
class BottomCardsAdapters(
    val context: Context,
    private val listener: View.OnClickListener,
    private val showBalance: Boolean
) : ListAdapter<Card, BottomCardsAdapters.Vh>(CardDiffUtil()) {

    class CardDiffUtil : DiffUtil.ItemCallback<Card>() {
        /**
         * Rows are matched by card number, so two cards with the same number count as one item;
         * changes to their other fields are caught by the equality check below.
         */
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem.cardNumber == newItem.cardNumber

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean = oldItem == newItem
    }

    inner class Vh(private val binding: ItemCardBottomDialogBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(card: Card) {
            binding.headerSumCard.text = card.cardName
            binding.tvSumCard.text = formatCardHideCenter(card.cardNumber)
            setCardIcon(card.cardNumber, binding.icUpload)
            binding.bg.setImageResource(getDrawable(card.imageName))
            if (showBalance) {
                binding.balance.visibility = View.VISIBLE
                // The balance goes through App.formatMoney as a string, then a space and the
                // card's currencyChar are appended.
                binding.balance.text =
                    App.formatMoney(card.balance.toString()) + " " + card.currencyChar
            } else {
                binding.balance.visibility = View.GONE
            }
            // Visibility is set in both branches, so a recycled row never keeps the badge of a
            // blocked card it showed before.
            binding.status.visibility = if (card.isBlocked) View.VISIBLE else View.GONE
            // Tag and listener are set on every bind, because a recycled row would otherwise
            // report the card it showed earlier.
            binding.blockItemCard.setTag(R.id.tag_card, card)
            binding.blockItemCard.setOnClickListener(listener)
        }
    }

    // Falls back to the default card background when no drawable with this name exists
    private fun getDrawable(name: String): Int {
        val resourceId = context.resources.getIdentifier(name, "drawable", context.packageName)
        // getIdentifier returns 0 when no drawable has this name, e.g. an empty or unknown
        // imageName, and 0 is mapped to card_8.
        return if (resourceId == 0) R.drawable.card_8 else resourceId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh =
        Vh(ItemCardBottomDialogBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }
}
