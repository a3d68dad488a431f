/*
 * Lists deposit terms with one row per DepositType, each showing a duration label and a percent
 * label, and passes row taps to the caller's listener. Lists arrive through ListAdapter, where
 * MyDiffUtil decides which rows change, and each bound row gets its item through Vh.onBind. A
 * single durationType, fixed at construction, is applied to every row.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uz.universalbank.universalmobileuz.base.models.DepositType
import uz.universalbank.universalmobileuz.databinding.ItemDepoTypeBinding
import uz.universalbank.universalmobileuz.utils.extensions.durationAsString

class DepoTypesAdapters(
    val context: Context,
    private val listener: View.OnClickListener,
    private val durationType: String
) : ListAdapter<DepositType, DepoTypesAdapters.Vh>(MyDiffUtil()) {

    inner class Vh(private val itemDepoTypeBinding: ItemDepoTypeBinding) :
        RecyclerView.ViewHolder(itemDepoTypeBinding.root) {
        fun onBind(depositType: DepositType) {
            itemDepoTypeBinding.apply {
                duration.text = depositType.durationAsString(context, durationType)
                percent.text = "${depositType.percent} %"
                // This changes the item itself. After binding, its durationType equals the
                // adapter's, so any later reader of the item sees that value.
                depositType.durationType = durationType
                // The tag holds the row's position, not the item, so the listener must look the
                // item up by that index in the current list.
                fatherDepoType.tag = position
                fatherDepoType.setOnClickListener(listener)
            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<DepositType>() {
        override fun areItemsTheSame(oldItem: DepositType, newItem: DepositType): Boolean {
            // Two items count as the same entry only if every listed field matches. A change in
            // any one of them, such as a new percent, makes DiffUtil treat it as a removal plus an
            // insertion rather than an in-place update.
            return oldItem.depositType == newItem.depositType && oldItem.depositTypeName == newItem.depositTypeName && oldItem.durationType == newItem.durationType && oldItem.percent == newItem.percent && oldItem.additionalInfo == newItem.additionalInfo && oldItem.allowedShoot == newItem.allowedShoot && oldItem.allowedShootType == newItem.allowedShootType && oldItem.hasPartialWithdrawal == newItem.hasPartialWithdrawal && oldItem.hasReplenishment == newItem.hasReplenishment && oldItem.keepingTimeValue == newItem.keepingTimeValue && oldItem.maxSum == newItem.maxSum && oldItem.minExpense == newItem.minExpense && oldItem.minSum == newItem.minSum && oldItem.minSumDep == newItem.minSumDep && oldItem.periodicity == newItem.periodicity && oldItem.persentText == newItem.persentText && oldItem.prolongation == newItem.prolongation && oldItem.replenishmentMax == newItem.replenishmentMax && oldItem.replenishmentMin == newItem.replenishmentMin
        }

        override fun areContentsTheSame(oldItem: DepositType, newItem: DepositType): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Vh(
            ItemDepoTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: Vh, position: Int) {
        holder.onBind(getItem(position))
    }
}
