/*
 * Shows a full-screen dialog with a toolbar and month tabs backed by a ViewPager, one page per
 * month for twelve months ending with the current one. onCreateView inflates the layout and styles
 * the dialog window. onViewCreated then builds the month titles, passes them to PagerAdapter and
 * links the tabs and pager in both directions. The binding field is set in onCreateView, so it
 * exists before setupViewPager and the tab listener use it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history.chart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import java.text.SimpleDateFormat
import java.util.Calendar

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentChartsBinding
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont

class ChartsFragment : DialogFragment() {

    lateinit var binding: FragmentChartsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment applies it only when the dialog is
        // created afterwards.
        setStyle(STYLE_NORMAL, R.style.DialogAnimationFromBottom2)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChartsBinding.inflate(inflater, container, false)

        binding.toolbar.changeToolbarFont()
        if (dialog != null) {
            if (dialog!!.window != null) {
                // The transparent window background lets the layout's own background show, and
                // dropping the title bar leaves the toolbar as the only header.
                dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewpager = binding.viewpager
        setupViewPager(viewpager)

        onPageListenerTablayout()
    }

    private fun onPageListenerTablayout() {
        // Pager swipes move the tab indicator. setupWithViewPager later makes tab taps move the
        // pager.
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.idtab))

        binding.idtab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                binding.run {
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun setupViewPager(viewpager: ViewPager) {
        val titles: MutableList<String> = mutableListOf()
        val calendar = Calendar.getInstance()
        for (i in 0..11) {
            // MMMM in the default locale gives the full month name.
            val month = SimpleDateFormat("MMMM")
            // First day, so months shorter than today's date do not roll over.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, i)
            val monthNames = month.format(calendar.time)
            titles.add(monthNames)
        }

        val month = Calendar.getInstance()
        val currentMonth = month.get(Calendar.MONTH)

        val finalTitles: ArrayList<String> = arrayListOf()


        // Months up to the current one are appended; the later ones (last year's) are put in
        // front in their order, so the 12 titles end with the current month.
        for (i in titles.indices) {
            // With March as the current month (currentMonth 2), Jan, Feb and Mar are appended. Apr
            // is then inserted at 0, May at 1, and so on up to Dec at 8, giving Apr…Dec, Jan, Feb,
            // Mar.
            if (i <= currentMonth) finalTitles.add(titles[i])
            else finalTitles.add(i - currentMonth - 1, titles[i])
        }
        val viewPagerAdapter = PagerAdapter(
            childFragmentManager,
            finalTitles
        )
        viewpager.adapter = viewPagerAdapter
        // Index 12 is one past the last page. ViewPager clamps it to 11, so the dialog opens on
        // the current month.
        viewpager.currentItem = finalTitles.size
        // Tabs are created from the adapter's page titles and follow the pager's selection.
        binding.idtab.setupWithViewPager(viewpager)
    }
}
