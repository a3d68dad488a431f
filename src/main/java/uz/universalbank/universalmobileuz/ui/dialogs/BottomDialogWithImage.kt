package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.databinding.DialogBottomTemplateBinding

/**
 * Actions on a saved template, headed by its name: edit and delete reach the listener by their
 * view ids, each with the Template as its tag.
 */
class BottomDialogWithImage(
    private val listener: View.OnClickListener,
    private val template: Template,
    private val name: String
) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, Template("", "", "", "", "", "", "", "", "", ""), "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var binding: DialogBottomTemplateBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomTemplateBinding.inflate(inflater, container, false)
        binding?.apply {
            tempName.text = name
            edit.tag = template
            delete.tag = template
            edit.setOnClickListener(listener)
            delete.setOnClickListener(listener)
        }
        return binding?.root
    }
}
