/*
 * Callback that NewsAdapter invokes when a news row is tapped.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.view.View
import uz.universalbank.universalmobileuz.base.models.News

interface OnNewsItemClick {
    fun onItemClick(position: Int, newsItem: News, view: View)
}
