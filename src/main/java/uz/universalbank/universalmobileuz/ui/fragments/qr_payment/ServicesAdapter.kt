/*
 * Shows service entries as RecyclerView rows and turns a tap into a listener call with the tapped
 * entry and the tag given at construction, the same tag for every row. The adapter only reads the
 * list it is given.
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.databinding.RecyclerAllServicesBinding

/**
 * Rows show each item's name; a tap hands the item and the tag to the listener's setToEditText.
 */
class ServicesAdapter(
    private val listener: BaseInterface,
    private val list: ArrayList<AllServiceLists>,
    private val tag: String
) : RecyclerView.Adapter<ServicesAdapter.Vh>() {

    /**
     * attachToRoot is false because RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh =
        Vh(RecyclerAllServicesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Vh, position: Int) {
        val item = list[position]
        holder.binding.textView.text = item.name
        // Set on every bind, so a recycled row reports the item it holds now.
        holder.binding.root.setOnClickListener { listener.setToEditText(item, tag) }
    }

    class Vh(val binding: RecyclerAllServicesBinding) : RecyclerView.ViewHolder(binding.root)
}
