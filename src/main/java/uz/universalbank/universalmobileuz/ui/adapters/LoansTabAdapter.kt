/*
 * Supplies two pages for a loans pager: AllLoansFragment at position 0 and MyCreditsFragment at
 * position 1. Their titles come from the all_loans and tab_my_loans strings. The stored context is
 * used only to resolve those titles, and getCount fixes the page count at two.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.ui.fragments.loan.all_loans.AllLoansFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans.MyCreditsFragment

class LoansTabAdapter(private val context: Context,manager:FragmentManager) : FragmentPagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                AllLoansFragment()
            }
            1 -> {
                MyCreditsFragment()
            }
            else -> {
                // Any other position gets a blank Fragment; the pager does not ask for one while
                // getCount returns 2.
                Fragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                context.getString(R.string.all_loans)
            }
            1 -> {
                context.getString(R.string.tab_my_loans)
            }
            else -> {
                ""
            }
        }
    }

    override fun getCount(): Int = 2
}
