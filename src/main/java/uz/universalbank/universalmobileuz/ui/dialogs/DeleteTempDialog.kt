package uz.universalbank.universalmobileuz.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogDeleteCheckBinding

/**
 * Asks before a template is deleted: delete_tv goes to the caller's listener, cancel dismisses.
 */
class DeleteTempDialog(private val listener: View.OnClickListener) : DialogFragment() {

    private var binding: DialogDeleteCheckBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeleteCheckBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding?.deleteTv?.setOnClickListener(listener)
        binding?.cancelTv?.setOnClickListener { dismiss() }
        return binding?.root
    }
}
