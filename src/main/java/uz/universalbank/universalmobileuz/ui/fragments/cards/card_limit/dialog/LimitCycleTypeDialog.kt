package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogLimitCycleTypeBinding

/**
 * Bottom sheet with four cycle options. All of them share the caller's listener, which must tell
 * them apart by view id. Picking one does not close the sheet here.
 */
class LimitCycleTypeDialog(private val listener: View.OnClickListener) : BottomSheetDialogFragment() {
    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var binding: DialogLimitCycleTypeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogLimitCycleTypeBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.day?.setOnClickListener(listener)
        binding?.week?.setOnClickListener(listener)
        binding?.month?.setOnClickListener(listener)
        binding?.fourth?.setOnClickListener(listener)
    }
}
