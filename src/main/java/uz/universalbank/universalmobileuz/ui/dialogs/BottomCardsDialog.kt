package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.ListBottomSheetBinding
import uz.universalbank.universalmobileuz.ui.adapters.BottomCardsAdapters

/**
 * A bottom sheet headed by name that lists cards to choose from. A tap on a row reaches callback
 * as R.id.block_item_card, with the Card under R.id.tag_card; the caller dismisses the sheet.
 * f shows each card's balance.
 */
class BottomCardsDialog(
    private val callback: View.OnClickListener,
    private val name: String,
    uzCards: List<Card>,
    private val f: Boolean = false
) : BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, "", emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    val cards: List<Card> = uzCards

    private var binding: ListBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ListBottomSheetBinding.inflate(inflater, container, false)
        val header = TextView(requireContext()).apply {
            text = name
            textSize = 18f
            setPadding(32, 32, 32, 16)
        }
        (binding?.root as? ViewGroup)?.addView(header, 0)
        val adapter = BottomCardsAdapters(requireContext(), callback, f)
        binding?.list?.layoutManager = LinearLayoutManager(requireContext())
        binding?.list?.adapter = adapter
        adapter.submitList(cards)
        return binding?.root
    }
}
