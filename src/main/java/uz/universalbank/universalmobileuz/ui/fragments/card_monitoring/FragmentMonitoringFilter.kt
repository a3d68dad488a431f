/*
 * Lets the user pick a card and a date range for card monitoring, stores the range with Paper and
 * opens one of two monitoring screens. The "type" argument splits the screen into a humo branch
 * and a regular branch. It decides the default period, which cards from the shared HomeVM list are
 * offered, and which Paper keys and destination btn_done uses. Both the date pickers and the
 * fast-selection presets (through setPeriodText) write the range into starting/ending. The
 * choosen* copies and their flags keep each picker bounded by the other's choice.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.FragmentMonitoringFilterBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.dialogs.BottomCardsDialog
import uz.universalbank.universalmobileuz.ui.dialogs.BottomDialogFastSelection
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class FragmentMonitoringFilter : BaseFragment(), View.OnClickListener, BaseInterface {
    private var binding: FragmentMonitoringFilterBinding? = null
    private val vm by sharedViewModel<HomeVM>()
    private var senderCard: Card? = null
    private var dialog: BottomCardsDialog? = null
    /**
     * Filled by the uzcards observer and handed to BottomCardsDialog; it is cleared on every
     * emission, so it mirrors the latest list.
     */
    private var cards = arrayListOf<Card>()
    private val myFormat = "dd MMMM, yyyy"
    /**
     * sdf formats the on-screen labels, while sdf1 below produces the yyyyMMdd strings stored in
     * Paper for the regular screen.
     */
    private val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    private val dialogFastSelection = BottomDialogFastSelection(this)
    /**
     * Once a bound has been picked by a picker or a preset, the other picker limits itself to that
     * choice instead of to today.
     */
    private var isStartingChoosen = false
    private var isEndingChoosen = false
    /**
     * The range that btn_done persists; setPeriodText may replace these instances, while
     * choosenStarting/choosenEnding are only ever updated in place.
     */
    private var starting = Calendar.getInstance()
    private var ending = Calendar.getInstance()
    private var choosenStarting = Calendar.getInstance()
    private var choosenEnding = Calendar.getInstance()
    /**
     * Scratch calendar used only to compute the default "from" date.
     */
    private var myCalendar: Calendar? = null
    private val monitorFormat = "yyyyMMdd"
    private val sdf1 = SimpleDateFormat(monitorFormat, Locale.getDefault())
    /**
     * Read from the "type" argument; only the value "humo" is ever compared against.
     */
    private var type: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMonitoringFilterBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()
        setHasOptionsMenu(true)
        setOnClickListeners()
        myCalendar = Calendar.getInstance()
        arguments?.let {
            val startDate = it.getString("start", "")
            val endDate = it.getString("end", "")
            // A missing "type" argument throws here; the start and end arguments are only logged
            // and never used.
            type = it.getString("type")!!
            Log.d("===", "startDate:$startDate")
            Log.d("===", "endDate:$endDate")
        }
        // For humo the year step runs before the 15-day step, so the default start lies one year
        // and 15 days before today.
        if (type == "humo")
            myCalendar?.add(Calendar.YEAR, -1)
        // For non-humo, the default "from" date is 15 days before today. The labels, the Paper
        // keys, starting and ending all get these defaults.
        myCalendar?.add(Calendar.DAY_OF_MONTH, -15)
        val fromData = myCalendar?.time!!
        val toData = Calendar.getInstance().time
        binding?.dateFrom?.text = sdf.format(fromData)
        binding?.dateTo?.text = sdf.format(toData)
        // These defaults are written on every creation, before the user does anything, and in the
        // humo branch as well.
        Paper.book().write("start", sdf1.format(fromData))
        Paper.book().write("end", sdf1.format(toData))
        starting.time = fromData
        ending.time = toData
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The regular branch keeps every card except type GL and preselects the card with
        // isDefault 'Y'; if several are default, the last one wins. The humo branch keeps only GL
        // cards and preselects none, so senderCard stays null until a card is tapped.
        vm.uzcards.observe(viewLifecycleOwner, Observer { list ->
            cards.clear()
            if (type != "humo") {
                list.forEach {
                    if (it.cardType != "GL")
                        cards.add(it)
                }
                cards.forEach {
                    if (it.isDefault == 'Y') {
                        senderCard = it
                        binding?.tvCards?.text =
                            formatCardHideCenter(it.cardNumber)
                    }
                }
            } else {
                list.forEach {
                    if (it.cardType == "GL")
                        cards.add(it)
                }
            }
        })

    }

    /**
     * Besides the five views registered in setOnClickListeners, this also handles block_item_card
     * and the fast-selection ids, which are not wired here; both bottom dialogs are constructed
     * with this fragment.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.choose_card -> {
                // Repeated taps while the sheet is open do nothing; otherwise a new dialog is
                // built so that it gets the current cards list.
                if (dialog?.isAdded == true) return
                dialog = BottomCardsDialog(
                    this@FragmentMonitoringFilter,
                    requireContext().getString(R.string.header_choose_card),
                    cards,
                    true
                )
                if (!dialog?.isAdded!!) {
                    dialog?.show(childFragmentManager, "bottom_card_dialog")
                }
            }
            R.id.block_item_card -> {
                // The tapped item carries its Card in the tag_card tag; a view without that tag
                // makes this cast throw.
                senderCard = v?.getTag(R.id.tag_card) as Card
                binding?.tvCards?.text =
                    formatCardHideCenter(senderCard?.cardNumber!!)
                dialog?.dismiss()
            }
            R.id.btn_done -> {
                // The filter is popped before navigating, so it does not stay under the monitoring
                // screen; cardNumber is null if no card was chosen.
                findNavController().popBackStack()
                if (type != "humo") {
                    val bundle = Bundle()
                    bundle.putString("cardNumber", senderCard?.cardNumber)
                    Paper.book().write("start", sdf1.format(starting.time))
                    Paper.book().write("end", sdf1.format(ending.time))
                    goto(R.id.monitoringFragment2, bundle)
                } else {
                    val bundle = Bundle()
                    bundle.putString("cardNumber", senderCard?.cardNumber)
                    // Humo stores the Date objects under their own keys instead of yyyyMMdd
                    // strings.
                    Paper.book().write("start_h", starting.time)
                    Paper.book().write("end_h", ending.time)
                    goto(R.id.humoMonitoring, bundle)
                }
            }
            // The picker opens on the current start. The picked day keeps the current time of day,
            // because only year, month and day are replaced on a fresh Calendar.
            R.id.btn_from -> {
                val calendar: Calendar = starting
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val dialog =
                    DatePickerDialog(
                        requireContext(),
                        { view, year1, monthOfYear, dayOfMonth ->
                            val myCalendar = Calendar.getInstance()
                            myCalendar[Calendar.YEAR] = year1
                            myCalendar[Calendar.MONTH] = monthOfYear
                            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                            binding?.dateFrom?.text = sdf.format(myCalendar.time)
                            isStartingChoosen = true
                            choosenStarting.time = myCalendar.time
                            starting.time = myCalendar.time
                        },
                        year,
                        month,
                        day
                    )
                // The start can never pass the chosen end, or today while no end has been chosen.
                if (isEndingChoosen) {
                    dialog.datePicker.maxDate = choosenEnding.timeInMillis
                } else {
                    dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
                dialog.show()
            }
            R.id.btn_to -> {
                val calendar: Calendar = ending
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]
                val dialog =
                    DatePickerDialog(
                        requireContext(),
                        { view, year1, monthOfYear, dayOfMonth ->
                            val myCalendar = Calendar.getInstance()
                            myCalendar[Calendar.YEAR] = year1
                            myCalendar[Calendar.MONTH] = monthOfYear
                            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                            binding?.dateTo?.text = sdf.format(myCalendar.time)
                            isEndingChoosen = true
                            choosenEnding.time = myCalendar.time
                            ending.time = myCalendar.time
                        },
                        year,
                        month,
                        day
                    )
                // The end can never pass today, and once a start is chosen it cannot go before it.
                if (isStartingChoosen) {
                    dialog.datePicker.minDate = choosenStarting.timeInMillis
                    dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                } else {
                    dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
                dialog.show()
            }
            R.id.fast_selection -> {
                if (!dialogFastSelection.isAdded) {
                    dialogFastSelection.show(childFragmentManager, "TAG")
                }
            }
            R.id.for_today -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                setPeriodText(fromDate, toDate)
            }
            R.id.for_yesterday -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                // The three-argument set is set(year, month, day - 1), which relies on lenient
                // rollover: on the 1st, day 0 becomes the last day of the previous month.
                fromDate[Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                    .get(Calendar.MONTH)] =
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
                toDate[Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance()
                    .get(Calendar.MONTH)] =
                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1
                setPeriodText(fromDate, toDate)
            }
            // Runs from this week's Monday to now.
            R.id.for_week -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                // Monday is resolved within the current Monday-first week.
                fromDate.firstDayOfWeek = Calendar.MONDAY
                fromDate[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                setPeriodText(fromDate, toDate)
            }
            // Selects the previous Monday-to-Sunday week: if today is Wednesday the 12th, from is
            // Monday the 10th minus 7, the 3rd, and to is the 10th minus 1, Sunday the 9th.
            R.id.for_last_week -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                fromDate.firstDayOfWeek = Calendar.MONDAY
                toDate.firstDayOfWeek = Calendar.MONDAY
                fromDate[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                fromDate.add(Calendar.DAY_OF_YEAR, -7)
                toDate[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                toDate.add(Calendar.DAY_OF_YEAR, -1)
                setPeriodText(fromDate, toDate)
            }
            // Runs from the 1st of the current month to now.
            R.id.for_month -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                fromDate[Calendar.DAY_OF_MONTH] = 1
                setPeriodText(fromDate, toDate)
            }
            // Selects the whole previous month: both ends move back one month, from goes to day 1
            // and to goes to getActualMaximum, e.g. 1 to 30 for a 30-day month.
            R.id.for_last_month -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                fromDate.add(Calendar.MONTH, -1)
                fromDate.set(Calendar.DAY_OF_MONTH, 1)
                toDate.add(Calendar.MONTH, -1)
                toDate.set(Calendar.DAY_OF_MONTH, 1)
                toDate.set(
                    Calendar.DAY_OF_MONTH,
                    toDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                )
                setPeriodText(fromDate, toDate)
            }
            R.id.for_year -> {
                val fromDate = Calendar.getInstance()
                val toDate = Calendar.getInstance()
                // DAY_OF_YEAR is set last, so it wins over the MONTH assignment and the start
                // becomes 1 January of the current year; the end is today.
                fromDate[Calendar.MONTH] = 1
                fromDate[Calendar.DAY_OF_YEAR] = 1

                toDate[Calendar.getInstance()[Calendar.YEAR], Calendar.getInstance()[Calendar.MONTH]] =
                    Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                setPeriodText(fromDate, toDate)
            }
        }
    }

    /**
     * Shared by every preset: it updates the labels, the range and both picker bounds together,
     * then closes the fast-selection sheet.
     */
    private fun setPeriodText(fromDate: Calendar, toDate: Calendar) {
        binding?.dateFrom?.text = sdf.format(fromDate.time)
        binding?.dateTo?.text = sdf.format(toDate.time)
        // starting/ending take the passed instances themselves, while the choosen* calendars only
        // copy their time.
        starting = fromDate
        ending = toDate
        isEndingChoosen = true
        choosenEnding.time = toDate.time
        isStartingChoosen = true
        choosenStarting.time = fromDate.time
        dismiss()
    }

    /**
     * Only these five views are registered; the other ids handled in onClick come from the
     * dialogs.
     */
    private fun setOnClickListeners() {
        binding?.chooseCard?.setOnClickListener(this)
        binding?.btnDone?.setOnClickListener(this)
        binding?.btnFrom?.setOnClickListener(this)
        binding?.btnTo?.setOnClickListener(this)
        binding?.fastSelection?.setOnClickListener(this)
    }

    /**
     * The toolbar is set up before super.onStart on every start.
     */
    override fun onStart() {
        initToolbarWithArrow(this, binding?.toolbar)
        super.onStart()
    }

    private fun dismiss() {
        // Closes the fast-selection sheet 200 ms later, only if it is still attached;
        // dismissAllowingStateLoss does not throw if the state has already been saved.
        Handler().postDelayed({
            if (dialogFastSelection.isAdded) dialogFastSelection.dismissAllowingStateLoss()
        }, 200)
    }
}
