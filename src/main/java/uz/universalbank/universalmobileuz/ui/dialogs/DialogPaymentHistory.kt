/*
 * Shows a title-less dialog over a transparent window. Its only wired action is the delete label,
 * which closes it. The companion exposes a fixed tag string through getTAG for callers to use when
 * showing or finding the dialog.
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
import uz.universalbank.universalmobileuz.databinding.DialogPaymentHistoryBinding

class DialogPaymentHistory : DialogFragment() {

    private lateinit var binding : DialogPaymentHistoryBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPaymentHistoryBinding.inflate(inflater, container, false)
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }



        // Tapping delete only dismisses the dialog and reports nothing back, since this class
        // holds no listener or callback.
        binding.deleteTv.setOnClickListener {
            dismiss()

        }



        return binding.root
    }

    companion object {
        private val TAG = "DialogPaymentHistory"

        fun getTAG(): String {
            return TAG
        }
    }
}
