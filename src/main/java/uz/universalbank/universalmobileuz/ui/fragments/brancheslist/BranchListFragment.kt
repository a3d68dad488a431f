/*
 * Shows a full-screen dialog with four collapsible lists: branches, ATMs, exchange points and
 * transfers. Their contents are read from lists held on BranchesFragment's class, so those must be
 * filled before this dialog's view is created. onCreateView builds the adapters and layout
 * managers, fills them, and routes the four header buttons to onClick. onClick opens a header's
 * ExpandableLayout or closes it, keeping its arrow icon in step. A click on a view with id father
 * opens BranchInfoFragment for the Branches object stored in that view's tag.
 */
package uz.universalbank.universalmobileuz.ui.fragments.brancheslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cachapa.expandablelayout.ExpandableLayout
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.Branches
import uz.universalbank.universalmobileuz.databinding.FragmentBranchesListBinding
import uz.universalbank.universalmobileuz.ui.adapters.BranchesListAdapter
import uz.universalbank.universalmobileuz.ui.fragments.branches.BranchInfoFragment
import uz.universalbank.universalmobileuz.ui.fragments.branches.BranchesFragment
import uz.universalbank.universalmobileuz.ui.fragments.branches.BranchesMvpView
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

/**
 * The fragment passes itself to every BranchesListAdapter and header button, so all clicks end up
 * in onClick and are told apart only by view id.
 */
class BranchListFragment : DialogFragment(), View.OnClickListener, BranchesMvpView, BaseInterface {
    private lateinit var binding: FragmentBranchesListBinding
    /**
     * Each adapter and layout manager is lateinit and assigned in initBranches, so touching one
     * before onCreateView has called initBranches throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter1: BranchesListAdapter
    private lateinit var adapter2: BranchesListAdapter
    private lateinit var adapter3: BranchesListAdapter
    private lateinit var adapter4: BranchesListAdapter
    /**
     * A LinearLayoutManager can be attached to only one RecyclerView at a time, which is why each
     * list gets its own.
     */
    private lateinit var verticalLM1: LinearLayoutManager
    private lateinit var verticalLM2: LinearLayoutManager
    private lateinit var verticalLM3: LinearLayoutManager
    private lateinit var verticalLM4: LinearLayoutManager

    companion object {
        /**
         * A fixed string for callers to use as this dialog's fragment tag.
         */
        val TAG = "BranchesList"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle runs before super.onCreate so that the full-screen theme is in place before the
        // dialog is built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        // Let the activity draw its own status bar background instead of a translucent one
        val window: Window = requireActivity().window
        // These flags change the host activity's window, not the dialog's own window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBranchesListBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()
        // initBranches must come before the submitList calls below, because those calls use
        // adapters that are only assigned there.
        initBranches()
        setOnClickListeners()
        setHasOptionsMenu(true)
        // Lists are submitted once, when the view is created, so later changes to the
        // BranchesFragment lists do not appear until the view is recreated. An empty list leaves
        // its section blank, and for the ATM and transfer adapters it also stops their sections
        // from expanding.
        adapter1.submitList(BranchesFragment.listChildBranches)
        adapter2.submitList(BranchesFragment.listAtms)
        adapter3.submitList(BranchesFragment.listExchangePoints)
        adapter4.submitList(BranchesFragment.listAtms)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        return binding.root
    }

    private fun initBranches() {
        adapter1 = BranchesListAdapter(this)
        adapter2 = BranchesListAdapter(this)
        adapter3 = BranchesListAdapter(this)
        adapter4 = BranchesListAdapter(this)
        verticalLM1 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        verticalLM2 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        verticalLM3 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        verticalLM4 = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.listBranches.adapter = adapter1
        binding.listAtms.adapter = adapter2
        binding.listExPoints.adapter = adapter3
        binding.listTransfer.adapter = adapter4
        binding.listBranches.layoutManager = verticalLM1
        binding.listAtms.layoutManager = verticalLM2
        binding.listExPoints.layoutManager = verticalLM3
        binding.listTransfer.layoutManager = verticalLM4
        // `context?.resources!!` throws if the fragment is not attached. Here it is called from
        // onCreateView, where a context is present. The dimension is cut to an int pixel value for
        // MarginItemDecorator.
        val marginDecoration1 =
            context?.resources!!.getDimension(R.dimen.divider_mini).toInt()
        binding.listBranches.addItemDecoration(MarginItemDecorator(marginDecoration1))
        val marginDecoration2 =
            context?.resources!!.getDimension(R.dimen.divider_mini).toInt()
        binding.listAtms.addItemDecoration(MarginItemDecorator(marginDecoration2))
        val marginDecoration3 =
            context?.resources!!.getDimension(R.dimen.divider_mini).toInt()
        binding.listExPoints.addItemDecoration(MarginItemDecorator(marginDecoration3))
    }


