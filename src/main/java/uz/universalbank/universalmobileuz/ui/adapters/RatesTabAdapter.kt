/*
 * Supplies a two-page pager of rate tabs, purchase first and sell second. Each page is a
 * RatesTabItemFragment built with the matching mode constant and titled from the matching string
 * resource.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.ui.fragments.rates.RatesTabItemFragment

class RatesTabAdapter(private val context: Context, manager: FragmentManager) :
    FragmentPagerAdapter(manager) {

    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            0 -> {
                return context.getString(R.string.rates_purchase)
            }

            1 -> {
                return context.getString(R.string.rates_sell)
            }

        }
        // Positions past the two pages get an empty title.
        return ""
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                RatesTabItemFragment(RatesTabItemFragment.PURCHASING)
            }

            1 -> {
                RatesTabItemFragment(RatesTabItemFragment.SELLING)
            }

            else -> {
                // This is a fallback for positions other than 0 and 1, which a count of 2 rules
                // out in normal paging.
                Fragment()
            }
        }
    }
}
