/*
 * Offers four language options in a dialog and passes each tap to the listener from the caller,
 * which must tell the options apart by the clicked view. Nothing here changes the language or
 * dismisses the dialog.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogChooseLangBinding

class ChooseLangFragment(val listener: View.OnClickListener)  : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    /**
     * Nullable, so every use goes through safe calls; it stays null until onCreateView inflates
     * it.
     */
    private var binding : DialogChooseLangBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogChooseLangBinding.inflate(inflater, container, false)

        // Makes the window background transparent and drops the title bar, which has to be
        // requested before the dialog is given its content.
        if (dialog != null) {
            if (dialog!!.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
       // Must follow the inflate above, or the safe calls would leave the options without
       // listeners.
       setOnClickListeners()

        return binding?.root
    }

    private fun setOnClickListeners() {
        binding?.uzLatin?.setOnClickListener(listener)
        binding?.uzKirill?.setOnClickListener(listener)
        binding?.english?.setOnClickListener(listener)
        binding?.russian?.setOnClickListener(listener)
    }

    companion object{
        val TAG = "Choose language fragment"
    }

}
