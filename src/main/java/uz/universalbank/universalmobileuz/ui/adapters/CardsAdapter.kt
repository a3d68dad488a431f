/*
 * Builds one ViewPager page per Card, showing its balance, expiry, masked number, name,
 * background, network icon and a status banner. Assigning cards calls notifyDataSetChanged, and
 * because getItemPosition returns POSITION_NONE, ViewPager drops and rebuilds every page from the
 * new list. Each page's root view is its own key, added in instantiateItem and removed in
 * destroyItem. Building the page of a card marked as default also writes that card's number to
 * Paper storage under "primary_card".
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.ItemCardBinding
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.formatDate
import uz.universalbank.universalmobileuz.utils.extensions.getDrawable
import uz.universalbank.universalmobileuz.utils.extensions.setCardIcon

class CardsAdapter(context: Context) : PagerAdapter() {
    private val context: Context
    private val layoutInflater: LayoutInflater
    /**
     * Pages refresh through this setter, which calls notifyDataSetChanged after storing the new
     * list.
     */
    var cards: List<Card> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        this.context = context
        layoutInflater = LayoutInflater.from(context)
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return view == anyObject
    }

    override fun getCount(): Int {
        return cards.size
    }

    override fun instantiateItem(
        container: ViewGroup, position: Int
    ): Any {


        val binding = ItemCardBinding.inflate(layoutInflater, container, false)
        val card = cards[position]

        binding.father.tag = card
        binding.cardAmount.text = App.formatMoney("${card.balance}")
        binding.cardExpiration.text = card.expDate.formatDate()
        binding.cardNumber.text = card.cardNumber.formatCardHideCenter()
        binding.cardName.text = card.cardName
        // Both typefaces are loaded from the same asset file on every page build.
        binding.cardAmount.typeface =
            Typeface.createFromAsset(context.assets, "fonts/google_bold_2.ttf")
        binding.amountType.typeface =
            Typeface.createFromAsset(context.assets, "fonts/google_bold_2.ttf")
        binding.amountType.text = card.currencyChar.toUpperCase()

        binding.bkg.setImageResource(getDrawable(card.imageName))

        // textStatus is written by up to three checks in order, and the last one that applies
        // wins: a PIN count of 3 or more overrides a non-"000" svState, which in turn overrides
        // the processing status text. With processingServerStatus "1" and a number that starts
        // with none of these prefixes, the banner becomes visible without textStatus being set
        // here.
        if (card.processingServerStatus == "1") { // uzcard or humo status
            binding.uzcardStatus.visibility = View.VISIBLE
            if (card.cardNumber.startsWith("9860") || card.cardNumber.startsWith("9000")) {
                binding.textStatus.text = context.getString(R.string.humo_status)
            } else if (card.cardNumber.startsWith("8600")) {
                binding.textStatus.text = context.getString(R.string.uzcard_status)
            }
        } else {
            binding.uzcardStatus.visibility = View.GONE
        }

        // Any svState other than "000" forces the banner visible even when the processing status
        // check hid it.
        if (card.svState != "000") {
            binding.textStatus.text = context.getString(R.string.card_is_blocked)
            binding.uzcardStatus.visibility = View.VISIBLE
        }

        // pincnt is converted with toInt; a value of 3 or more shows the PIN-limit text.
        if (card.pincnt.toInt() >= 3) {
            binding.textStatus.text = context.getString(R.string.exceeded_pin_code_limit)
            binding.uzcardStatus.visibility = View.VISIBLE
        }


        // isDefault is compared as a Char.
        if (card.isDefault == 'Y') {
            // The write happens each time this page is instantiated, so it repeats whenever
            // ViewPager rebuilds the pages.
            Paper.book().write("primary_card", card.cardNumber)
            binding.cardType.text = context.getString(R.string.main_card)
        } else {
            binding.cardType.text = ""
        }


        // faceBlock depends only on these two svState values and is set on every build,
        // independent of the banner above.
        if (card.svState == "017" || card.svState == "009") {
            binding.faceBlock.visibility = View.VISIBLE
        } else {
            binding.faceBlock.visibility = View.GONE
        }

        card.cardNumber.setCardIcon(binding.icUzcard)
        container.addView(binding.root, 0)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * POSITION_NONE tells ViewPager that every page is stale after notifyDataSetChanged, so all
     * current pages are destroyed and instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
