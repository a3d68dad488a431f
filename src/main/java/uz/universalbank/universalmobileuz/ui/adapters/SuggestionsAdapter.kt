/*
 * Shows a list of Suggestion items in a RecyclerView, each row displaying the suggestion's text
 * and date. Assigning a new list to suggestions redraws every row, and a click on any row goes to
 * the one listener passed in, with the clicked Suggestion stored in the row view's tag.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.Suggestion
import uz.universalbank.universalmobileuz.databinding.ItemSuggestionBinding

@Suppress("DEPRECATION")
class SuggestionsAdapter(private val listener: View.OnClickListener) :
    RecyclerView.Adapter<SuggestionsAdapter.SuggestionVH>() {

    var suggestions: List<Suggestion> = mutableListOf()
        set(value) {
            field = value
            // No diff is computed, so every assignment rebinds all rows, even if only one item
            // changed.
            notifyDataSetChanged()
        }

    inner class SuggestionVH(private val itemSuggestionBinding: ItemSuggestionBinding) :
        RecyclerView.ViewHolder(itemSuggestionBinding.root) {
        fun onBind(sugg: Suggestion) {
            itemSuggestionBinding.apply {
                title.text = sugg.text
                date.text = sugg.date

                // Storing the item as the tag lets the single shared listener tell rows apart.
                father.tag = sugg
                father.setOnClickListener(listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionVH {
        return SuggestionVH(ItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return suggestions.size
    }

    override fun onBindViewHolder(holder: SuggestionVH, position: Int) {
        holder.onBind(suggestions[position])
    }
}
