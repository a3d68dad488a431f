/*
 * Supplies a two-page pager for transaction directions: position 0 shows IncomeFragment titled
 * with monitoring_tab_1, and position 1 shows OutcomeFragment titled with monitoring_tab_2. Titles
 * are read through the stored context at call time, so they come from the current resource
 * configuration. With getCount fixed at 2, the pager never reaches the fallback branches that give
 * an empty title and a blank Fragment.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard.IncomeFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard.OutcomeFragment

class MonitoringTabAdapter(
    private val context: Context,
    manager: FragmentManager
) : FragmentPagerAdapter(manager) {
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                context.getString(R.string.monitoring_tab_1)
            }
            1 -> {
                context.getString(R.string.monitoring_tab_2)
            }
            else -> ""
        }

    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                IncomeFragment()
            }
            1 -> {
                OutcomeFragment()
            }
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
