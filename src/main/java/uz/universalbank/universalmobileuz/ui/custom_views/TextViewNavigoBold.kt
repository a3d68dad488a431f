/*
 * Text view that loads the same bold asset font in init, after the layout attributes are applied,
 * so the asset font replaces any font family set in the layout.
 */
package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Bold text for amounts, in the font assets/fonts/google_bold_2.ttf.
 */
open class TextViewNavigoBold @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Loaded anew for each instance; createFromAsset throws a RuntimeException if the asset
        // cannot be found.
        typeface = Typeface.createFromAsset(context.assets, "fonts/google_bold_2.ttf")
    }
}
