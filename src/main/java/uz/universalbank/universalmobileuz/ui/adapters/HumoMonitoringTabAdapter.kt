/*
 * Supplies two pager pages: HumIncomeFragment at position 0 and HumOutcomeFragment at position 1.
 * Their titles come from the monitoring_tab_1 and monitoring_tab_2 strings. getCount fixes the
 * count at two, so the pager only asks for positions 0 and 1.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo.HumIncomeFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo.HumOutcomeFragment

class HumoMonitoringTabAdapter(private val context: Context,manager:FragmentManager) : FragmentPagerAdapter(manager) {

    /**
     * FragmentPagerAdapter calls this only when it holds no fragment for the position yet, and
     * each call builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                HumIncomeFragment()
            }
            1 -> {
                HumOutcomeFragment()
            }
            else -> {
                // Positions other than 0 and 1 get a blank Fragment here and an empty title below.
                Fragment()
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> {
                context.getString(R.string.monitoring_tab_1)
            }
            1 -> {
                context.getString(R.string.monitoring_tab_2)
            }
            else -> {
                ""
            }
        }
    }

    override fun getCount(): Int = 2
}
