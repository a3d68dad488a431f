/*
 * Shows the LimitIdName entries from the caller in a bottom sheet and turns a tap into a call to
 * BaseInterface.selectLimitParam. The dialog passes itself to LimitParamsAdapter as the click
 * listener, so item clicks routed through it come back to onClick here. That method acts only on
 * views with id R.id.name and reads the chosen id from the view's tag. The whole list is set up in
 * onCreateView, and a rebuilt instance, holding only empty arguments, closes in onCreate.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.LimitIdName
import uz.universalbank.universalmobileuz.databinding.DialogLimitTypeBinding
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter.LimitParamsAdapter

class LimitTypeDialog(private val listener: View.OnClickListener,
    private val limitParamList: ArrayList<LimitIdName>,
    private val baseInterface: BaseInterface,
) : BottomSheetDialogFragment(), View.OnClickListener {
    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {}, arrayListOf(), object : BaseInterface {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    private var binding: DialogLimitTypeBinding? = null
    private lateinit var adapter: LimitParamsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLimitTypeBinding.inflate(inflater, container, false)
        adapter = LimitParamsAdapter(this, limitParamList, requireContext())
        // binding was assigned on the line above, so these non-null assertions cannot fail.
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        return binding?.root
    }

    /**
     * A null view or any other view id is ignored. For a matching view the sheet closes first, and
     * the Int tag is then sent on as text, so a tag of 7 becomes "7".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.name -> {
                dismiss()
                // The item's tag holds the selected limit parameter id
                val name = v.tag as Int
                baseInterface.selectLimitParam(name.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
