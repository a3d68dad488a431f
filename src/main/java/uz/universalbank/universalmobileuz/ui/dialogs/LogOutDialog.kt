/*
 * Confirms signing out. The log-out button wipes the default Paper book and restarts the app at
 * SplashActivity, while cancel only closes the dialog. All wiring happens in onCreateView, and the
 * button listeners are attached only when the fragment has a dialog with a window.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import io.paperdb.Paper
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.DialogLogoutBinding
import uz.universalbank.universalmobileuz.ui.activities.SplashActivity

class LogOutDialog : DialogFragment() {

    companion object {
        val TAG = "LogOutDialog"
    }

    private var binding: DialogLogoutBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLogoutBinding.inflate(inflater, container, false)

        binding?.renameEtLayout?.text = getDialogTitle()

        // When this fragment has no dialog or window, neither button gets a listener, so taps on
        // them do nothing.
        if (dialog != null) {
            if (dialog?.window != null) {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // requestFeature has to be called before the dialog's content is set, and
                // onCreateView runs before the returned view becomes that content.
                dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
                binding?.logoutTv?.setOnClickListener {
                    this.dialog?.dismiss()
                    // Everything saved in the default Paper book is removed before the restart, so
                    // the new start finds none of it.
                    Paper.book().destroy()
                    val intent = Intent(activity, SplashActivity::class.java)
                    // CLEAR_TOP drops any activities above an existing SplashActivity in the task,
                    // and finish() then closes the host activity, so back does not return to it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    activity?.finish()
                }
                binding?.cancelTv?.setOnClickListener {
                    this.dismiss()
                }
            }
        }
        return binding?.root
    }

    private fun getDialogTitle(): String {
        // The !! throws if the fragment is not attached to a context at the time onCreateView
        // calls this.
        return context?.getString(R.string.dialog_logout)!!
    }

}
