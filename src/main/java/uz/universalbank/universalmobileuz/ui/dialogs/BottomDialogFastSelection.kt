package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.databinding.BottomDialogFastSelectionBinding

/**
 * Quick periods for the monitoring filter (today … this year). Each choice reaches the listener
 * by its view id; the listener dismisses the sheet.
 */
class BottomDialogFastSelection(private val listener: View.OnClickListener) :
    BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var binding: BottomDialogFastSelectionBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomDialogFastSelectionBinding.inflate(inflater, container, false)
        binding?.apply {
            forToday.setOnClickListener(listener)
            forYesterday.setOnClickListener(listener)
            forWeek.setOnClickListener(listener)
            forLastWeek.setOnClickListener(listener)
            forMonth.setOnClickListener(listener)
            forLastMonth.setOnClickListener(listener)
            forYear.setOnClickListener(listener)
        }
        return binding?.root
    }
}
