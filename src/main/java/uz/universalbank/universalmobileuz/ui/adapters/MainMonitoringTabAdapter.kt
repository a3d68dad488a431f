/*
 * Supplies a two-page card-type pager: position 0 is titled UZCARD and shows MonitoringFragment,
 * position 1 is titled HUMO and shows HumMonitoring. With getCount fixed at 2, the empty title and
 * blank Fragment branches only serve positions outside that range.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo.HumMonitoring
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard.MonitoringFragment

class MainMonitoringTabAdapter(
    private val context: Context,
    manager: FragmentManager
) : FragmentPagerAdapter(manager) {

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> {
                "UZCARD"
            }
            1 -> {
                "HUMO"
            }
            else -> ""
        }

    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position is attached yet, so
     * each call builds a new instance.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MonitoringFragment()
            }
            1 -> {
                HumMonitoring()
            }
            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return 2
    }
}
