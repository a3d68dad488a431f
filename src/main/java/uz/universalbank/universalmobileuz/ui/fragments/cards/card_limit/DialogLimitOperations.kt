/*
 * Shows a bottom sheet for one limit, with its description and two buttons. Pressing delete or
 * edit hands the same LimitInfo back through BaseInterface.deleteLimit or editLimit, and the
 * supplier of that interface decides what happens next. Nothing here dismisses the sheet after
 * either press.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.LimitInfo
import uz.universalbank.universalmobileuz.databinding.DialogLimitOperationsBinding

class DialogLimitOperations(private val baseInterface: BaseInterface, private val limitInfo: LimitInfo) :
    BottomSheetDialogFragment() {
    private var binding: DialogLimitOperationsBinding? = null
    /**
     * The init block below replaces this with limitInfo.dsc, so the text shown in tempName is the
     * limit's description.
     */
    private var name: String? = "Limit"
    init {
        name = limitInfo.dsc
    }

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(object : BaseInterface {}, LimitInfo())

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
        // The binding is kept nullable, so every later access goes through a safe call.
        binding = DialogLimitOperationsBinding.inflate(inflater, container, false)

        binding?.tempName?.text = name
        binding?.delete?.setOnClickListener {
            baseInterface.deleteLimit(limitInfo)
        }
        binding?.edit?.setOnClickListener {
            baseInterface.editLimit(limitInfo)
        }
        return binding?.root
    }
}
