/*
 * A TextInputEditText that can draw a short fixed text after its content as its end compound
 * drawable. The text is sized from, and drawn with, a copy of the field's own text paint.
 */
package uz.universalbank.universalmobileuz.utils.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * Text field that shows a fixed suffix (a currency, "%") at its right end.
 */
class EditTextWithSuffix : TextInputEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Shows suffix at the right and caps the typed text at maxLength characters. */
    fun createRightSuffix(suffix: String, maxLength: Int) {
        // The start, top and bottom drawables are cleared; the suffix becomes the end one, which
        // is on the right in left-to-right layouts.
        setCompoundDrawablesRelative(null, null, SuffixDrawable(suffix, paint), null)
        // Earlier LengthFilters are dropped first, so repeated calls leave a single cap; other
        // filters stay in their order.
        filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
                InputFilter.LengthFilter(maxLength)
    }

    private class SuffixDrawable(private val text: String, textPaint: Paint) : Drawable() {
        /**
         * Copied at construction, so later changes to the field's text size or colour don't reach
         * the suffix.
         */
        private val paint = Paint(textPaint)

        init {
            val bounds = android.graphics.Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // setCompoundDrawablesRelative uses a drawable's bounds as they are set, so they are
            // set here: the measured width and the height of the glyphs.
            setBounds(0, 0, paint.measureText(text).toInt(), bounds.height())
        }

        override fun draw(canvas: Canvas) {
            canvas.drawText(text, 0f, bounds.height().toFloat(), paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        override fun getIntrinsicWidth(): Int = bounds.width()

        override fun getIntrinsicHeight(): Int = bounds.height()
    }
}
