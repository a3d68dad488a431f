// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by any registry): a
// row whose main view (the second child) is dragged left to reveal the view behind it (the first
// child, placed at the end); it stays open or closed, and can be opened or closed in code.
package com.chauthai.swipereveallayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeRevealLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startTranslation = 0f
    private var dragging = false
    private var opened = false

    /** Told when the row settles open (true) or closed (false) after a drag. */
    internal var onStateChanged: ((Boolean) -> Unit)? = null

    private val mainView: View? get() = if (childCount > 1) getChildAt(1) else null
    private val revealWidth: Float get() = if (childCount > 0) getChildAt(0).width.toFloat() else 0f

    fun isOpened() = opened

    fun open(animation: Boolean) {
        opened = true
        moveTo(-revealWidth, animation)
    }

    fun close(animation: Boolean) {
        opened = false
        moveTo(0f, animation)
    }

    private fun moveTo(x: Float, animation: Boolean) {
        val main = mainView ?: return
        main.animate().cancel()
        if (animation) main.animate().translationX(x).setDuration(200).start()
        else main.translationX = x
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startTranslation = mainView?.translationX ?: 0f
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) dragging = true
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val main = mainView ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                main.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    if (-main.translationX > revealWidth / 2) open(true) else close(true)
                    onStateChanged?.invoke(opened)
                }
                dragging = false
            }
        }
        return true
    }
}
