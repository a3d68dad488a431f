/*
 * Shows a small dialog with three theme choices and hands each tap to the listener passed in. The
 * dialog neither applies a theme nor closes itself on a tap.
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
import uz.universalbank.universalmobileuz.databinding.DialogEnableDarkModeBinding

class ChangeThemeDialog(val listener: View.OnClickListener) : DialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

   private var binding: DialogEnableDarkModeBinding? = null

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      binding = DialogEnableDarkModeBinding.inflate(inflater, container, false)

      // The transparent background lets the layout's own shape show. The no-title request sits
      // here because a window feature can only be requested before the dialog gets its content.
      if (dialog != null) {
         if (dialog!!.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
         }
      }

      setOnClickListeners()

      return binding?.root
   }

   /**
    * Must run after the binding is inflated, or the safe calls would quietly skip all three.
    */
   private fun setOnClickListeners() {
      binding?.system?.setOnClickListener(listener)
      binding?.dark?.setOnClickListener(listener)
      binding?.light?.setOnClickListener(listener)
   }

   companion object {
      val TAG = "Choose language fragment"
   }
}
