package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.DepositOperation
import uz.universalbank.universalmobileuz.databinding.ListBottomSheetBinding
import uz.universalbank.universalmobileuz.ui.adapters.AdapterDepotOperation

/**
 * Bottom sheet listing the operations allowed on a deposit; the caller's listener is handed to
 * the adapter, and each row carries its DepositOperation in its tag.
 */
class DialogDepositOperations(
    private val listener: View.OnClickListener,
    private val list: List<DepositOperation>
) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, emptyList())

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
        val adapter = AdapterDepotOperation(listener)
        adapter.submitList(list)
        binding.list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = adapter
        return binding.root
    }
}
