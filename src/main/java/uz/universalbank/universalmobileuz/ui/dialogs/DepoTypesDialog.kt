package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.databinding.ListBottomSheetBinding
import uz.universalbank.universalmobileuz.ui.adapters.DepoTypesAdapters

/**
 * Bottom sheet listing the term options of one deposit. A tapped row goes to the caller's listener
 * with its index in the row's tag; the caller dismisses the sheet.
 */
class DepoTypesDialog(
    private val listener: View.OnClickListener,
    private val deposit: Deposit
) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, Deposit())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: ListBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBottomSheetBinding.inflate(inflater, container, false)
        val adapter = DepoTypesAdapters(requireContext(), listener, deposit.durationType)
        adapter.submitList(deposit.depositTypes)
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        return binding.root
    }
}
