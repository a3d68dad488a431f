/*
 * Pages through card background images in a ViewPager, one page per BackgroundData, drawing each
 * item's resId into the page's image view.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import java.util.ArrayList

import uz.universalbank.universalmobileuz.base.models.BackgroundData
import uz.universalbank.universalmobileuz.databinding.ItemEditCardBinding

class EditCardAdapter(private val context: Context, items: ArrayList<BackgroundData>) : PagerAdapter() {
    /**
     * getCount reads data on each call. After replacing or changing data, call
     * notifyDataSetChanged, as PagerAdapter requires.
     */
    var data: ArrayList<BackgroundData> = items
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * instantiateItem returns the page view itself as the page object, so the two match only when
     * they are the same object.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = data.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = ItemEditCardBinding.inflate(layoutInflater, container, false)
        val itemLayout = itemBinding.root as ConstraintLayout

        itemBinding.bkg.setImageResource(data[position].resId)

        container.addView(itemLayout, 0)
        return itemLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
