/*
 * Shows a confirmation dialog for ending a device session, drawn in a transparent window with no
 * title bar. Cancel only closes it. Delete first calls deleteSession on the BaseInterface given to
 * the constructor and then closes it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.user_devices

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.DialogTerminateSessionBinding

class TerminateDeviceDialog(private val baseInterface: BaseInterface): DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(object : BaseInterface {})

    private lateinit var binding: DialogTerminateSessionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTerminateSessionBinding.inflate(inflater, container, false)
        // The transparent background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before the window's content is set, so this runs while
        // the view is being created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding.cancelTv.setOnClickListener {
            this.dismiss()
        }
        binding.deleteTv.setOnClickListener {
            // The callback runs before dismiss, so the caller starts its delete while the dialog
            // is still attached.
            baseInterface.deleteSession()
            this.dismiss()
        }
        return binding.root
    }

    companion object {
        /**
         * UserDevicesFragment uses this tag when it shows the dialog in its child fragment
         * manager.
         */
        val TAG = "TerminateSessionDialog"
    }
}
