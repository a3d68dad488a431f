package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogBottomDepositTypeBinding

/**
 * Bottom sheet to choose the unit of a deposit term. The day, month and year rows report their
 * clicks to the caller's listener, which dismisses the sheet.
 */
class DepositTypeDialog(private val listener: View.OnClickListener) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        const val TAG = "DepositTypeDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogBottomDepositTypeBinding.inflate(inflater, container, false)
        binding.day.setOnClickListener(listener)
        binding.month.setOnClickListener(listener)
        binding.year.setOnClickListener(listener)
        return binding.root
    }
}
