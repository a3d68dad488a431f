/*
 * Feeds a ViewPager2 with fragments from a list given at construction. The page count is the list
 * size, and page n shows the fragment at index n.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment

class DepositsTabAdapter(
    fragmentActivity: FragmentActivity,
    private val list: ArrayList<BaseFragment>
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = list.size

    override fun createFragment(position: Int) = list[position]
}
