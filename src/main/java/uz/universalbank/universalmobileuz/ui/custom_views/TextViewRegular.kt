/*
 * Text view that loads the regular asset font in init, after the superclass has applied the layout
 * attributes. It is open so that other text views, such as MyTextView, inherit this font.
 */
package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The app's regular text, in the font assets/fonts/google_regular.ttf.
 */
open class TextViewRegular @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // Runs for every instance; createFromAsset throws a RuntimeException if the asset cannot
        // be found.
        typeface = Typeface.createFromAsset(context.assets, "fonts/google_regular.ttf")
    }
}
