/*
 * Shows a bottom sheet listing services read from the fragment arguments and passes the one the
 * user picks back to a caller-supplied BaseInterface. The dialog itself is the adapter's
 * BaseInterface, so a row pick lands in setToEditText, which forwards it and closes the sheet.
 * Callers must put the list under the "list" argument and call setUpListener before the user can
 * choose a row.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.ui.fragments.qr_payment.ServicesAdapter

class BottomSheetListDialog  : BottomSheetDialogFragment(), BaseInterface {
    var termList: ArrayList<AllServiceLists> = ArrayList()
    private lateinit var baseInterface: BaseInterface
    fun setUpListener(baseInterface: BaseInterface) {
        this.baseInterface = baseInterface
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_sheet_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fixed size lets RecyclerView skip relaying out the list itself when items change.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        val manager = LinearLayoutManager(requireContext())
        val dividerItemDecoration = DividerItemDecoration(requireContext(), manager.orientation)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(dividerItemDecoration)
        termList.clear()
        // Throws if no arguments were set or "list" is absent, because the cast target is a
        // non-null type.
        termList = requireArguments().getSerializable("list") as ArrayList<AllServiceLists>
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ServicesAdapter(this,termList,"")
    }

    /**
     * If setUpListener was never called, reading baseInterface throws and dismiss is not reached.
     */
    override fun setToEditText(allServiceLists: AllServiceLists, tag: String) {
       baseInterface.setToEditText(allServiceLists,tag)
        dismiss()
    }



}
