/*
 * Binds a list of Card objects to card tiles. Each tile shows balance, expiry, masked number,
 * name, currency, background image, brand logo and status banners. ListAdapter diffs each
 * submitted list with MyDiffUtil, onCreateViewHolder inflates ItemCardNewBinding, and
 * onBindViewHolder hands the card at that position to Vh.onBind, which calls setCardIcon for the
 * logo. Taps go outward: tapping a tile calls cardSelectedListener, and the activate button calls
 * baseInterface.activateCard. Binding also reads client_type_id from Paper, and writes
 * primary_card there whenever a default card is bound.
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
import com.bumptech.glide.Glide
import io.paperdb.Paper
import java.util.Locale
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.ItemCardNewBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.formatDate
import uz.universalbank.universalmobileuz.utils.extensions.getDrawable

/**
 * context supplies the string resources for the status texts. cardSelectedListener receives the
 * tapped card together with its background ImageView, whose transitionName is set to the card's
 * imageName.
 */
class MyCardsAdapters(
    val context: Context,
    private var baseInterface: BaseInterface,
    private val cardSelectedListener: (card: Card, imageView: ImageView) -> Unit
) :
    ListAdapter<Card, MyCardsAdapters.Vh>(MyDiffUtil()) {

    class MyDiffUtil : DiffUtil.ItemCallback<Card>() {
        /**
         * Both checks compare cards with equals, so a card whose fields change is treated as a
         * different item, removed and inserted, rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean = oldItem == newItem
    }

    inner class Vh(private val itemCardNewBinding: ItemCardNewBinding) : RecyclerView.ViewHolder(
        itemCardNewBinding.root
    ) {
        fun onBind(card: Card) {
            itemCardNewBinding.father.tag = card
            itemCardNewBinding.cardAmount.text = App.formatMoney(card.balance.toString())
            itemCardNewBinding.cardExpiration.text = card.expDate.formatDate()
            itemCardNewBinding.cardNumber.text = card.cardNumber.formatCardHideCenter()
            itemCardNewBinding.cardName.text = card.cardName
            itemCardNewBinding.amountType.text =
                card.currencyChar.uppercase(Locale.getDefault())
            itemCardNewBinding.bkg.setImageResource(card.imageName.getDrawable())

            itemCardNewBinding.bkg.transitionName = card.imageName
            Glide.with(itemCardNewBinding.bkg.context)
                .load(card.imageName.getDrawable())
                .into(itemCardNewBinding.bkg)

            // This reset runs before the status branches because a recycled view may still show
            // the SMS notice from an earlier card with status 2. Only that branch turns it back
            // on.
            itemCardNewBinding.smsNoCallNumber.visibility = View.GONE
            // processingServerStatus "1" shows the banner with the humo text for numbers starting
            // 9860 or 9000, and with the uzcard text for 8600. "2" hides the banner and shows the
            // SMS notice instead. Any other value hides the banner.
            if (card.processingServerStatus == "1") {
                itemCardNewBinding.uzcardStatus.visibility = View.VISIBLE
                if (card.cardNumber.startsWith("9860") || card.cardNumber.startsWith("9000"))
                    itemCardNewBinding.textStatus.text = context.getString(R.string.humo_status)
                else if (card.cardNumber.startsWith("8600"))
                    itemCardNewBinding.textStatus.text = context.getString(R.string.uzcard_status)
            } else if (card.processingServerStatus == "2") {
                itemCardNewBinding.uzcardStatus.visibility = View.GONE
                itemCardNewBinding.smsNoCallNumber.visibility = View.VISIBLE
            } else {
                itemCardNewBinding.uzcardStatus.visibility = View.GONE
            }

            // The default is lock shown and activate hidden, and only svState 101 swaps them, so a
            // recycled row never keeps the activate button.
            itemCardNewBinding.tvActivate.visibility = View.GONE
            itemCardNewBinding.tvLock.visibility = View.VISIBLE
            // svState 000 hides faceBlock, while 019, 017 and 101 show it. Any unlisted code hides
            // faceBlock and shows the banner with the blocked text, which the PIN check below may
            // still replace.
            when (card.svState) {
                "000" -> {
                    itemCardNewBinding.faceBlock.visibility = View.GONE
                }
                "019" -> {
                    itemCardNewBinding.faceBlock.visibility = View.VISIBLE
                }
                "017" -> {
                    itemCardNewBinding.faceBlock.visibility = View.VISIBLE
                }
                "101" -> {
                    itemCardNewBinding.faceBlock.visibility = View.VISIBLE
                    itemCardNewBinding.tvActivate.visibility = View.VISIBLE
                    itemCardNewBinding.tvLock.visibility = View.GONE

                    // client_type_id is read from Paper on every bind of such a card. "1" labels
                    // the button for activation, and "0" or any other value labels it for
                    // identification.
                    val clientTypeId = Paper.book().read<String>("client_type_id")
                    if(clientTypeId == "0")
                        itemCardNewBinding.tvActivate.text = context.getString(R.string.button_identification)
                    else if(clientTypeId == "1")
                        itemCardNewBinding.tvActivate.text = context.getString(R.string.button_activate)
                    else itemCardNewBinding.tvActivate.text = context.getString(R.string.button_identification)

                    // Only cards in this branch get this listener. Every other branch leaves the
                    // button hidden, so a listener left from an earlier card cannot be tapped.
                    itemCardNewBinding.tvActivate.setOnClickListener {
                        baseInterface.activateCard(card)
                    }
                }
                else -> {
                    itemCardNewBinding.faceBlock.visibility = View.GONE
                    itemCardNewBinding.textStatus.text = context.getString(R.string.card_is_blocked)
                    itemCardNewBinding.uzcardStatus.visibility = View.VISIBLE
                }
            }
            // At 3 or more wrong PIN entries the banner shows the PIN-limit text instead of the
            // status text set above.
            if (card.pincnt.toInt() >= 3) {
                itemCardNewBinding.textStatus.text =
                    context.getString(R.string.exceeded_pin_code_limit)
                itemCardNewBinding.uzcardStatus.visibility = View.VISIBLE
            }
            // Each bind of a default card (isDefault 'Y') overwrites primary_card with its number,
            // so when several cards are default the last one bound wins. Other cards get an empty
            // label.
            if (card.isDefault == 'Y') {
                Paper.book().write("primary_card", card.cardNumber)
                itemCardNewBinding.cardType.text = context.getString(R.string.main_card)
            } else {
                itemCardNewBinding.cardType.text = ""
            }
            setCardIcon(card.cardNumber, itemCardNewBinding.icUzcard)

            itemCardNewBinding.father.tag = card

            // Cards with processingServerStatus "2" are not selectable. Passing null clears any
            // listener a recycled view still carries from an earlier card.
            if (card.processingServerStatus != "2") {
                itemCardNewBinding.father.setOnClickListener {
                    cardSelectedListener.invoke(card, itemCardNewBinding.bkg)
                }
            } else {
                itemCardNewBinding.father.setOnClickListener(null)
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the holder's view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh = Vh(
        ItemCardNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: Vh, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        getItem(position).let {
            holder.onBind(it)
        }
    }

    /**
     * The logo is chosen by leading digits and the first match wins. 5614 is tested before the
     * bare "5", so 5614… shows the uzcard logo, not Mastercard. Numbers matching no rule clear the
     * icon.
     */
    private fun setCardIcon(cardNumber: String, iv: ImageView?) {
        when {
            cardNumber.startsWith("8600") || cardNumber.startsWith("5614") -> {
                iv?.setImageResource(R.drawable.uzcard_new)
            }
            cardNumber.startsWith("9860") || cardNumber.startsWith("9000") -> {
                iv?.setImageResource(R.drawable.humo_full)
            }
            cardNumber.startsWith("4") -> {
                iv?.setImageResource(R.drawable.visa_card)
                iv?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            cardNumber.startsWith("5") -> {
                iv?.setImageResource(R.drawable.master_card)
            }
            cardNumber.startsWith("6") -> {
                iv?.setImageResource(R.drawable.ic_maestro)
            }
            else -> iv?.setImageDrawable(null)
        }
    }
}
