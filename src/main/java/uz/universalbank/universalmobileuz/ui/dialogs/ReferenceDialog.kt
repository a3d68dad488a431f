/*
 * A bottom sheet that lists the given AllServiceLists items in a vertical RecyclerView through
 * ReferencesAdapters. The caller's click listener is handed to the adapter, so the caller handles
 * taps on the rows. The list and listener are fixed at construction. The binding, adapter and
 * layout manager are rebuilt each time onCreateView runs.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.databinding.ListBottomSheetBinding
import uz.universalbank.universalmobileuz.ui.adapters.ReferencesAdapters

class ReferenceDialog(
    private val listener: View.OnClickListener,
    private val list: List<AllServiceLists>
) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var referencesAdapters: ReferencesAdapters
    /**
     * Assigned in onCreateView just before initAdapters reads it. Any access before that throws.
     */
    private lateinit var binding: ListBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListBottomSheetBinding.inflate(inflater, container, false)
        initAdapters()
        return binding.root

    }

    /**
     * This must run after binding is assigned, since it installs the adapter and layout manager on
     * binding.list. requireContext() throws if the fragment is not attached.
     */
    private fun initAdapters() {
        referencesAdapters = ReferencesAdapters(requireContext(), listener)
        // An empty list, such as the one from the no-argument constructor, shows no rows.
        referencesAdapters.submitList(list)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = referencesAdapters
        binding.list.layoutManager = layoutManager
    }

}
