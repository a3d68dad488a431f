/*
 * Lists saved checks by name in swipe-to-reveal rows, and one listener receives taps on both a row
 * and its delete button. A row's tag is the check name while the delete button's tag is its
 * adapter position, so the listener tells the two apart by the clicked view. ViewBinderHelper
 * tracks each row's swipe state keyed by check name.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.ViewBinderHelper
import uz.universalbank.universalmobileuz.base.models.Check
import uz.universalbank.universalmobileuz.databinding.ItemCheckBinding

class ChecksAdapter(context: Context, private val listener: View.OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater
    private val viewBinderHelper = ViewBinderHelper()

    init {
        inflater = LayoutInflater.from(context)
    }

    fun getNewsList(): List<Check> {
        return newsList
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun setNewsList(newsList: List<Check>) {
        this.newsList = newsList
        notifyDataSetChanged()
    }

    private var newsList: List<Check> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CheckVH(
            ItemCheckBinding.inflate(inflater, parent, false).root
        )
    }

    inner class CheckVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ItemCheckBinding = ItemCheckBinding.bind(view)
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CheckVH) {
            val binding: ItemCheckBinding = holder.binding
            val check = newsList[position]

            binding.name.text = check.name
            // Two checks with the same name give the same tag and share one swipe-state key.
            binding.father.tag = check.name
            binding.father.setOnClickListener(listener)

            // Only one row may be swiped open at a time.
            viewBinderHelper.setOpenOnlyOne(true)
            viewBinderHelper.bind(binding.swipelayout, check.name)
            // Closing the layout on each bind makes recycled rows start closed instead of keeping
            // the swipe state of the row shown there before.
            viewBinderHelper.closeLayout(check.name)

            // Holds the position as of this bind.
            binding.txtDelete.tag = position
            binding.txtDelete.setOnClickListener(listener)
        }
    }
}
