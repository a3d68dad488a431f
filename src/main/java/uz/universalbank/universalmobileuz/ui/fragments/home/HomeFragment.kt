/*
 * Builds the bank's home screen. The screen has a pager of card balance pages, quick operation
 * tiles, saved payment templates, currency rates, deposit offers and recent card transfers, and
 * most lists show skeleton placeholders while they load. Every presenter reply lands in
 * responseMessage, which stores the data in two activity-scoped view models; the fragment observes
 * their LiveData to refill its adapters, so loaded data is reused when the view is recreated. On
 * first load the requests form a chain: deposits, then templates, then course rates, then transfer
 * history, each started from the previous reply and skipped when the view model already holds that
 * data. A swipe refresh sends them all at once.
 */
package uz.universalbank.universalmobileuz.ui.fragments.home

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.ethanhua.skeleton.SkeletonScreen
import com.google.gson.Gson
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.base.models.CourseItemHeader
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.base.models.DepositResponse
import uz.universalbank.universalmobileuz.base.models.HomeOperation
import uz.universalbank.universalmobileuz.base.models.P2PHistoryResponse
import uz.universalbank.universalmobileuz.base.models.P2PItem
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.base.models.TemplateDataResponse
import uz.universalbank.universalmobileuz.base.models.TemplateResponse
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentHomeBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.HistoryTransactionAdapters
import uz.universalbank.universalmobileuz.ui.adapters.HomeDepositsAdapters
import uz.universalbank.universalmobileuz.ui.adapters.HomeOperationsAdapters
import uz.universalbank.universalmobileuz.ui.adapters.HomeRatesAdapters
import uz.universalbank.universalmobileuz.ui.adapters.PageAdapter
import uz.universalbank.universalmobileuz.ui.adapters.SavedPaymentsAdapter1
import uz.universalbank.universalmobileuz.ui.adapters.SavedPaymentsAdapter2
import uz.universalbank.universalmobileuz.ui.dialogs.RateAppDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.deposit.main.DepositsVM
import uz.universalbank.universalmobileuz.ui.fragments.transactionhistory.HistoryTrMvpView
import uz.universalbank.universalmobileuz.ui.fragments.transactionhistory.HistoryTrPresenter
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.goto__2
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.showBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.showSkeleton
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

/**
 * Serves as click listener, presenter view, reply handler and refresh listener at once, so view
 * clicks, presenter replies and swipe gestures all reach the same instance.
 */
