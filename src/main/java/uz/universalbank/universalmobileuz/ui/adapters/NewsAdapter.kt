/*
 * Shows News rows with title, content and date. The whole list is replaced through newsList, and
 * taps are reported through OnNewsItemClick with the row position, the item and the row's title
 * view.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.models.News
import uz.universalbank.universalmobileuz.databinding.ItemNewsBinding

class NewsAdapter(
    private val itemClick: OnNewsItemClick,
    private val listener: View.OnClickListener
) : RecyclerView.Adapter<NewsAdapter.NewsVH>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged. No per-item diffing is
     * done.
     */
    var newsList = listOf<News>()
        set(value) {field = value; notifyDataSetChanged()}

    inner class NewsVH(private val itemNewsBinding: ItemNewsBinding) : RecyclerView.ViewHolder(itemNewsBinding.root){
        fun onBind(newPos: News) {
            itemNewsBinding.title.text = newPos.title
            itemNewsBinding.desc.text = newPos.content
            itemNewsBinding.published.text = newPos.date
            itemNewsBinding.father.tag = newPos
            // The title's transition name is built from the adapter position, so row 2 gets
            // "2_title". That same view is handed to the click callback.
            ViewCompat.setTransitionName(itemNewsBinding.title, position.toString() + "_title")

            itemNewsBinding.father.setOnClickListener {
                itemClick.onItemClick(position, newPos, itemNewsBinding.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsVH = NewsVH(
        ItemNewsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = newsList.size

    override fun onBindViewHolder(holder: NewsVH, position: Int) = holder.onBind(newsList[position])
}
