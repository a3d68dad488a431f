/*
 * Lists the user's deposits in a RecyclerView through a ListAdapter, whose DiffUtil callback works
 * out row changes whenever a new list is submitted. Each row shows the deposit name, its amount
 * with currency, and its percentage. Taps on a row are passed to a single callback that the owner
 * registers through onClick.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.MyDeposit
import uz.universalbank.universalmobileuz.databinding.MyDepositBinding

class MyDepositsAdapter(val context: Context) :
    ListAdapter<MyDeposit, MyDepositsAdapter.ViewHolder>(MyDiffUtil()) {

    /**
     * Stays null until onClick is called, so row taps before then do nothing.
     */
    private var itemClick: ((MyDeposit) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MyDepositBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int) {
        holder.onBind(getItem(position))
    }
    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun onClick(myDeposit: ((MyDeposit) -> Unit)) {
        this.itemClick = myDeposit

    }
    inner class ViewHolder(private val myDepositBinding: MyDepositBinding) :
        RecyclerView.ViewHolder(myDepositBinding.root) {
        fun onBind(myDeposit: MyDeposit) {
            myDepositBinding.title.text = myDeposit.name
            // Built from a localized label, " : ", the current amount, a space and the currency
            // name, for example "<label> : 5000 <currency>".
            myDepositBinding.fullDesc.text =
                context.getString(R.string.deposit_amount) + " : " + myDeposit.current_amount + " " + myDeposit.currency_name
            myDepositBinding.desc.text =
                context.getString(R.string.percentage) + " : " + myDeposit.percent + "%"
            // Storing the deposit as the row's tag lets any code holding the view get at the bound
            // item.
            myDepositBinding.father.tag = myDeposit
            // The listener is set again on every bind, so a recycled row reports the deposit it
            // currently shows.
            myDepositBinding.father.setOnClickListener {
                itemClick?.invoke(myDeposit)

            }
        }

    }

    /**
     * Both checks use equals, so an item with changed fields counts as a different item: it is
     * removed and inserted rather than updated in place.
     */
    class MyDiffUtil : DiffUtil.ItemCallback<MyDeposit>() {
        override fun areItemsTheSame(
            oldItem: MyDeposit,
            newItem: MyDeposit
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MyDeposit,
            newItem: MyDeposit
        ): Boolean {
            return oldItem == newItem
        }
    }
}
