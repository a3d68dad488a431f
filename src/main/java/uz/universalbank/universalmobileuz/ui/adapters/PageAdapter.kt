/*
 * Holds pager fragments in the order addFragment receives them. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment

class PageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val mFragmentList= arrayListOf<BaseFragment>()

    fun addFragment(fragment: BaseFragment) {
        mFragmentList.add(fragment)
    }

    override fun getItem(position: Int): BaseFragment = mFragmentList[position]

    /**
     * Returns the backing list itself, so changes made through it alter the pages.
     */
    fun getFragmentsList(): ArrayList<BaseFragment> = mFragmentList

    override fun getCount(): Int = mFragmentList.size

    fun clear() {
        mFragmentList.clear()
    }
}
