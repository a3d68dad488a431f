/*
 * Shows saved cheques in a RecyclerView, one ItemCheckBinding row per list entry, displaying each
 * entry's name. Row taps and the delete button pass the row's adapter position to the
 * BaseInterface, which decides what to open or delete. The adapter never removes items from the
 * list itself.
 */
package uz.universalbank.universalmobileuz.ui.fragments.saved_check

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.SavedCheque
import uz.universalbank.universalmobileuz.databinding.ItemCheckBinding

class SavedChequesAdapter(private val baseInterface: BaseInterface, private val list: ArrayList<SavedCheque>) :
        RecyclerView.Adapter<SavedChequesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(list[position], position)
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(private val binding: ItemCheckBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedCheque, position: Int) {

            binding.name.text = item.name

            binding.txtDelete.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not when the row is
                // bound, so it reflects where the row is now even if items have shifted since
                // binding.
                baseInterface.deleteCheck(bindingAdapterPosition)
               binding.swipelayout.close(true)
            }

            binding.father.setOnClickListener {
                baseInterface.openPage(bindingAdapterPosition)
            }

        }
    }

}
