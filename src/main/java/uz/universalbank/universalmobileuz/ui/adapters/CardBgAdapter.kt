/*
 * Supplies ViewPager pages that each show one background image, taken from the resId of the
 * BackgroundData at that position. Each page's root view is both added to the container and
 * returned as its key. That is why isViewFromObject compares by view and destroyItem casts the key
 * back to View to remove it.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList
import uz.universalbank.universalmobileuz.base.models.BackgroundData
import uz.universalbank.universalmobileuz.databinding.ItemCardBinding

class CardBgAdapter(
    private val context: Context,
    items: ArrayList<BackgroundData>
) : PagerAdapter() {

    private val layoutInflater: LayoutInflater
    /**
     * getCount and instantiateItem read this list directly.
     */
    var data = items

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun isViewFromObject(view: View, anyObject: Any): Boolean {
        return view == anyObject
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemCardBinding.inflate(layoutInflater, container, false)
        binding.bkg.setImageResource(data[position].resId)
        // Inserted at index 0 of the container; ViewPager positions its pages itself.
        container.addView(binding.root, 0)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
