/*
 * Shows a rating prompt with a star animation and two buttons. Both buttons report to the single
 * listener passed by the caller. The dialog never dismisses itself.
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
import uz.universalbank.universalmobileuz.databinding.DialogRateAppBinding

class RateAppDialog(private var listener: View.OnClickListener) : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var binding: DialogRateAppBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogRateAppBinding.inflate(inflater,container,false)

        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        // Both buttons share one listener. The listener has to tell them apart by view id and
        // close the dialog itself.
        binding?.rateNow?.setOnClickListener(listener)
        binding?.remindLater?.setOnClickListener(listener)

        // The animation is loaded from the raw resource and started anew each time the view is
        // created, for example after the view is destroyed and rebuilt.
        binding?.transferSuccessLottie?.setAnimation(R.raw.fivestar)
        binding?.transferSuccessLottie?.playAnimation()

        return binding?.root
    }

}
