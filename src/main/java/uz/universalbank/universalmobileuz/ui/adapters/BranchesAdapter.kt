/*
 * Shows a list of bank branch rows, each with the branch name and its distance in kilometres from
 * BranchesFragment.currentLatLng, and passes clicks on a row to the listener given to the
 * constructor. ListAdapter diffs each submitted list through MyDiffUtil. onBindViewHolder hands
 * the item at a position to BranchesVH.onBind, which fills the row and stores the Branches object
 * in the row's tag so the listener can read it back.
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
import uz.universalbank.universalmobileuz.base.models.Branches
import uz.universalbank.universalmobileuz.databinding.ItemBranchesBinding
import uz.universalbank.universalmobileuz.ui.fragments.branches.BranchesFragment

class BranchesAdapter(private val listener: View.OnClickListener) :
    ListAdapter<Branches, BranchesAdapter.BranchesVH>(MyDiffUtil()) {

    /**
     * Written by every onBind call, so after scrolling it holds the coordinates of the most
     * recently bound row, not those of any selected branch.
     */
    var location: LatLng? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchesVH {
        return BranchesVH(
            ItemBranchesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: BranchesVH, position: Int) {
        holder.onBind(getItem(position))
    }

    /**
     * Declared inner so that onBind can write the adapter's location field.
     */
    inner class BranchesVH(private val itemBranchesBinding: ItemBranchesBinding) :
        RecyclerView.ViewHolder(itemBranchesBinding.root) {
        fun onBind(branches: Branches) {
            with(itemBranchesBinding) {
                name.text = branches.name

                // x_coordinate is read as latitude and y_coordinate as longitude.
                location = LatLng(
                    branches.x_coordinate.toDouble(),
                    branches.y_coordinate.toDouble()
                )
                var distance =
                    SphericalUtil.computeDistanceBetween(BranchesFragment.currentLatLng, location)
                // computeDistanceBetween gives metres, and dividing by 1000 and rounding to
                // hundredths keeps two decimals: 12345.6 m becomes 12.3456, times 100 is 1234.56,
                // which rounds to 1235, and dividing by 100.0 gives 12.35.
                distance = (Math.round(distance / 1000 * 100) / 100.0) //in km
                tvDistance.text = "$distance km"
                // The listener finds the clicked branch through this tag; setting it on each bind
                // replaces the branch a recycled row held before.
                father.tag = branches
                father.setOnClickListener(listener)
            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Branches>() {
        /**
         * An item counts as the same only when all of these fields match, so a change in any of
         * them is diffed as a removal plus an insertion rather than an in-place update.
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

        override fun areContentsTheSame(oldItem: Branches, newItem: Branches): Boolean =
            oldItem == newItem
    }
}
