/*
 * Bottom sheet that shows a list of services, taken from its fragment arguments, as a vertical
 * list with dividers, and forwards the chosen item to a listener. It serves as the adapter's
 * callback itself, then relays each selection to the listener set through setUpListener and
 * closes. setUpListener must be called before a row is picked, and the arguments must hold the
 * list under the key "list".
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.databinding.BottomSheetCodeAndNameBinding

class BottomSheetCodeAndName: BottomSheetDialogFragment(), BaseInterface {

    /**
     * Receives each selection; because it is lateinit, a pick made before setUpListener throws.
     */
    private lateinit var baseInterface: BaseInterface
    private lateinit var binding: BottomSheetCodeAndNameBinding

    var termList = ArrayList<AllServiceLists>()

    fun setUpListener(baseInterface: BaseInterface) {
        this.baseInterface = baseInterface
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetCodeAndNameBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext())
        val itemDecorate = DividerItemDecoration(requireContext(), layoutManager.orientation)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(itemDecorate)

        // Replaces the default empty list; this throws if the fragment has no arguments, and the
        // cast assumes the caller stored an ArrayList of AllServiceLists.
        termList = requireArguments().getSerializable("list") as ArrayList<AllServiceLists>

        // The sheet passes itself as the adapter's listener, with an empty tag.
        val adapter = ServicesAdapter(this, termList, "")
        binding.recyclerView.adapter = adapter
    }

    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
        baseInterface.setToEditText(allServiceLists, tag)
        // Dismisses after forwarding, so each pick closes the sheet.
        dismiss()
    }
}
