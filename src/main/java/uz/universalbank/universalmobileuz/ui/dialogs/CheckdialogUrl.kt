/*
 * Shows the given text in a field of a plain dialog that closes on one tap; nothing is reported
 * back to the caller.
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
import uz.universalbank.universalmobileuz.databinding.CheckDialogUrlBinding

class CheckdialogUrl(val string: String)  : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the page that it shows, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: CheckDialogUrlBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CheckDialogUrlBinding.inflate(inflater, container, false)
        // Clears the default window background and title so that only the layout is drawn.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        // The field is filled from the constructor value each time the view is built.
        binding.renameEtLayout.setText(string)
        // This is the only handler in the dialog, and it only dismisses, so this class never reads
        // the text back.
        binding.deleteTv.setOnClickListener {
            dismiss()
        }


        return binding.root
    }
    companion object{
        val TAG = "CheckdialogUrl"
    }

}
