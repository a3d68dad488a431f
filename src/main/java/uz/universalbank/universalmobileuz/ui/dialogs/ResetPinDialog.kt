package uz.universalbank.universalmobileuz.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.ResetPinDialogBinding

/**
 * Confirms resetting the card's PIN attempts: the confirm button calls baseInterface.resetPin().
 */
class ResetPinDialog(private val baseInterface: BaseInterface) : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        val TAG = "ResetPinDialog"
    }

    private var binding: ResetPinDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ResetPinDialogBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.deleteTv?.setOnClickListener {
            baseInterface.resetPin()
            dismiss()
        }
        binding?.cancelTv?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }
}
