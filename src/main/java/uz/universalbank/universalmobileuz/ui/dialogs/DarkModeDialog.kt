/*
 * Asks the user to turn on dark mode in an animated dialog. The animation starts while the view is
 * built, and the two buttons are wired once the view exists: one only dismisses, and the other
 * goes to the caller's listener.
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
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.DialogDarkModeBinding

class DarkModeDialog (private var listener: View.OnClickListener) : DialogFragment() {


    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var binding : DialogDarkModeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding = DialogDarkModeBinding.inflate(inflater, container, false)

        // Uses a transparent background and no title bar, requested before the dialog gets its
        // content.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

          // Loads the animation from a raw resource and starts it at once, so it plays again each
          // time the view is created.
          binding?.transferSuccessLottie?.setAnimation(R.raw.night_mode)
          binding?.transferSuccessLottie?.playAnimation()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.remindLater?.setOnClickListener {
            dismiss()
        }

        // This tap is not dismissed here; closing the dialog, if needed, is left to the listener.
        binding?.turnOnDarkMode?.setOnClickListener(listener)
    }

}
