/*
 * Shows a vertical list backed by GraphAdapter. The adapter is built from the context alone, so
 * this fragment passes it no data. onCreateView inflates the binding and wires the adapter and
 * layout manager. The back-arrow toolbar is set in onStart, so it is applied again each time the
 * fragment starts.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import uz.universalbank.universalmobileuz.databinding.FragmentGraphBinding
import uz.universalbank.universalmobileuz.ui.adapters.GraphAdapter
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class GraphFragment : BaseFragment() {

    private lateinit var binding: FragmentGraphBinding
    private lateinit var lm: LinearLayoutManager
    private lateinit var adapter: GraphAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGraphBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        initList()
        return binding.root
    }

    private fun initList() {
        // The adapter gets only the context, so any rows it shows come from the adapter itself.
        adapter = GraphAdapter(requireContext())
        lm = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
        binding.list.layoutManager = lm
        // Asks the list to rebind every row from the adapter's current contents.
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after onCreateView has assigned binding, so the toolbar is always
        // present here.
        initToolbarWithArrow(this, binding.toolbar)
    }

}
