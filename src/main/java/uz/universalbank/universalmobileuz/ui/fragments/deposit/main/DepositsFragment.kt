/*
 * Hosts a two-tab pager: the first tab lists deposit products and the second lists the user's own
 * deposits, with tab titles from string resources. The calculator button opens the deposit
 * calculator screen. `binding` is nullable: onCreateView fills it, onViewCreated builds the tabs
 * from it, and onDestroyView clears it. `pos` follows the selected tab through a page-change
 * callback.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentDepositBinding
import uz.universalbank.universalmobileuz.ui.adapters.DepositsTabAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.deposit.list.AllDepositsFragment
import uz.universalbank.universalmobileuz.ui.fragments.deposit.my_deposits.MyDepositsFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class DepositsFragment : BaseFragment(), View.OnClickListener {

    /* ------------------------------------------Global variables------------------------------------------------------ */

    private var binding: FragmentDepositBinding? = null

    // title
    private val titleList = mutableListOf<String>()

    // fragment
    private lateinit var fragments: ArrayList<BaseFragment>

    // presenter
    private var presenter: DepositsPresenter<MvpView>? = null

    /**
     * Holds the selected page: 0 is the deposit list and 1 is the user's deposits, as set in
     * initTabs.
     */
    private var pos: Int = 0

    /* ----------------------------------------fragment Create (CallBack Methods)---------------------------------------------- */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layout inflater
        binding = FragmentDepositBinding.inflate(inflater, container, false)

        // toolbar
        binding?.toolbar?.let { changeToolbarFont(it) }

        // set click listener
        setOnClickListeners()

        // has menu
        setHasOptionsMenu(true)

        return binding?.root
    }

    /* ----------------------------------------Main(CallBack Methods)---------------------------------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fragment list
        initTabs()
    }

    /**
     * Builds a list of two pages: AllDepositsFragment at position 0, then MyDepositsFragment
     * appended at 1. The titles follow the same order, so position 0 is labelled tab_info_deposit
     * and position 1 tab_my_deposits.
     */
    private fun initTabs() {
        fragments = arrayListOf(
            AllDepositsFragment(),
        )
        titleList.add(requireContext().getString(R.string.tab_info_deposit))
        titleList.add(requireContext().getString(R.string.tab_my_deposits))
        fragments.add(MyDepositsFragment())
        binding!!.pager.adapter = DepositsTabAdapter(requireActivity(), fragments)

        // tabLayout
        TabLayoutMediator(binding!!.pagerHeader, binding!!.pager) { tab, position -> tab.text = titleList[position] }.attach()

        binding!!.pager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(curentPage: Int) {
                super.onPageSelected(curentPage)
                // Runs on every page change, including swipes, so `pos` always tracks the page
                // currently shown.
                pos = curentPage
            }

        })
    }

    override fun onStart() {
        super.onStart()
        // Hides any keyboard left open from a previous screen each time this fragment starts.
        hideSoftKeyboard()

        // init toolbar title
        initToolbarWithArrow(binding?.toolbar)
    }

    /* ----------------------------------------OnClick(Triggers)---------------------------------------------- */

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.calculator -> {
                this.gotoWithTransition(R.id.depositGeneralCalculator)
            }
        }
    }

    /* ----------------------------------------Private functions---------------------------------------------- */

    // on view destroyed
    override fun onDestroyView() {
        super.onDestroyView()

        // detach presenter
        presenter?.onDetach()

        // Clearing the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment instance lives on.
        binding = null
    }

    // set click listener
    fun setOnClickListeners() {
        binding?.calculator?.setOnClickListener(this)
    }

    override fun navigateTo(fragmentId: Int) {
        // Navigates without a bundle, so the target screen gets no arguments from here.
        goto(fragmentId)
    }

}
