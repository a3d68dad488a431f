/*
 * Shows a bottom sheet holding a vertical list built from the given rates, with BottomLangAdapter
 * drawing the rows and handing their clicks to the caller's listener. The list is wired once, in
 * onCreateView through initViews, and nothing updates it later, so the rates must be final before
 * the dialog is shown.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.CourseItem
import uz.universalbank.universalmobileuz.databinding.ListBinding
import uz.universalbank.universalmobileuz.ui.adapters.BottomLangAdapter

class BottomLangDialog(val listener: View.OnClickListener, val rates: List<CourseItem>): BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, emptyList())

    /**
     * Public but lateinit: it exists only after onCreateView has run initViews, and reading it
     * earlier throws.
     */
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: BottomLangAdapter
    private lateinit var binding: ListBinding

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
        binding = ListBinding.inflate(inflater,container,false)
        initViews()
        return binding.root
    }

    /**
     * Must follow the binding inflation in onCreateView, since it writes to binding.list.
     */
    private fun initViews() {
        adapter = BottomLangAdapter(requireContext(),listener,rates)
        layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL,false)
        binding.list.adapter = adapter
        binding.list.layoutManager = layoutManager
        adapter.notifyDataSetChanged()
    }
}
