package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogPaymentDetailsBinding

/**
 * One listener serves share, add-to-templates and save-check, so it must tell them apart by the
 * clicked view. This sheet does not dismiss itself on a click.
 */
class DialogPaymentDetails(private val listener : View.OnClickListener) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogPaymentDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPaymentDetailsBinding.inflate(inflater, container, false)
        binding.blockShare.setOnClickListener(listener)
        binding.blockAddToTemplates.setOnClickListener(listener)
        binding.blockSaveCheck.setOnClickListener(listener)
        return binding.root
    }
}
