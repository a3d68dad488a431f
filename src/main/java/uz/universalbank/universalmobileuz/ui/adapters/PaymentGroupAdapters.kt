/*
 * Shows payment groups as vertical rows, each with a header and its own horizontal list of
 * services. Binding a row builds a new PaymentsAdapter for that group's service_list and passes it
 * the same context and click listener, so service taps reach the listener given here. The expand
 * button on each row instead calls itemClick with the group's code and name.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup
import uz.universalbank.universalmobileuz.databinding.WrapperPaymentGroupBinding

class PaymentGroupAdapters constructor(
    val context: Context,
    private val listener: View.OnClickListener
) : ListAdapter<PaymentGroup, PaymentGroupAdapters.VHPaymentGroup>(MyDiffUtil()) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPaymentGroup {
        return VHPaymentGroup(
            WrapperPaymentGroupBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    class MyDiffUtil : DiffUtil.ItemCallback<PaymentGroup>() {
        override fun areItemsTheSame(oldItem: PaymentGroup, newItem: PaymentGroup): Boolean {
            // Rows count as the same group only when both group_code and icon_name match, so a
            // change to either is handled as a removal plus an insertion rather than an in-place
            // rebind.
            return oldItem.group_code == newItem.group_code &&
                    oldItem.icon_name == newItem.icon_name
        }

        override fun areContentsTheSame(oldItem: PaymentGroup, newItem: PaymentGroup): Boolean {
            // Relies on PaymentGroup's equals, so whatever that compares decides whether a
            // matching row is bound again.
            return oldItem == newItem
        }
    }

    inner class VHPaymentGroup(private var itemWrapperPaymentGroup: WrapperPaymentGroupBinding) :
        RecyclerView.ViewHolder(itemWrapperPaymentGroup.root) {
        fun onBind(group: PaymentGroup) {
            itemWrapperPaymentGroup.apply {
                tvHeader.text = group.name
                childRecycler.layoutManager = horizontalLayoutManager()
                horizontalLayoutManager().initialPrefetchItemCount = group.service_list.size
                // A fresh child adapter is made on every bind, so a recycled row never keeps the
                // previous group's services.
                val adapter = PaymentsAdapter(context, listener)
                adapter.submitList(group.service_list)
                childRecycler.adapter = adapter
                childRecycler.setHasFixedSize(true)
                // The cache size follows the service count: a group of 7 services keeps 7
                // off-screen child views ready instead of rebinding them while scrolling sideways.
                childRecycler.setItemViewCacheSize(group.service_list.size)

            }

            itemWrapperPaymentGroup.btnExpand.setOnClickListener {

                itemClick(group.group_code, group.name)
            }
        }
    }

    override fun onBindViewHolder(holder: VHPaymentGroup, position: Int) {
        holder.onBind(getItem(position))
    }

    private fun horizontalLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Being lateinit, it must be assigned before any expand button is tapped, or the first tap
     * throws UninitializedPropertyAccessException.
     */
    lateinit var itemClick: (payCode: String, payName: String) -> Unit
}
