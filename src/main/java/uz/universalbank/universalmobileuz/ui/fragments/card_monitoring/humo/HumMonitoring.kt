/*
 * Shows a HUMO card's transactions in two tabs, one with the incoming total and one with the
 * outgoing total. onCreateView builds the layout and tab headers, then subscribes to one of two
 * view-model LiveData streams; a non-empty "cardNumber" argument picks the filtered stream.
 * onViewCreated fills the repository's card list, date range and page, then asks the view model to
 * load. Presenter results arrive in responseMessage, which posts them into the stream being
 * observed. The observer removes duplicates, marks credits and recomputes both totals in initData.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import io.paperdb.Paper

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
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentMonitoringBinding
import uz.universalbank.universalmobileuz.databinding.TabMonitoringBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.HumoMonitoringTabAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringPresenter
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringVM
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoResult
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.HumoTransaction
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

/**
 * Implements BaseInterface and MvpView so the presenter, attached in initMvp, can hand results
 * back through responseMessage.
 */
class HumMonitoring : BaseFragment(), View.OnClickListener, BaseInterface, MvpView {

    /**
     * Shared with the activity; its uzcards list supplies the numbers of the GL cards.
     */
    private val vmCards: HomeVM by sharedViewModel()
    /**
     * Set in onCreateView from the activity's store, so it must not be read before then; the same
     * instance is shared with other fragments of that activity.
     */
    private lateinit var vm: MonitoringVM
    private val manager: BaseManager by inject()

    var count = 0
    private lateinit var tabAdapter: HumoMonitoringTabAdapter

    lateinit var binding: FragmentMonitoringBinding
    private lateinit var tab1: TabMonitoringBinding
    private lateinit var tab2: TabMonitoringBinding
    /**
     * Running totals, reset to zero at the start of each initData call; amount holds only the most
     * recent transaction's value.
     */
    private var creditAmount = 0L
    private var debitAmount = 0L
    private var amount = 0L
    /**
     * cardNumber ends as the last GL card from vmCards, while cardNumberB comes from the arguments
     * and, when non-empty, switches the screen to filtered mode.
     */
    private var cardNumber = ""
    private var cardNumberB = ""
    /**
     * When true, filtered mode uses the last three months instead of the stored range.
     */
    var fromCard = false

    private var wholeList = arrayListOf<HumoTransaction>()
    private lateinit var presenter: MonitoringPresenter<MvpView>

