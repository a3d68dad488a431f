/*
 * Shows a list of card-number strings in a RecyclerView, each row drawn with an icon picked from
 * the number, the formatted number in a bold asset font, and one shared background image looked up
 * by name. Tapping a row hands that card string to BaseInterface.getLimitList, so the host screen
 * decides what to load next. The list and image name are fixed at construction, and nothing here
 * replaces them, so showing a different list means building a new adapter.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.ItemChildCardBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCard
import uz.universalbank.universalmobileuz.utils.extensions.setCardIcon

class ChildCardsAdapter(
    @SuppressLint("UseCompatLoadingForDrawables") val context: Context,
    private var cards: ArrayList<String>,
    private var imageName: String,
    private var baseInterface: BaseInterface
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater = LayoutInflater.from(context)

    class ItemChildCardVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemChildCardBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemChildCardVH(ItemChildCardBinding.inflate(inflater, parent, false).root)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cards[position]
        // The cast holds because onCreateViewHolder ignores viewType and always builds an
        // ItemChildCardVH.
        with((holder as ItemChildCardVH).binding) {
            item.setCardIcon(icUpload)
            balance.text = item.formatCard()
            balance.typeface =
                Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
            bg.setImageResource(getDrawable(imageName))
            // The listener captures this bind's item, so a recycled row is rewired on each bind to
            // the card it now shows.
            blockItemCard.setOnClickListener {
                baseInterface.getLimitList(item)
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables", "DiscouragedApi")
    private fun getDrawable(name: String): Int {
        val drawableResourceName = context.resources.getIdentifier(
            name, "drawable", context.packageName
        )

        return if (drawableResourceName == 0) R.drawable.card_8 else drawableResourceName
    }
}
