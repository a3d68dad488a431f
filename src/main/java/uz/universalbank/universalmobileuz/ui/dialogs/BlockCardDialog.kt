package uz.universalbank.universalmobileuz.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.DialogBlockCardBinding

/**
 * Asks why the card is blocked. block_tv reaches the listener with the chosen reason as its tag.
 */
class BlockCardDialog(private val listener: View.OnClickListener) : DialogFragment() {

    companion object {
        val TAG = "BlockCardDialog"
    }

    private var binding: DialogBlockCardBinding? = null

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogBlockCardBinding.inflate(inflater, container, false)

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.blockTv?.setOnClickListener {
            it.tag = reason()
            listener.onClick(it)
            dismiss()
        }
        binding?.cancelTv?.setOnClickListener {
            dismiss()
        }
        return binding?.root
    }

    private fun reason(): String = when (binding?.radioGroup?.checkedRadioButtonId) {
        R.id.stolen -> "stolen"
        R.id.problem_with_atm -> "problem_with_atm"
        R.id.holders_purpose -> "holders_purpose"
        else -> "lost"
    }
}
