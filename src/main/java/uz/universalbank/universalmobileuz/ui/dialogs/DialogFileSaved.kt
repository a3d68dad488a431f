/*
 * Shows a short-lived, title-less dialog over a transparent window with the caller's message and a
 * file-saved Lottie animation, then closes itself. The text comes in through the constructor and
 * is set when the view is built. A timer started once the view exists dismisses the dialog two
 * seconds later.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.DialogSuccessPaymentBinding

class DialogFileSaved(private var successText : String) : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the text that it shows, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding : DialogSuccessPaymentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSuccessPaymentBinding.inflate(inflater, container, false)
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before content is set; DialogFragment sets the
            // dialog's content only after onCreateView returns, so this call is still in time.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        binding.successText.text = successText
        binding.transferSuccessLottie.setAnimation(R.raw.file_saved)
        binding.transferSuccessLottie.playAnimation()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handler() binds to the current thread's looper, the main one here, so dismiss runs on
        // the UI thread after 2000 ms. The isAdded check skips dismissing a dialog that was
        // already removed within that time.
        Handler().postDelayed({
           if (isAdded) dismiss()
        },2000)
    }
}