    /**
     * Routes clicks on the binding's father view to onClick.
     */
    fun setOnClickListener() {
        binding.father.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.father -> {
                // The view's tag must hold a Branches object. Any other tag, or null, makes this
                // cast throw.
                val branches = v.tag as Branches
                // Each Branches field is passed as a string argument under a short key, and the
                // new BranchInfoFragment reads its details from this bundle.
                val bundle = Bundle()
                bundle.putString("name", branches.name)
                bundle.putString("phone", branches.helpline)
                bundle.putString("mode", branches.working_time)
                bundle.putString("workdays", branches.admission_days)
                bundle.putString("address", branches.address)
                bundle.putString("transport", branches.transport)
                bundle.putString("x", branches.x_coordinate)
                bundle.putString("y", branches.y_coordinate)
                val fragment = BranchInfoFragment()
                fragment.arguments = bundle
                fragment.show(requireFragmentManager().beginTransaction(), BranchInfoFragment.TAG)
            }
            R.id.btn_atms -> {
                // Each header toggles the same way. If its section is open, it closes and the
                // arrow points right. If it is closed, it opens and the arrow points down.
                if (view!!.findViewById<ExpandableLayout>(R.id.exp_atms).isExpanded()) {
                    binding.arrow2.setImageResource(R.drawable.ic_arrow_right)
                    view!!.findViewById<ExpandableLayout>(R.id.exp_atms).setExpanded(false)
                } else {
                    // When the adapter holds no items, a toast is shown and the section stays
                    // collapsed.
                    if (adapter2.itemCount == 0) {
                        Toast.makeText(
                            context,
                            getString(R.string.atms_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        binding.arrow2.setImageResource(R.drawable.ic_arrow_down)
                        view!!.findViewById<ExpandableLayout>(R.id.exp_atms).setExpanded(true)
                    }
                }
            }
            // Branches and exchange points open without checking their item count, so an empty
            // section still expands.
            R.id.btn_branches -> {
                if (view!!.findViewById<ExpandableLayout>(R.id.exp_branches).isExpanded()) {
                    binding.arrow1.setImageResource(R.drawable.ic_arrow_right)
                    view!!.findViewById<ExpandableLayout>(R.id.exp_branches).setExpanded(false)
                } else {
                    binding.arrow1.setImageResource(R.drawable.ic_arrow_down)
                    view!!.findViewById<ExpandableLayout>(R.id.exp_branches).setExpanded(true)
                }
            }
            R.id.btn_exchange_points -> {
                if (view!!.findViewById<ExpandableLayout>(R.id.exp_exchange_points).isExpanded()) {
                    binding.arrow3.setImageResource(R.drawable.ic_arrow_right)
                    view!!.findViewById<ExpandableLayout>(R.id.exp_exchange_points).setExpanded(false)
                } else {
                    binding.arrow3.setImageResource(R.drawable.ic_arrow_down)
                    view!!.findViewById<ExpandableLayout>(R.id.exp_exchange_points).setExpanded(true)
                }
            }
            R.id.btn_transfer -> {
                if (view!!.findViewById<ExpandableLayout>(R.id.exp_transfer).isExpanded()) {
                    binding.arrow4.setImageResource(R.drawable.ic_arrow_right)
                    view!!.findViewById<ExpandableLayout>(R.id.exp_transfer).setExpanded(false)
                } else {
                    // Money transfers follow the same rule as ATMs: a toast is shown instead of
                    // expanding when adapter4 has no items.
                    if (adapter4.itemCount == 0) {
                        Toast.makeText(
                            context,
                            getString(R.string.money_transfers_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        binding.arrow4.setImageResource(R.drawable.ic_arrow_down)
                        view!!.findViewById<ExpandableLayout>(R.id.exp_transfer).setExpanded(true)
                    }
                }
            }
        }
    }

    /**
     * Registers the four section headers. The father view is not registered here; it is wired
     * through setOnClickListener or by the adapters, which receive this fragment as their
     * listener.
     */
    fun setOnClickListeners() {
        binding.apply {
            btnBranches.setOnClickListener(this@BranchListFragment)
            btnAtms.setOnClickListener(this@BranchListFragment)
            btnExchangePoints.setOnClickListener(this@BranchListFragment)
            btnTransfer.setOnClickListener(this@BranchListFragment)
        }
    }
}
