package uz.universalbank.universalmobileuz.utils.ui

import android.view.View

/**
 * An adapter whose list is split into sections by header rows that stay pinned at the top.
 */
interface StickyHeaderInterface {
    /** The position of the header of the section that itemPosition belongs to. */
    fun headerPositionForItem(itemPosition: Int): Int

    /** The layout the header at headerPosition is drawn with. */
    fun headerLayout(headerPosition: Int): Int

    /** Fills header with the data of the header row at headerPosition. */
    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(itemPosition: Int): Boolean
}
