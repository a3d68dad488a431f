/*
 * Shows the UZCARD card-monitoring screen, with an income tab and an outcome tab whose headers
 * display totals observed from MonitoringVM. onCreateView reads the navigation arguments and gets
 * the activity-scoped view model. onViewCreated then attaches the presenter and fills the repo
 * with card numbers and a yyyyMMdd date range before asking vm.loadPage to fetch through
 * BaseManager. Results come back in responseMessage, which passes each page's content to the repo
 * and keeps requesting pages until the response is marked last. The companion fields hold the
 * chosen dates and a list shared by every instance.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.uzcard

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import io.paperdb.Paper

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.MonitoringResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentMonitoringBinding
import uz.universalbank.universalmobileuz.databinding.TabMonitoringBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.MonitoringTabAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringPresenter
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringVM
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

class MonitoringFragment : BaseFragment(), View.OnClickListener, BaseInterface, MvpView {

    /**
     * Activity-shared view model whose uzcards list supplies the card numbers and card types used
     * to build the request.
     */
    private val vmCards: HomeVM by sharedViewModel()
    private val manager: BaseManager by inject()

    lateinit var binding: FragmentMonitoringBinding
    /**
     * Incremented each time responseMessage requests a follow-up page.
     */
    var count = 0
    var fromCard = false
    /**
     * Number of cards typed "GL"; onResume shows the type switch only when this is non-zero.
     */
    private var humCount = 0

    private lateinit var vm: MonitoringVM
    private lateinit var presenter: MonitoringPresenter<MvpView>
    private lateinit var tabAdapter: MonitoringTabAdapter

    /**
     * Custom tab header views, inflated in initTabs; the total observers in initViews write into
     * their total fields.
     */
    private lateinit var tab1: TabMonitoringBinding
    private lateinit var tab2: TabMonitoringBinding
    private var cardNumber: String = ""
    var type: String = ""

    /**
     * Companion values are static, so they outlive this fragment and are shared by all of its
     * instances; the date fields receive the 15-day window computed in initViews.
     */
    companion object {
        var date_begin: Date? = null
        var date_end: Date? = null
        var list: ArrayList<NewMonitoringItem> = arrayListOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMonitoringBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()
        initTabs(inflater)
        setOnClickListeners()
        setHasOptionsMenu(true)
        initToolbar(this, binding.toolbar)
        // Scoped to the activity, so the repo's cards, dates and page survive this fragment and
        // are shared with other fragments that request MonitoringVM from the same activity.
        vm = ViewModelProvider(requireActivity())[MonitoringVM::class.java]

        // The repo is cleared only when navigation arguments exist; opening without arguments
        // keeps whatever state the shared view model already held.
        arguments?.let { navBundle ->
            vm.clearAll()
            cardNumber = navBundle.getString("cardNumber", "")
            fromCard = navBundle.getBoolean("fromCard", false)
            type = navBundle.getString("type", "")
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMvp()
        initViews()
    }

    private fun initViews() {

        binding.monitoringType.text = "Monitoring(UZCARD)"

        // This pass over the cards mainly fills humCount: both branches below reset card_number
        // before loading.
        for (i in vmCards.uzcards.value.orEmpty()) {
            if (i.cardType == "SV") {
                vm.repo.card_number.add(i.cardNumber)
            } else if (i.cardType == "GL") {
                humCount++
            }
        }

        binding.progressLayout.visibility = View.VISIBLE

        // A positive total is turned into a plain decimal string, formatted by App.formatMoney and
        // prefixed with "+" (for example 1500 becomes "1500" before formatting); zero or below
        // shows "0", and null is ignored.
        vm.totalIncome.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it > 0) {
                    var money = BigDecimal(it).toString()
                    tab1.total.text =
                        "+ ${App.formatMoney(money)} ${getString(R.string.currency_sum)}"
                    tab1.total.typeface =
                        Typeface.createFromAsset(App.getContext().assets, "fonts/google_bold_2.ttf")
                } else {
                    tab1.total.text = "0"
                    tab1.total.typeface =
                        Typeface.createFromAsset(App.getContext().assets, "fonts/google_bold_2.ttf")
                }
            }
        })
        // Mirrors the income observer for the outcome tab, using a "-" prefix.
        vm.totalOutcome.observe(viewLifecycleOwner, {
            if (it != null) {
                if (it > 0) {
                    var money = BigDecimal(it).toString()
                    tab2.total.text =
                        "- ${App.formatMoney(money)} ${getString(R.string.currency_sum)}"
                    tab2.total.typeface =
                        Typeface.createFromAsset(App.getContext().assets, "fonts/google_bold_2.ttf")
                } else {
                    tab2.total.text = "0"
                    tab2.total.typeface =
                        Typeface.createFromAsset(App.getContext().assets, "fonts/google_bold_2.ttf")
                }
            }
        })

        // A non-empty cardNumber argument limits monitoring to that single card.
        if (cardNumber != "") {

            // When not opened from a card, the range is the start and end values read from Paper
            // storage; otherwise it is the last 15 days up to now.
            if (!fromCard) {
                vm.repo.start_date = Paper.book().read("start")
                vm.repo.end_date = Paper.book().read("end")
            } else {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -15)
                val date_before = calendar.time
                val today = Calendar.getInstance().time
                val df = SimpleDateFormat("yyyyMMdd")

                val begin_date = df.format(date_before)
                date_begin = date_before
                date_end = today
                val end_date = df.format(today)

                vm.repo.start_date = begin_date
                vm.repo.end_date = end_date
            }
            // Replaces the list so only the passed card is queried.
            vm.repo.card_number = arrayListOf()
            vm.repo.card_number.add(cardNumber)
            vm.loadPage(manager)
            requireView().findViewById<ConstraintLayout>(R.id.progress_layout).visibility =
                View.VISIBLE

        } else {

            // Without a card argument, every "SV" card is queried over the last 15 days, with the
            // same date formatting as the single-card case.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -15)
            val date_before = calendar.time
            val today = Calendar.getInstance().time
            val df = SimpleDateFormat("yyyyMMdd")

            val begin_date = df.format(date_before)
            date_begin = date_before
            date_end = today
            val end_date = df.format(today)

            // Clears once per card, so an empty or null card list leaves the previous numbers in
            // place.
            vmCards.uzcards.value?.forEach {
                vm.repo.card_number.clear()
            }
            vmCards.uzcards.value?.forEach {
                if (it.cardType == "SV") vm.repo.card_number.add(it.cardNumber)
            }
            vm.repo.start_date = begin_date
            vm.repo.end_date = end_date

            vm.loadPage(manager)

        }
    }

    override fun onResume() {
        super.onResume()

        // Recomputed on every resume from the humCount gathered in initViews.
        if (humCount == 0) {
            binding.type.visibility = View.GONE
        } else {
            binding.type.visibility = View.VISIBLE
        }

        // Any type except empty or "negative" opens the income tab with the positive indicator
        // color; otherwise the outcome tab opens. Changing currentItem fires onPageSelected, which
        // reloads.
        if (type != "" && type != "negative") {
            binding.pagerHeader.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.positive_color
                )
            )
            binding.pager.currentItem = 0
        } else {
            binding.pagerHeader.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAccent
                )
            )
            binding.pager.currentItem = 1
        }
    }

    private fun initMvp() {
        presenter = MonitoringPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    private fun initTabs(inflater: LayoutInflater) {
        // Uses childFragmentManager so the tab pages belong to this fragment.
        tabAdapter = MonitoringTabAdapter(requireContext(), childFragmentManager)
        binding.pager.adapter = tabAdapter
        binding.pagerHeader.setupWithViewPager(binding.pager)

        tab1 = TabMonitoringBinding.inflate(inflater)
        tab2 = TabMonitoringBinding.inflate(inflater)

        tab1.title.text = requireContext().getString(R.string.monitoring_tab_1)
        tab1.total.setTextColor(ContextCompat.getColor(requireContext(), R.color.positive_color))
        tab2.title.text = requireContext().getString(R.string.monitoring_tab_2)
        tab2.total.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_color))

        // Custom views are set after setupWithViewPager because that call creates the tabs from
        // the adapter; getTabAt returns null if the adapter has fewer pages.
        binding.pagerHeader.getTabAt(0)?.customView = tab1.root
        binding.pagerHeader.getTabAt(1)?.customView = tab2.root

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Every page change, whether by swipe, tab tap or onResume, advances the repo page and
            // starts another load with the progress overlay shown.
            override fun onPageSelected(position: Int) {
                vm.repo.incrementPage()
                requireView().findViewById<ConstraintLayout>(R.id.progress_layout).visibility =
                    View.VISIBLE
                vm.loadPage(manager)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.pagerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab taps drive the pager. Index 0 uses the positive color and index 1 the accent
                // color, matching onResume.
                binding.pager.currentItem = tab.position
                if (tab.position == 0) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.positive_color
                        )
                    )
                } else if (tab.position == 1) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    )
                }
            }
        })
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {

            R.id.calculator -> {
                // Pops this screen before opening the filter, passing the current range and type
                // "uzcard", so going back does not return here.
                findNavController().popBackStack()
                val navBundle = Bundle()
                navBundle.putString("start", vm.repo.start_date)
                navBundle.putString("end", vm.repo.end_date)
                navBundle.putString("type", "uzcard")
                gotoWithTransition(
                    this@MonitoringFragment,
                    R.id.fragmentMonitoringFilter,
                    navBundle
                )
            }

            // Pops this screen and switches to the HUMO monitoring destination.
            R.id.humo -> {
                findNavController().popBackStack()
                gotoWithTransition(
                    this@MonitoringFragment,
                    R.id.humoMonitoring
                )
            }

        }
    }

    private fun setOnClickListeners() {
        binding.calculator.setOnClickListener(this)
        binding.humo.setOnClickListener(this)
    }

    /**
     * Only GET_SV_GATE_HISTORIES is handled; other response types are ignored. The result is cast
     * to MonitoringResponse, so any other payload type for this response would throw.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_SV_GATE_HISTORIES -> {
                binding.progressLayout.visibility = View.GONE
                val tempList = (pipeLineResponse.result as MonitoringResponse)
                // getMonitoringList runs in GlobalScope, so it is not cancelled with the view and
                // can still be running when the next page request is sent.
                GlobalScope.launch {
                    vm.repo.getMonitoringList(tempList.content)
                }
                // last is compared as text: any value other than "true", including null, requests
                // the next page, so paging continues until the server marks a page as last.
                if (tempList.last != "true") {
                    vm.incrementPage()
                    vm.loadPage(manager)
                    count++
                }
            }
            else -> {}
        }
    }

    /**
     * Hides the bottom navigation and locks the drawer each time the screen starts.
     */
    override fun onStart() {
        hideBottomNav(this)
        lockDrawer()
        super.onStart()
    }

    /**
     * Reverses the drawer lock from onStart and detaches the presenter attached in initMvp.
     */
    override fun onDestroyView() {
        unlockDrawer()
        presenter.onDetach()
        super.onDestroyView()
    }
}
