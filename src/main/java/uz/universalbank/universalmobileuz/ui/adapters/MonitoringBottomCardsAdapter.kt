/*
 * Binds a list of Card objects into monitoring card rows, each with a name, masked number, icon,
 * background image and a selection checkbox. Selection lives in the adapter's checkedCards set,
 * not in the Card objects, and it is restored on every bind so recycled rows show the right state.
 * Clicks on the checkbox and on unblocked cards go to the single listener passed in, which finds
 * the row and card through view tags set during binding.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.ItemMonitoringCardBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.setCardIcon
import uz.universalbank.universalmobileuz.utils.extensions.toast

class MonitoringBottomCardsAdapter(
    val context: Context,
    private val listener: View.OnClickListener,
    private var isSumCard: Boolean = true
) : RecyclerView.Adapter<MonitoringBottomCardsAdapter.ItemCardBottomMonitoringVH>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds the currently ticked cards, with membership decided by Card's equals and hashCode; it
     * is not cleared when cards is replaced, so an equal Card in a new list shows as ticked.
     */
    private val checkedCards = mutableSetOf<Card>()
    var cards: List<Card> = ArrayList()
        set(cards) {
            field = cards
            // Rebinds every row after a replacement, since no per-item diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemCardBottomMonitoringVH {
        val binding = ItemMonitoringCardBinding.inflate(inflater, parent, false)
        return ItemCardBottomMonitoringVH(binding)
    }

    override fun getItemCount(): Int {
        return cards .size
    }

    override fun onBindViewHolder(holder: ItemCardBottomMonitoringVH, position: Int) {
        holder.onBind(cards[position])
    }

    // Falls back to the default card background when no drawable with this name exists
    private fun getDrawable(name: String): Int {
        val context = context
        val resourceId = context.resources.getIdentifier(name, "drawable", context.packageName)
        return if (resourceId == 0) R.drawable.card_8 else resourceId
    }

    inner class ItemCardBottomMonitoringVH(private val itemMonitoringCardBinding: ItemMonitoringCardBinding) :
        RecyclerView.ViewHolder(itemMonitoringCardBinding.root) {
        fun onBind(card: Card) {

            itemMonitoringCardBinding.headerSumCard.text = card.cardName
            itemMonitoringCardBinding.tvSumCard.text = formatCardHideCenter(card.cardNumber)
            setCardIcon(
                card.cardNumber,
                itemMonitoringCardBinding.icUpload
            )

            itemMonitoringCardBinding.bg.setImageResource(getDrawable(card.imageName))
            itemMonitoringCardBinding.checkbox.setOnClickListener(
                listener
            )
            // Gives the shared listener the holder's position so it can tell which row's checkbox
            // was clicked.
            itemMonitoringCardBinding.checkbox.tag = position

            // The card is stored under R.id.tag_card so the listener can read it back from the
            // clicked view; blocked cards keep the tag, but their clicks only show the locked
            // toast.
            itemMonitoringCardBinding.blockItemCard.setTag(R.id.tag_card, card)
            if (!card.isBlocked) itemMonitoringCardBinding.blockItemCard.setOnClickListener(
                listener
            ) else itemMonitoringCardBinding.blockItemCard.setOnClickListener {
                toast(
                    context,
                    context.getString(R.string.card_locked)
                )
            }


            // Detach first: setting isChecked on a recycled row would otherwise fire the previous
            // row's listener and add or remove the wrong card in checkedCards.
            itemMonitoringCardBinding.checkbox.setOnCheckedChangeListener(null)
            itemMonitoringCardBinding.checkbox.isChecked = checkedCards.contains(card)
            itemMonitoringCardBinding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) checkedCards.add(card) else checkedCards.remove(card)
            }

            // The cover matches the checked state as restored at bind time.
            if ( itemMonitoringCardBinding.checkbox.isChecked)
                            itemMonitoringCardBinding.cover.visibility = View.VISIBLE
                        else
                            itemMonitoringCardBinding.cover.visibility = View.GONE

        }
    }

}
