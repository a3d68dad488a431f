// Stand-in for net.cachapa:expandablelayout (not served by any registry): a FrameLayout whose
// content takes no room while collapsed and its full height while expanded. No animation.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var expanded = false

    fun isExpanded(): Boolean = expanded

    fun setExpanded(expand: Boolean) {
        if (expanded == expand) return
        expanded = expand
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!expanded) setMeasuredDimension(measuredWidth, 0)
    }
}
