/*
 * Asks the user to confirm removing a card limit, reusing the card-deletion layout with its title
 * and description replaced by limit strings. The delete button forwards to the BaseInterface given
 * at construction, and the cancel button only closes the dialog. An instance rebuilt by the system
 * holds just an empty interface, so onCreate closes it before it can be used.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.DialogDeleteCardBinding

class DeleteLimitDialog(private val baseInterface: BaseInterface) : DialogFragment() {
    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(object : BaseInterface {})

    private var binding: DialogDeleteCardBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDeleteCardBinding.inflate(inflater, container, false)
        binding?.tvRename?.text = requireContext().getString(R.string.delete_limit)

        binding?.renameEtLayout?.text =
            requireContext().getString(R.string.delete_limit_description)

        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame. A window feature has to be requested before the window's content is set,
        // which is why this runs during view creation.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        // Only reports the request; the dialog does not dismiss itself here.
        binding?.deleteTv?.setOnClickListener {
            baseInterface.delete()
        }

        binding?.cancelTv?.setOnClickListener {
            dialog?.dismiss()
        }

        return binding?.root
    }
}
