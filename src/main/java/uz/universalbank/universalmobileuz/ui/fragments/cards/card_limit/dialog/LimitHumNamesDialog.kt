/*
 * Lists the RefDataAll entries handed in by the caller in a bottom sheet and reports the tapped
 * entry's name and value to BaseInterface.selectHumLimits. The view and a fresh LimitHumAdapter
 * are built in onCreateView. Then onViewCreated fills the adapter, attaches it to a vertical list
 * and wires the click callback, so both lateinit fields must be set before that second step. A
 * rebuilt instance starts with an empty list and closes in onCreate.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.RefDataAll
import uz.universalbank.universalmobileuz.databinding.DialogLimitTypeBinding
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter.LimitHumAdapter

class LimitHumNamesDialog(
    private val limitParamList: ArrayList<RefDataAll>,
    private val baseInterface: BaseInterface,
) : BottomSheetDialogFragment() {
    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(arrayListOf(), object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var binding: DialogLimitTypeBinding
    private lateinit var limitHumAdapter: LimitHumAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogLimitTypeBinding.inflate(inflater, container, false)

        limitHumAdapter = LimitHumAdapter()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        limitHumAdapter.submitList(limitParamList)
        binding.recyclerView.adapter = limitHumAdapter

        // Tells RecyclerView that changes to the adapter's items do not change the list view's own
        // size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        // Dismisses before passing the name and value on, so the sheet is already closing when the
        // caller reacts to the choice.
        limitHumAdapter.onClick = { name, value ->
            dismiss()
            baseInterface.selectHumLimits(name, value)
        }
    }
}
