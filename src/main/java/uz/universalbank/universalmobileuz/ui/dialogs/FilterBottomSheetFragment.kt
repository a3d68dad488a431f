/*
 * Bottom sheet that lists the given cards and lets the user pick a start and end date for
 * filtering. It keeps the range in the Paper book under the keys start and end as yyyyMMdd strings
 * and shows it as dd MMMM yyyy text. Creating the view writes a default range, so any stored range
 * is replaced each time the sheet opens. Both date rows share the datePick listener, and isFlag
 * tells it which end to update. Card clicks go to the caller's listener through the adapter.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.paperdb.Paper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.FilterBottomLayoutBinding
import uz.universalbank.universalmobileuz.ui.adapters.BottomCardsAdapters

class FilterBottomSheetFragment(
    private var listener: View.OnClickListener,
    private var cards: List<Card>
) : BottomSheetDialogFragment() {

    lateinit var binding: FilterBottomLayoutBinding
    private lateinit var bottomCardsAdapters : BottomCardsAdapters
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Shared by both pickers: each opens on this calendar's date, and datePick writes the picked
     * day back into it, so after a start date is chosen the end picker opens on that same day.
     */
    lateinit var myCalendar : Calendar
    /**
     * True while the start picker is in use and false for the end; only datePick reads it.
     */
    private var isFlag = true

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private val datePick = DatePickerDialog.OnDateSetListener { view1, year, monthOfYear, dayOfMonth ->


        myCalendar.set(Calendar.YEAR, year)
        // monthOfYear is zero-based, as Calendar.MONTH is, so it is set unchanged; the yyyyMMdd
        // output adds one, e.g. picker month 2 is stored as 03.
        myCalendar.set(Calendar.MONTH, monthOfYear)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)


        val simpleDateFormat1 = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        // The label and the stored value for one end are updated together, and the other end is
        // left as it was.
        if (isFlag){
            binding.startDateTxt.text = simpleDateFormat1.format(myCalendar.time)
            Paper.book().write("start", simpleDateFormat.format(myCalendar.time))

        }else{
            binding.endDateTxt.text = simpleDateFormat1.format(myCalendar.time)
            Paper.book().write("end", simpleDateFormat.format(myCalendar.time))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FilterBottomLayoutBinding.inflate(inflater, container, false)
        myCalendar = Calendar.getInstance()

        bottomCardsAdapters = BottomCardsAdapters(requireContext(),listener,true)
        layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        binding.list.adapter = bottomCardsAdapters
        binding.list.layoutManager = layoutManager
        bottomCardsAdapters.submitList(cards)

        val defaultCalendarFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val defaultCalendar = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

        // Default range: first day of the current year up to today
        myCalendar.set(Calendar.MONTH,1)
        // DAY_OF_YEAR is set last, so Calendar resolves the date from it and myCalendar ends on
        // the first of January, keeping the current time of day.
        myCalendar.set(Calendar.DAY_OF_YEAR,1)
        val defaultDate = myCalendar.time
        val today = Calendar.getInstance().time

        // Written each time the view is created, so the stored range matches the labels shown when
        // the sheet opens.
        Paper.book().write("start", defaultCalendar.format(defaultDate))
        Paper.book().write("end", defaultCalendar.format(today))

        binding.startDateTxt.text = defaultCalendarFormat.format(defaultDate)
        binding.endDateTxt.text = defaultCalendarFormat.format(today)

        binding.startDate.setOnClickListener {
            isFlag = true
            DatePickerDialog(
                requireActivity(),
                datePick,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        binding.endDate.setOnClickListener {
            isFlag = false
            DatePickerDialog(
                requireActivity(),
                datePick,
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Repeats the default setup from onCreateView and also moves myCalendar back to the year's
        // first day, so the next picker opens there.
        binding.clearBtn.setOnClickListener {
            val defaultCalendarFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
            val defaultCalendar = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

            myCalendar.set(Calendar.MONTH,1)
            myCalendar.set(Calendar.DAY_OF_YEAR,1)
            val defaultDate = myCalendar.time
            val today = Calendar.getInstance().time

            Paper.book().write("start", defaultCalendar.format(defaultDate))
            Paper.book().write("end", defaultCalendar.format(today))

            binding.startDateTxt.text = defaultCalendarFormat.format(defaultDate)
            binding.endDateTxt.text = defaultCalendarFormat.format(today)
        }




        return binding.root
    }
}
