/*
 * Builds one MonthsFragment per entry of months and passes the page position under ARG_OBJECT,
 * which tells the page which month to filter; the same strings serve as page titles.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history.chart

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(
    manager: FragmentManager,
    private var months: ArrayList<String>
) : FragmentPagerAdapter(manager) {

    override fun getCount() = months.size

    override fun getItem(position: Int): Fragment {
        val fragment = MonthsFragment()
        fragment.arguments = Bundle().apply {
            putInt(ARG_OBJECT, position)
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence = months[position]

}

/**
 * Bundle key for the page position, shared by PagerAdapter and MonthsFragment.
 */
const val ARG_OBJECT = "object"