class HomeFragment : BaseFragment(),
    View.OnClickListener,
    BaseInterface,
    HistoryTrMvpView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned first in onCreateView; every init method reads it, so they must run after that
     * assignment.
     */
    private lateinit var binding: FragmentHomeBinding
    private var balanceAdapter: PageAdapter? = null
    private lateinit var savedPaymentsAdapter1: SavedPaymentsAdapter1
    private lateinit var savedPaymentsAdapter2: SavedPaymentsAdapter2
    private lateinit var historyTransactionAdapters: HistoryTransactionAdapters
    private lateinit var appRateDialog: RateAppDialog
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var homeRatesAdapters: HomeRatesAdapters
    /**
     * The three skeletons stay null until a loading path shows them, and hide is called through
     * safe calls, so a reply that comes with no skeleton shown changes nothing.
     */
    private var skeletonTransfers: SkeletonScreen? = null
    private var skeletonSavedPayments: SkeletonScreen? = null
    private var skeletonDeposit: SkeletonScreen? = null
    // id of the pending sub protocol request, 305 = course list
    private var subProtocolId = 0
    private lateinit var homeDepositsAdapters: HomeDepositsAdapters
    /**
     * Holds the rates currently submitted to the rates adapter; updateRates clears and refills
     * this same list.
     */
    private val courses = ArrayList<CourseItem>()
    /**
     * Both view models are shared with the activity, so flags such as hasData and
     * savedPaymentUpdate outlive this view and stop repeat requests when the user returns to home.
     */
    private val depositsViewModel by sharedViewModel<DepositsVM>()
    private val homeViewModel by sharedViewModel<HomeVM>()
    private lateinit var presenter: HistoryTrPresenter<HistoryTrMvpView>
    private lateinit var contactAdapter: ConcatAdapter
    /**
     * Injected manager that initMvp hands to the presenter.
     */
    private val manager: BaseManager by inject()
    /**
     * Payment service for the tapped template, looked up from the local database in onClick and
     * serialized to JSON when the template details reply arrives.
     */
    private var service: PaymentService = PaymentService()
    /**
     * All ten fields are empty; it is put once into savedPayments so the second saved payments
     * adapter has a single entry to show.
     */
    var emptyTemplate =
        Template("", "", "", "", "", "", "", "", "", "")
    var savedPayments: ArrayList<Template> = arrayListOf()

    /**
     * Contract id of the last tapped template; onClick writes it, and the GET_PAYMENT_TEMPLATE
     * reply reads it to choose where to navigate.
     */
    private var contractId: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentHomeBinding.inflate(inflater, container, false).also {
        binding = it
        HomeActivity.setPinShowing(true)
        initToggle()
        initList()
        initSavedPayments()
        initTransfersList()
        initMvp()
        initHomeOperations()
        initCurrencyRates()
        initDeposits()
        hideSoftKeyboard()
        setOnClickListener()
        sendRequest()
        cardTypeObserve()
        shimmerItemSavedPayment()
    }.root

    private fun shimmerItemSavedPayment() {
        // Shows the placeholder only while the view model has no saved payments; once they are
        // loaded, the observer fills the list at once.
        if (!homeViewModel.savedPaymentUpdate) skeletonSavedPayments = binding.savedPayments.showSkeleton(
            contactAdapter, R.layout.shimmer_item_saved_payment
        )
    }

    private fun cardTypeObserve() {
        homeViewModel.xUsd.observe(viewLifecycleOwner) {
            // The card type switch is shown unless the value is exactly zero: null or 3 shows it,
            // 0 hides it.
            if (it == null || it != 0) {
                binding.cardTypes.visibility = View.VISIBLE
            } else {
                binding.cardTypes.visibility = View.GONE
            }
        }
    }

    private fun setOnClickListener() {
        binding.apply {
            error.setOnClickListener {
                throw RuntimeException("Hello crashlitics")
            }
            // Both links go through onClick, which maps their ids to navigation targets.
            allSavedPayments.setOnClickListener(this@HomeFragment)
            allTransactions.setOnClickListener(this@HomeFragment)
            swipeRefresh.setOnRefreshListener(this@HomeFragment)
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark),
                ContextCompat.getColor(requireContext(), R.color.red)
            )
        }
    }

    private fun sendRequest() {
        // When the activity reports that no request is needed, nothing is sent, and cards and
        // deposits come only from what the view models already hold.
        val request = HomeActivity.isRequest()
        if (request) presenter.getCards()
        // Deposits are fetched only when the shared view model has none; the skeleton shown here
        // is hidden by the depositTypes observer or by the GET_DEPOSIT_TYPES reply.
        if (!depositsViewModel.hasData && HomeActivity.isRequest()) {
            skeletonDeposit = binding.deposits.showSkeleton(
                homeDepositsAdapters, R.layout.shimmer_item_home_deposit
            )
            // The client id comes from the CardResponse stored under "client_info"; the cast
            // requires that entry to hold a CardResponse.
            presenter.getDeposits((Paper.book().read("client_info") as CardResponse).clientId.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences file for the rate dialog's "show_again" flag; the editor is kept for the
        // dialog's button clicks handled in onClick.
        sharedPreferences = requireContext().getSharedPreferences("apprater", Context.MODE_PRIVATE)
        editor = sharedPreferences.edit()
        checkRateAppDialog()
        observeFromViewModel()
    }

    private fun checkRateAppDialog() {
        // The flag is cleared before showing, so one raise of the flag offers the dialog once, not
        // on every view creation.
        if (homeViewModel.rateApp) {
            homeViewModel.rateApp = false
            showRateAppDialog()
        }
    }

    private fun observeFromViewModel() {
        // Inside run, savedPayments and courses resolve to the view model's LiveData, not to this
        // fragment's fields of the same names.
        homeViewModel.run {
            p2pHistories.observe(viewLifecycleOwner) {
                updateAdapters(it)
            }
            savedPayments.observe(viewLifecycleOwner) {
                updateSavedPaymentAdapters(it)
            }
            courses.observe(viewLifecycleOwner) {
                updateRates(it)
            }
        }
        // Hides the deposit skeleton here as well, because cached deposits can arrive through this
        // observer without any GET_DEPOSIT_TYPES reply.
        depositsViewModel.depositTypes.observe(viewLifecycleOwner) {
            skeletonDeposit?.hide()
            updateDeposits(it)
        }
    }

    private fun initMvp() {
        // A new presenter is created for each view and detached in onDestroyView; the base
        // interface set here is how replies reach responseMessage.
        presenter = HistoryTrPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    private fun showRateAppDialog() {
        appRateDialog = RateAppDialog(this)
        // Defaults to true, so the dialog keeps showing until rate_now stores false.
        val showAgain = sharedPreferences.getBoolean("show_again", true)
        if (showAgain) appRateDialog.show(childFragmentManager, "HomeFragment")
    }

    /**
     * Runs on every start, after the view exists, so the activity receives the toolbar from the
     * current binding.
     */
    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).initToggle(binding.toolbar)
        setHasOptionsMenu(true)
        showBottomNav()
    }

    /**
     * Handles clicks from this fragment's views, the rate dialog buttons and list items from
     * adapters given this fragment as listener; list items carry their data in the view tag.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.all_saved_payments -> {
                gotoWithTransition(R.id.templatesFragment)
            }
            R.id.all_transactions -> {
                gotoWithTransition(R.id.historyTransactionsFragment)
            }
            R.id.rate_now -> {
                // False is stored before the store is opened, so the dialog stays hidden even if
                // opening the store fails below.
                editor.putBoolean("show_again", false)
                editor.apply()
                val uri = Uri.parse("market://details?id=" + requireContext().packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    requireContext().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + requireContext().packageName)))
                }
                appRateDialog.dismiss()
            }
            R.id.remind_later -> {
                editor.putBoolean("show_again", true)
                editor.apply()
                appRateDialog.dismiss()
            }
            R.id.savedTemplate -> {
                // Template details are fetched only when App.needUpdate is neither 1 nor 2 and the
                // "HAS_PAYMENTS" key exists in Paper; otherwise the user goes to the payments
                // screen.
                if (App.needUpdate != 1 && App.needUpdate != 2 && Paper.book().read<Any>("HAS_PAYMENTS", null) != null) {
                    showProgress()
                    val template = v.tag as Template
                    contractId = template.contractId
                    // Templates with contract id "-7" skip the database lookup and go to the bank
                    // account transfer screen when their details arrive; all others use the
                    // looked-up service on the payment input screen.
                    if (template.contractId != "-7") {
                        service =
                            MobileDBHelper.getInstance(activity as Activity)
                                .getServiceByContract_id(template.contractId)
                    }
                    // The GET_PAYMENT_TEMPLATE reply hides the progress shown above.
                    presenter.getTempData(template.tempId)
                } else {
                    goto_(R.id.paymentsFragment)
                }
            }
            R.id.transfer -> {
                // A transfer row's tag holds its P2PItem, and the card number prefills the
                // transfer screen.
                val bundle = bundleOf("card_number" to (v.tag as P2PItem).cardNumber)
                gotoWithTransition(R.id.transferFragment, bundle)
            }
        }
    }

    private fun initToggle() {
        if (activity is HomeActivity) {
            (activity as HomeActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    private fun initTransfersList() {
        val requireContext = requireContext()
        historyTransactionAdapters = HistoryTransactionAdapters(requireContext, this, false)
        binding.transfersList.adapter = historyTransactionAdapters
        binding.transfersList.layoutManager =
            LinearLayoutManager(requireContext())
        // The same divider size is used as the item margin in both the transfers list and the
        // saved payments list.
        val dividerSize = context?.resources?.getDimension(R.dimen.divider_mini)?.toInt()!!
        binding.transfersList.addItemDecoration(MarginItemDecorator(dividerSize))
    }

    private fun initSavedPayments() {
        savedPaymentsAdapter2 = SavedPaymentsAdapter2()
        savedPaymentsAdapter1 =
            SavedPaymentsAdapter1(requireContext(), this)
        binding.savedPayments.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val dividerSize = context?.resources?.getDimension(R.dimen.divider_mini)?.toInt()!!
        binding.savedPayments.addItemDecoration(MarginItemDecorator(dividerSize))
        // Starts empty; updateSavedPaymentAdapters replaces it with one that joins both saved
        // payment adapters.
        contactAdapter = ConcatAdapter()
        binding.savedPayments.adapter = contactAdapter
    }

    private fun initList() {
        // The UZS page is always added; a USD page is added only when xUsd already holds a value
        // above zero, so the set of pages is fixed when the view is created.
        balanceAdapter = PageAdapter(childFragmentManager).apply {
            addFragment(UzsCardsFragment())
            if (homeViewModel.xUsd.value != null) {
                if (homeViewModel.xUsd.value!! > 0) {
                    addFragment(UsdCardsFragment())
                }
            }
        }
        // Keeps both balance pages attached while the user swipes between them.
        binding.mainVp.offscreenPageLimit = 2
        binding.mainVp.adapter = balanceAdapter
        binding.mainVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // A page change recolors the currency labels above the pager.
            override fun onPageSelected(position: Int) {
                updateVP(position)
            }
        })
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Each reply type updates a view model, and in the first-load chain it also starts the
        // next request, so the branches below depend on each other's order.
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.GET_P2P_HISTORY -> {
                skeletonTransfers?.hide()
                val result = pipeLineResponse.result as P2PHistoryResponse
                // A res of 0 means success; on any other value the list and hasData stay
                // unchanged, so a later course reply requests the history again.
                if (result.res == 0) {
                    homeViewModel.updateList(result.cardList)
                    homeViewModel.hasData = true
                }
            }
            DB_TYPES.GET_CARD_LIST -> {
                val cards = (pipeLineResponse.result as CardResponse).cardList
                homeViewModel.updateBalance(cards)
                homeViewModel.updateCards(cards)
                // Clearing shouldUpdate marks the card list as current.
                homeViewModel.shouldUpdate = false
            }
            DB_TYPES.GET_PAYMENT_TEMPLATE_LIST -> {
                val templateResponse: TemplateResponse = pipeLineResponse.result as TemplateResponse
                skeletonSavedPayments?.hide()
                // Course rates are requested only once per view model; subProtocolId is set so the
                // SUB_PROTOCOL branch treats the reply as a course list.
                if (!homeViewModel.hasCourses) {
                    val req = HashMap<String, String>()
                    req["sub_protocol"] = SubProtocol.GET_COURSE_LIST.toString()
                    presenter.getCourseRates(req)
                    subProtocolId = 305
                }
                if (templateResponse.result == 0) {
                    homeViewModel.updateSavedPayments(templateResponse.list)
                    homeViewModel.savedPaymentUpdate = true
                }
            }
            DB_TYPES.GET_PAYMENT_TEMPLATE -> {
                hideProgress()
                // On any non-zero result code only the progress is hidden, and no navigation
                // happens.
                if (pipeLineResponse.resultCode == "0") {
                    val name: TemplateDataResponse = pipeLineResponse.result as TemplateDataResponse
                    // The payment details reach the next screen through Paper under "temp_data"
                    // rather than through the bundle.
                    Paper.book().write("temp_data", name.payment_details)
                    if (contractId != "-7") {
                        goto__2(
                            R.id.paymentInputFragment1, bundleOf(
                                "payment_service" to Gson().toJson(service), "type" to "saved"
                            )
                        )
                    } else gotoWithTransition(R.id.transferBankAccountFragment,
                        bundleOf("OPERATION" to "template")
                    )
                }
            }
            DB_TYPES.SUB_PROTOCOL -> {
                // Replies for other sub protocol ids are ignored.
                if (subProtocolId == 305) {
                    homeViewModel.hasCourses = true
                    val new = pipeLineResponse.result as CourseItemHeader
                    homeViewModel.updateCourseList(new.courses)
                    homeViewModel.updatedDate = new.date_begin
                    updateRates(new.courses)
                    // Last step of the first-load chain: history is fetched only if no earlier
                    // history reply succeeded.
                    if (!homeViewModel.hasData) presenter.getP2pHistory()
                }
            }
            DB_TYPES.GET_DEPOSIT_TYPES -> {
                val result = pipeLineResponse.result as DepositResponse
                depositsViewModel.updateDepositTypes(result.deposits)
                updateDeposits(result.deposits)
                depositsViewModel.hasData = true
                // Only this branch stops the swipe refresh spinner, so a refresh ends when the
                // deposit reply arrives.
                binding.swipeRefresh.isRefreshing = false
                skeletonDeposit?.hide()
                // Starts the next step, the template list, with a saved payments skeleton and five
                // transfer placeholders, unless templates are already loaded.
                if (!homeViewModel.savedPaymentUpdate) {
                    skeletonSavedPayments = binding.savedPayments.showSkeleton(
                        contactAdapter, R.layout.shimmer_item_saved_payment
                    )
                    skeletonTransfers = binding.transfersList.showSkeleton(
                        historyTransactionAdapters, R.layout.shimmer_item_transfer, 5
                    )
                    presenter.getTemplateList()
                }
            }
            else -> {}
        }
    }

    private fun updateVP(pos: Int?) {
        // Position 0 highlights the UZS label and dims USD; any other position does the reverse.
        if (pos == null) return
        fun isFirst() {
            binding.tvUSD.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_color))
            binding.tvUZS.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))
        }

        fun isSecond() {
            binding.tvUSD.setTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue))
            binding.tvUZS.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint_color))
        }
        if (pos == 0) isFirst() else isSecond()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with onAttach in initMvp; each new view attaches a new presenter.
        presenter.onDetach()
    }

    private fun updateAdapters(p2pItem: List<P2PItem>) {
        // Submits the view model's transfer list as is.
        historyTransactionAdapters.submitList(p2pItem)
    }

    private fun updateSavedPaymentAdapters(temp: List<Template>) {
        // Both adapters and the ConcatAdapter are rebuilt on every update, so the add-click
        // callback below is set again each time.
        savedPaymentsAdapter2 = SavedPaymentsAdapter2()
        savedPaymentsAdapter1 =
            SavedPaymentsAdapter1(requireContext(), this)
        binding.savedPayments.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val dividerSize = context?.resources?.getDimension(R.dimen.divider_mini)?.toInt()!!
        // The decoration is added only when none exists, so repeated updates don't stack margins.
        if (binding.savedPayments.itemDecorationCount == 0) binding.savedPayments.addItemDecoration(MarginItemDecorator(dividerSize))
        // The placeholder is added only while the list is empty, so it stays a single entry across
        // updates.
        if (savedPayments.size == 0) savedPayments.add(emptyTemplate)
        savedPaymentsAdapter1.submitList(temp)
        savedPaymentsAdapter2.submitList(savedPayments)
        contactAdapter =
            ConcatAdapter(savedPaymentsAdapter1, savedPaymentsAdapter2)
        binding.savedPayments.adapter = contactAdapter
        // The second adapter's add click opens payments with type "add_template" and where "home".
        savedPaymentsAdapter2.itemAddCLick = {
            goto__2(
                R.id.action_action_home_to_action_payments,
                bundleOf("type" to "add_template", "where" to "home")
            )
        }
    }

    private fun updateRates(courseList: List<CourseItem>) {
        // The same list instance is cleared and refilled, then submitted.
        courses.clear()
        courses.addAll(courseList)
        homeRatesAdapters.submitList(courses)
    }

    private fun updateDeposits(depositList: List<Deposit>) {
        // The adapter takes a MutableList, so the incoming list is cast to one.
        homeDepositsAdapters.submitList(depositList as MutableList<Deposit>)
    }

    override fun onRefresh() {
        // Sends every request at once instead of using the chain; when savedPaymentUpdate is
        // false, the deposit reply can still request templates a second time.
        presenter.getCards()
        val clientInfo = (Paper.book().read("client_info") as CardResponse)
        presenter.getDeposits(clientInfo.clientId.toString())
        val req = HashMap<String, String>()
        req["sub_protocol"] = SubProtocol.GET_COURSE_LIST.toString()
        presenter.getCourseRates(req)
        // Set so the reply is handled as a course list, the same way as in the chained load.
        subProtocolId = 305
        presenter.getTemplateList()
        presenter.getP2pHistory()
    }

    private fun initHomeOperations() {
        // Each tile's number is matched in initHomeOperationAdapters against the value its click
        // callback receives, and that match picks the tile's action.
        val homeOperations = ArrayList<HomeOperation>()
        homeOperations.add(
            HomeOperation(
                100, R.drawable.ic_sort_2, getString(R.string.board_transfer)
            )
        )
        homeOperations.add(
            HomeOperation(200, R.drawable.ic_avtoplatej, getString(R.string.board_conversion))
        )
        homeOperations.add(HomeOperation(300, R.drawable.ic_qrcode, getString(R.string.qr_payment)))
        homeOperations.add(
            HomeOperation(400, R.drawable.ic_money_transfer, getString(R.string.money_transfers))
        )
        homeOperations.add(
            HomeOperation(
                500, R.drawable.ic_menu_money, getString(R.string.transfer_to_bank_account)
            )
        )
        homeOperations.add(
            HomeOperation(
                600, R.drawable.ic_sms_confirm, getString(R.string.sms_xabarnoma_n_humo)
            )
        )
        initHomeOperationAdapters(homeOperations)
    }

    lateinit var homeOperationsAdapters: HomeOperationsAdapters
    private fun initHomeOperationAdapters(homeOperations: ArrayList<HomeOperation>) {
        // Each listed code maps to one action; any other code does nothing.
        homeOperationsAdapters = HomeOperationsAdapters {
            when (it) {
                100 -> {
                    gotoWithTransition(R.id.transferFragment)
                }
                200 -> {
                    // The toast appears only when the card list is loaded and empty; a null value,
                    // meaning not yet loaded, still opens the conversion screen.
                    if (homeViewModel.visaCards.value != null && homeViewModel.visaCards.value!!.isEmpty()) Toast.makeText(
                        this.context,
                        getString(R.string.no_currency_card2),
                        Toast.LENGTH_SHORT
                    ).show()
                    else {
                        gotoWithTransition(R.id.conversionFragment)
                    }
                }
                300 -> {
                    // Without camera permission the scanner isn't opened here;
                    // onRequestPermissionsResult opens it once the permission is granted.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(), Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        checkAndRequestPermissions()
                    } else {
                        goto_(R.id.qrCodeScannerFragment)
                    }
                }
                400 -> {
                    // Opens an external page in whichever app handles the view intent.
                    val intent = Intent(
                        Intent.ACTION_VIEW, Uri.parse("https://transfers.bank.example/")
                    )
                    startActivity(intent)
                }
                500 -> {
                    gotoWithTransition(R.id.transferBankAccountFragment)
                }
                600 -> {
                    gotoWithTransition(R.id.connectSMSInfoFragment)
                }
            }
        }
        homeOperationsAdapters.submitList(homeOperations)
        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.quickOperations.layoutManager = layoutManager
        binding.quickOperations.adapter = homeOperationsAdapters
    }

    private fun initCurrencyRates() {
        val requireContext = requireContext()
        homeRatesAdapters = HomeRatesAdapters(requireContext)
        binding.ratesRecyclerView.layoutManager =
            LinearLayoutManager(requireContext)
        binding.ratesRecyclerView.adapter = homeRatesAdapters
        // Tapping any rate row opens the full rates screen.
        homeRatesAdapters.onClick = {
            navigateTo(R.id.ratesFragment)
        }
    }

    private fun initDeposits() {
        val requireContext = requireContext()
        // Tapping a deposit opens a web view with the deposit serialized to JSON under
        // "extra_deposit".
        homeDepositsAdapters = HomeDepositsAdapters(requireContext) {
            gotoWithTransition(R.id.privacyWebView,
                bundleOf("type" to "deposit", "extra_deposit" to Gson().toJson(it))
            )
        }
        binding.deposits.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = homeDepositsAdapters
        }
    }

    /**
     * Returns true only when camera, read storage and write storage are all granted; otherwise it
     * asks only for the missing ones under request code 102 and returns false.
     */
    private fun checkAndRequestPermissions(): Boolean {
        // Check for CAMERA permission
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )

        // Check for READ_EXTERNAL_STORAGE permission
        val readStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // Check for WRITE_EXTERNAL_STORAGE permission
        val writeStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Create a list of permissions that are not granted
        val permissionsNeeded = mutableListOf<String>()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Request the permissions that are not granted
        return if (permissionsNeeded.isNotEmpty()) {
            // Use the requestCode for callback
            requestPermissions(
                permissionsNeeded.toTypedArray(), 102
            )
            false
        } else {
            true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scanner opens if camera permission is granted after the dialog; nothing is
        // requested again here.
        if (requestCode == 102) {

            // Only the camera permission is checked, so the scanner opens even when storage
            // permissions were refused.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) goto_(R.id.qrCodeScannerFragment)
        }
    }

}
