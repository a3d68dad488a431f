/*
 * Shows a bottom sheet with a title and a horizontally scrolling list from TransfersAdapter, whose
 * row clicks go straight to the listener given at construction. The view is built once in
 * onCreateView, and the dialog keeps no other state.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.databinding.DialogTransferBottomBinding
import uz.universalbank.universalmobileuz.ui.adapters.TransfersAdapter

class BottomTransferDialog(private var listener: View.OnClickListener, private var header: String?): BottomSheetDialogFragment() {

    /**
     * Nullable, so each use below goes through safe calls; it is assigned only in onCreateView.
     */
    private var binding: DialogTransferBottomBinding? = null
    private var adapter: TransfersAdapter? = null
    private var layoutManager: LinearLayoutManager? = null

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTransferBottomBinding.inflate(inflater,container,false)

        // A null header, as the no-arg constructor gives, leaves the title text empty.
        binding?.header?.text = header

        // The adapter gets no item list from this dialog, only the context and the listener.
        adapter = TransfersAdapter(requireContext(),listener)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false)
        binding?.transfersList?.adapter = adapter
        binding?.transfersList?.layoutManager = layoutManager
        adapter?.notifyDataSetChanged()
        return binding?.root
    }
}
