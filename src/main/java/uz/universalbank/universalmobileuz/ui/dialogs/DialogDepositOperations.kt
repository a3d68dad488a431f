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
