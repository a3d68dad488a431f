package uz.universalbank.universalmobileuz.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogRenameCardBinding

/**
 * Edits a card's name. rename_tv goes to the listener, which reads the new name from cardName.
 */
class RenameCardDialog(private val listener: View.OnClickListener, private val name: String) :
    DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        val TAG = "RenameCardDialog"
    }

    private var binding: DialogRenameCardBinding? = null

    /** The name as typed so far; the given name until the field exists. */
    val cardName: String
        get() = binding?.cardName?.text?.toString() ?: name

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogRenameCardBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.cardName?.setText(name)
        binding?.renameTv?.setOnClickListener(listener)
        binding?.cancelTv?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }
}
