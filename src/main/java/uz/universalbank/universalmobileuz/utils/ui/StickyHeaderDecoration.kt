/*
 * Pins a section header over the top of a RecyclerView. On each draw it finds the top child's
 * section, then inflates and binds that section's header through the StickyHeaderInterface,
 * measures it and draws it. The header is shifted up when the next header reaches it.
 */
package uz.universalbank.universalmobileuz.utils.ui

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the header of the topmost visible section over the list, pushed up by the next section's
 * header as it arrives.
 */
class StickyHeaderDecoration(private val listener: StickyHeaderInterface) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val headerPosition = listener.headerPositionForItem(topPosition)
        if (headerPosition < 0) return
        // A fresh view is inflated and bound on every frame; nothing is cached between draws.
        val header = LayoutInflater.from(parent.context)
            .inflate(listener.headerLayout(headerPosition), parent, false)
        listener.bindHeaderData(header, headerPosition)
        // Measured and laid out here because the view is never attached and would otherwise have
        // no size.
        measure(parent, header)

        val next = childBelow(parent, header.bottom)
        // With a header 60 px tall and the next header's top at 40, the offset is -20 and the
        // pinned header slides up 20 px.
        val offset = if (next != null && listener.isHeader(parent.getChildAdapterPosition(next)))
            (next.top - header.height).toFloat() else 0f
        c.save()
        // minOf stops a positive offset from moving the header down.
        c.translate(0f, minOf(0f, offset))
        header.draw(c)
        c.restore()
    }

    private fun childBelow(parent: RecyclerView, contactPoint: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The child with top ≤ contactPoint < bottom.
            if (child.bottom > contactPoint && child.top <= contactPoint) return child
        }
        return null
    }

    private fun measure(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
