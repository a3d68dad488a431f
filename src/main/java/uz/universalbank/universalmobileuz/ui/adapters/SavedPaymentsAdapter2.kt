/*
 * Renders each submitted Template as an identical add-button row and ignores the template's
 * contents. A tap on a row's button runs itemAddCLick. The item count still follows the submitted
 * list, so the caller sets how many add buttons appear by what it submits. MyDiffUtil only decides
 * which rows are kept, moved or rebound.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.databinding.ItemAddSavedPaymentBinding

class SavedPaymentsAdapter2 :
    ListAdapter<Template, SavedPaymentsAdapter2.ItemAddSavedPaymentViewHolder>(MyDiffUtil()) {

    /**
     * This must be assigned before any button is tapped, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemAddCLick: () -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemAddSavedPaymentViewHolder {
        val binding =
            ItemAddSavedPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemAddSavedPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ItemAddSavedPaymentViewHolder,
        position: Int
    ) {
        // No item is read, so every row binds the same way whatever its position.
        holder.onBindAddSavedPayment()
    }

    inner class ItemAddSavedPaymentViewHolder(private val itemAddSavedPaymentBinding: ItemAddSavedPaymentBinding) :
        RecyclerView.ViewHolder(itemAddSavedPaymentBinding.root) {

        fun onBindAddSavedPayment() {
            itemAddSavedPaymentBinding.apply {
                fab.setOnClickListener {
                    itemAddCLick()
                }
            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Two templates count as one item only when all ten listed fields match. Since rows
            // show nothing from the template, this affects only row animations and reuse.
            return oldItem.iconName == newItem.iconName
                    && oldItem.name == newItem.name
                    && oldItem.clientId == newItem.clientId
                    && oldItem.contractId == newItem.contractId
                    && oldItem.detailCode == newItem.detailCode
                    && oldItem.isPersonalAccount == newItem.isPersonalAccount
                    && oldItem.lic == newItem.lic
                    && oldItem.serviceType == newItem.serviceType
                    && oldItem.tempId == newItem.tempId
                    && oldItem.templateType == newItem.templateType
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }

    }
}
