/*
 * Feeds a ViewPager with one page per Card, each page showing balance, expiry date, masked number,
 * card name and currency, over a background chosen by the card's image name. Assigning cards
 * replaces the list and calls notifyDataSetChanged. Because getItemPosition always answers
 * POSITION_NONE, the pager then drops every page through destroyItem and rebuilds it through
 * instantiateItem. Each page's root view is itself the key object the pager tracks, which is why
 * isViewFromObject compares the two directly and destroyItem casts the key back to View. Clicks on
 * every page go to the single listener passed in, which can read the Card from the clicked view's
 * tag.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import java.util.ArrayList
import java.util.Locale
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.ItemCardNewBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.formatDate
import uz.universalbank.universalmobileuz.utils.extensions.getDrawable as extensionGetDrawable

class LimitCardsAdapter(
    @SuppressLint("UseCompatLoadingForDrawables") private var context: Context,
    private val listener: View.OnClickListener
) : PagerAdapter() {

    private var layoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty, so getCount is 0 and no page is built until a list is assigned.
     */
    var cards: List<Card> = ArrayList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    /**
     * instantiateItem returns the inflated root view, so the key and the page are the same object.
     */
    override fun isViewFromObject(p0: View, p1: Any): Boolean {
        return p0 == p1
    }

    override fun getCount(): Int {
        return cards.size
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val itemSlideImageLayoutBinding =
            ItemCardNewBinding.inflate(layoutInflater, container, false)
        val card = cards[position]
        // The Card is stored as the tag of the clickable view so the shared listener can tell
        // which card was tapped.
        itemSlideImageLayoutBinding.father.tag = card
        itemSlideImageLayoutBinding.cardAmount.text = App.formatMoney(card.balance.toString())
        itemSlideImageLayoutBinding.cardExpiration.text = card.expDate.formatDate()
        itemSlideImageLayoutBinding.cardNumber.text = card.cardNumber.formatCardHideCenter()
        itemSlideImageLayoutBinding.cardName.text = card.cardName
        itemSlideImageLayoutBinding.cardAmount.typeface =
            Typeface.createFromAsset(context.assets, "fonts/google_bold_2.ttf")
        itemSlideImageLayoutBinding.amountType.typeface =
            Typeface.createFromAsset(context.assets, "fonts/google_bold_2.ttf")
        itemSlideImageLayoutBinding.amountType.text = card.currencyChar.uppercase(Locale.getDefault())
        // The background gets two sources: the resource from the getDrawable extension is set
        // directly, then Glide loads the drawable resolved by this class's getDrawable into the
        // same view.
        itemSlideImageLayoutBinding.bkg.setImageResource(card.imageName.extensionGetDrawable())
        itemSlideImageLayoutBinding.bkg.apply {
            // The image name doubles as the shared-element transition name, so pages whose cards
            // use the same image name get the same transitionName.
            transitionName = card.imageName
            Glide.with(context).load(getDrawable(card.imageName)).into(this)
        }
        itemSlideImageLayoutBinding.father.setOnClickListener(listener)
        container.addView(itemSlideImageLayoutBinding.root, 0)

        return itemSlideImageLayoutBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    @SuppressLint("DiscouragedApi")
    private fun getDrawable(name: String): Int {
        val drawableResourceName = context.resources.getIdentifier(
            name, "drawable", context.packageName
        )
        return if (drawableResourceName == 0) R.drawable.card_1 else drawableResourceName
    }

    /**
     * POSITION_NONE — чтобы при notifyDataSetChanged все views создавались заново
     * */
    @SuppressLint("NotifyDataSetChanged")
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
