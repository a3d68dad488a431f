/*
 * RecyclerView adapter that binds each Template in a replaceable list to an
 * ItemNewMonitoringBinding row and shows only its name. baseInterface is stored but none of the
 * shown members use it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.to_bank_account

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.databinding.ItemNewMonitoringBinding

class PaymentRequisitesHistoryAdapter(private var list: ArrayList<Template>, private val baseInterface: BaseInterface) : RecyclerView.Adapter<PaymentRequisitesHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewMonitoringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Swaps the whole backing list and redraws every row, so callers pass the complete new list,
     * not a delta.
     */
    fun setList(list: ArrayList<Template>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemNewMonitoringBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Template) {
            binding.name.text = item.name
        }
    }
}
