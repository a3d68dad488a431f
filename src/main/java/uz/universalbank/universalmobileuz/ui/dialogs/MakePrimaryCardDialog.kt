/*
 * Asks the user to confirm making a card the primary one, showing the card's name under a fixed
 * title. The caller supplies the name and the confirm action through the constructor. Cancel just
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
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.DialogSetPrimaryCardBinding

class MakePrimaryCardDialog(
    val listener: View.OnClickListener,
    var nameCard: String
) : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    companion object {
        val TAG = "MakePrimaryCardDialog"
    }

    private var binding: DialogSetPrimaryCardBinding? = null
    /**
     * Copied from nameCard once, when the instance is built. A later change to nameCard does not
     * reach the screen, but assigning cardName before onCreateView does.
     */
    var cardName = nameCard

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogSetPrimaryCardBinding.inflate(inflater, container, false)

        binding?.tvRename?.text = cardName

        binding?.title?.text = getString(R.string.dialog_make_default)

        if (dialog != null) {
            if (dialog?.window != null) {
                // The transparent window background leaves only the inflated layout's own
                // background visible.
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }

        // The dialog adds no close step of its own here. If it should close after confirming, the
        // caller's listener has to dismiss it. The listener receives the button view.
        binding?.makePrimary?.setOnClickListener(listener)

        binding?.cancelTv?.setOnClickListener {
            this.dialog?.dismiss()
        }

        return binding?.root
    }

}
