/*
 * Renders branch rows with a title and, when the branch has both coordinates, its distance in
 * kilometres from BranchesFragment.currentLatLng. Each row reports clicks to the given listener
 * and carries the Branches object as its view tag. Submitted lists are diffed by MyDiffUtil.
 * onBindViewHolder hands each item to BranchesListVH.onBind, which writes the private location
 * field and then measures the distance from it.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import kotlin.math.roundToInt
import uz.universalbank.universalmobileuz.base.models.Branches
import uz.universalbank.universalmobileuz.databinding.ItemBranchListBinding
import uz.universalbank.universalmobileuz.ui.fragments.branches.BranchesFragment

class BranchesListAdapter(private val listener: View.OnClickListener) :
    ListAdapter<Branches, BranchesListAdapter.BranchesListVH>(MyDiffUtil()) {

    /**
     * Shared by all rows and overwritten on each bind that has coordinates; it carries the LatLng
     * built in onBind to the distance call.
     */
    private var location: LatLng? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchesListVH {
        return BranchesListVH(
            ItemBranchListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BranchesListVH, position: Int) {
        holder.onBind(getItem(position))
    }

    inner class BranchesListVH(private val itemBranchListBinding: ItemBranchListBinding) :
        RecyclerView.ViewHolder(itemBranchListBinding.root) {
        fun onBind(branches: Branches) {
            with(itemBranchListBinding) {
                if (branches.x_coordinate != "" && branches.y_coordinate != "") {
                    location = LatLng(
                        branches.x_coordinate.toDouble(),
                        branches.y_coordinate.toDouble()
                    )

                    // Metres become kilometres rounded to two decimals: 987.0 m gives 0.987, times
                    // 100 is 98.7, roundToInt gives 99, and dividing by 100.0 gives 0.99, shown as
                    // "0.99 km".
                    val distance = (SphericalUtil.computeDistanceBetween(
                        BranchesFragment.currentLatLng,
                        location
                    ) / 1000 * 100).roundToInt() / 100.0 //in km
                    distance.let {
                        itemBranchListBinding.distance.text = "$it km"
                    }
                } else {
                    // Clearing the text is needed because holders are recycled; without it, a
                    // branch with no coordinates would show the distance of the row bound there
                    // before.
                    itemBranchListBinding.distance.text = ""
                }

                title.text = branches.name
                // The shared listener reads the clicked branch back from this tag.
                father.tag = branches
                father.setOnClickListener(listener)
            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Branches>() {
        /**
         * Same field-by-field identity test as BranchesAdapter: a change in any listed field makes
         * DiffUtil treat the branch as a different item.
         */
        override fun areItemsTheSame(oldItem: Branches, newItem: Branches): Boolean {
            return oldItem.address == newItem.address
                    && oldItem.name == newItem.name
                    && oldItem.admission_days == newItem.admission_days
                    && oldItem.x_coordinate == newItem.x_coordinate
                    && oldItem.filial_code == newItem.filial_code
                    && oldItem.filial_id == newItem.filial_id
                    && oldItem.filial_type == newItem.filial_type
                    && oldItem.filial_name == newItem.filial_name
                    && oldItem.helpline == newItem.helpline
                    && oldItem.phone == newItem.phone
                    && oldItem.transport == newItem.transport
                    && oldItem.working_time == newItem.working_time
                    && oldItem.y_coordinate == newItem.y_coordinate
        }

        /**
         * Uses the equals of Branches to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: Branches, newItem: Branches): Boolean =
            oldItem == newItem
    }
}
