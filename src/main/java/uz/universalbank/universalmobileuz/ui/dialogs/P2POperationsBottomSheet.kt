/*
 * A bottom sheet with two tappable rows. Each row closes the sheet and reports a fixed code to the
 * BaseInterface given through setDialogResult. The layout is inflated by hand in setupDialog, and
 * the fragment serves as the click listener for both rows. If setDialogResult was not called
 * first, a tap only dismisses the sheet.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface

class P2POperationsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var operation: String
    private var baseInterface: BaseInterface? = null

    fun setDialogResult(operation: String, baseInterface: BaseInterface) {
        this.baseInterface = baseInterface
    }

    @SuppressLint("InflateParams")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // The root is null, so the lint warning about inflating without a parent is suppressed
        // above.
        val contentView = View.inflate(context, R.layout.bottom_p2p_operations, null)

        contentView.findViewById<AppCompatTextView>(R.id.textNFC).setOnClickListener(this)
        contentView.findViewById<AppCompatTextView>(R.id.textScanCard).setOnClickListener(this)
        dialog.setContentView(contentView)
    }

    override fun onClick(view: View?) {

        // Each branch dismisses first, then calls p2pOperation: code 3 for textNFC and code 1 for
        // textScanCard. Any other view id is ignored.
        when (view?.id) {
            R.id.textNFC -> {
                dismiss()
                baseInterface?.p2pOperation(3)
            }
            R.id.textScanCard -> {
                dismiss()
                baseInterface?.p2pOperation(1)
            }
        }


    }


}