    /**
     * Builds the presenter with the injected manager and registers this fragment both as its view
     * and as the receiver of responses.
     */
    private fun initMvp() {
        presenter = MonitoringPresenter<MvpView>(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    // Transaction types counted as incoming (credit)
    private val credits = arrayOf("206", "227","110","226","208","225")
    val df = SimpleDateFormat("yyyyMMdd")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonitoringBinding.inflate(inflater, container, false)
        changeToolbarFont(binding.toolbar)
        initTabs(inflater)
        setOnClickListeners(this)
        vm = ViewModelProviders.of(requireActivity()).get(MonitoringVM::class.java)

        creditAmount = 0L
        debitAmount = 0L

        // Without arguments the defaults stay: cardNumberB and type are "", so the unfiltered
        // stream is observed and onResume selects tab 1.
        arguments?.let {
            cardNumberB = it.getString("cardNumber","")
            fromCard = it.getBoolean("fromCard")
            type = it.getString("type","")

        }
        // Only one of the two streams is observed per view, chosen once here.
        if (cardNumberB == "") {
            vm.humMonitoringList.observe(viewLifecycleOwner, {
                // Duplicates are dropped by contains, so HumoTransaction equality decides them;
                // the first occurrence keeps its place.
                wholeList = arrayListOf()
                it.forEach { item ->
                    if (!wholeList.contains(item))
                        wholeList.add(item)

                }
                // The credit flag is recomputed for every element; any TRAN_TYPE not in credits,
                // null included, counts as a debit.
                for (i in wholeList.indices) {
                    wholeList[i].credit = credits.contains(wholeList[i].TRAN_TYPE)
                }
                // An empty emission resets both tab totals to zero.
                initData(wholeList)
            })
        } else {
            // Same processing as above, applied to the filtered stream.
            vm.repo.filteredHumo.observe(viewLifecycleOwner, {
                wholeList = arrayListOf()
                it.forEach { item ->
                    if (!wholeList.contains(item))
                        wholeList.add(item)
                }
                for (i in wholeList.indices) {
                    wholeList[i].credit = credits.contains(wholeList[i].TRAN_TYPE)
                }
                initData(wholeList)
            })
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMvp()
        setHasOptionsMenu(true)
        initToolbar(binding.toolbar)

        binding.humo.setImageResource(R.drawable.uzcard_new)
        binding.monitoringType.text = "Monitoring(HUMO)"
        // Every card with cardType "GL" is appended to repo.card_number, and cardNumber keeps the
        // last one; if uzcards has no value, nothing is added and cardNumber stays "".
        vmCards.uzcards.value?.let {
            it.forEach { card ->

                if (card.cardType == "GL") {
                    vm.repo.card_number.add(card.cardNumber)
                    cardNumber = card.cardNumber
                }
            }
        }
        // Filtered mode replaces the card list with the passed card only, restarts at page 0 and
        // sets vm.filtered so responseMessage routes the result to filteredHumo.
        if (cardNumberB != "") {
            creditAmount = 0L
            debitAmount = 0L
            // The filtered range comes from the "start_h" and "end_h" entries stored in Paper;
            // opened from a card, it is the last three months up to now.
            if (fromCard) {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -3)
                date_begin = calendar.time
                date_end = Calendar.getInstance().time
            } else {
                date_begin = Paper.book().read("start_h")
                date_end = Paper.book().read("end_h")
            }
            vm.repo.card_number = arrayListOf()
            vm.repo.card_number.add(cardNumberB)
            vm.repo.page = 0
            vm.filtered = true
            vm.loadPage(manager)
            binding.progressLayout.visibility = View.VISIBLE

        } else {
            // Loads only when isUpdate is set and clears it afterwards; otherwise the observer
            // gets the last value humMonitoringList already holds.
            if (vm.isUpdate) {
                // Replaces the GL cards added above with just the last one.
                vm.repo.card_number = arrayListOf()
                vm.repo.card_number.add(cardNumber)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -3)
                val startDate = calendar.time
                val endDate = Calendar.getInstance().time
                date_begin = startDate
                date_end = endDate
                vm.loadPage(manager)
                vm.isUpdate = false
                binding.progressLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Totals start at zero so that repeated emissions replace the figures instead of adding to
     * them.
     */
    private fun initData(humTransactions: ArrayList<HumoTransaction>) {
        creditAmount = 0L
        debitAmount = 0L

        for (trTransaction: HumoTransaction in humTransactions) {
            if (trTransaction.AMOUNT_NET != null){
                if (trTransaction.AMOUNT_NET!!.length > 0) {
                    // AMOUNT_NET is a digit string in hundredths, so "150000" adds 1500 to a
                    // total. Empty strings are skipped and never counted. A non-numeric string
                    // makes toLong throw.
                    amount = trTransaction.AMOUNT_NET!!.toLong() / 100
                    // Integer division drops the remainder, so "150099" also gives 1500; the
                    // credit flag then decides which total receives it.
                    if (trTransaction.credit) {
                        creditAmount += amount
                    } else {
                        debitAmount += amount
                    }
                }
            }

        }

        // Both fonts are loaded from assets again on every call, using the application context.
        tab1.total.typeface = Typeface.createFromAsset(
            App.context.assets,
            "fonts/google_bold_2.ttf"
        )
        tab2.total.typeface = Typeface.createFromAsset(
            App.context.assets,
            "fonts/google_bold_2.ttf"
        )

        // Tab 1 shows the credit total with "+" and tab 2 the debit total with "-", each followed
        // by the currency string.
        tab1.total.text =
            "+ " + FormatUtil.formatAmount(
                creditAmount.toString()
            ) + " " + resources.getString(R.string.currency_sum)
        tab2.total.text = "- " + FormatUtil.formatAmount(
            debitAmount.toString()
        ) + " " + resources.getString(R.string.currency_sum)
    }

    /**
     * Taken from the "type" argument and only read in onResume.
     */
    var type = ""
    override fun onResume() {
        super.onResume()
        // For example, a type of "positive" selects tab 0 with the positive indicator color, while
        // "" or "negative" selects tab 1 with the accent color.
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

    /**
     * Called in onCreateView before the observers are registered, so tab1 and tab2 exist when
     * initData first writes to them.
     */
    private fun initTabs(inflater: LayoutInflater) {
        tabAdapter = HumoMonitoringTabAdapter(requireContext(), childFragmentManager)
        binding.pager.adapter = tabAdapter
        binding.pagerHeader.setupWithViewPager(binding.pager)

        tab1 = TabMonitoringBinding.inflate(inflater)
        tab2 = TabMonitoringBinding.inflate(inflater)
        tab1.title.text = requireContext().getString(R.string.monitoring_tab_1)
        tab1.total.setTextColor(ContextCompat.getColor(requireContext(), R.color.positive_color))
        tab2.title.text = requireContext().getString(R.string.monitoring_tab_2)
        tab2.total.setTextColor(ContextCompat.getColor(requireContext(), R.color.negative_color))

        // Set after setupWithViewPager, which creates the tabs from the adapter; getTabAt returns
        // null if the adapter has fewer pages, and that header is then left unset.
        binding.pagerHeader.getTabAt(0)?.customView = tab1.root
        binding.pagerHeader.getTabAt(1)?.customView = tab2.root


        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Moves the pager to the chosen tab and uses the same indicator colors as onResume.
        binding.pagerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.pager.currentItem = tab.position
                if (tab.position == 0) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.positive_color
                        )
                    )
                } else if (tab.position == 1) {
                    binding.pagerHeader.setSelectedTabIndicatorColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorAccent
                        )
                    )
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    companion object {
        /**
         * Companion fields are shared by all instances and outlive any single view; onViewCreated
         * assigns the date range before each load.
         */
        var date_begin: Date? = null
        var date_end: Date? = null
        /**
         * responseMessage appends every response's transactions here, and nothing in this class
         * clears it.
         */
        var list = arrayListOf<HumoTransaction>()

        /**
         * Routes both icons to this fragment's onClick.
         */
        private fun setOnClickListeners(humoMonitoring: HumMonitoring) {
            humoMonitoring.binding.calculator.setOnClickListener(humoMonitoring)
            humoMonitoring.binding.humo.setOnClickListener(humoMonitoring)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the filter screen with type "humo" and the repository's current start and end
            // date strings.
            R.id.calculator -> {
                val bundle = Bundle()
                bundle.putString("type", "humo")
                bundle.putString("start", vm.repo.start_date)
                bundle.putString("end", vm.repo.end_date)
                gotoWithTransition(R.id.fragmentMonitoringFilter, bundle)
            }
            R.id.humo -> {

                // Pops this screen first so it is not left beneath the monitoring screen being
                // opened.
                findNavController().popBackStack()
                gotoWithTransition(R.id.monitoringFragment2)

            }
        }
    }

    /**
     * Only GET_HUMO_MONITORING is handled; the cast throws ClassCastException if the result is not
     * a HumoResult.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {

        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_HUMO_MONITORING -> {


                binding.progressLayout.visibility = View.GONE
                val response = pipeLineResponse.result as HumoResult
                list.addAll(response.transactions)

                // postValue is used from this background coroutine, and observers receive the
                // value on the main thread. vm.filtered is cleared after the first filtered
                // response, so later responses go to humMonitoringList.
                GlobalScope.launch {
                    if (vm.filtered) {
                        vm.repo.filteredHumo.postValue(response.transactions)
                        vm.filtered = false
                    } else {
                        vm.humMonitoringList.postValue(response.transactions)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Hides the bottom navigation and locks the drawer while this screen is visible; onDestroyView
     * unlocks the drawer again.
     */
    override fun onStart() {
        hideBottomNav()
        lockDrawer()
        super.onStart()
    }

    override fun onDestroyView() {
        unlockDrawer()
        // Detaches the presenter together with the view, after which its responses no longer reach
        // this fragment.
        presenter.onDetach()
        super.onDestroyView()
    }
}
