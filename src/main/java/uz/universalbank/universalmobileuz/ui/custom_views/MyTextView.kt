package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.util.AttributeSet

/**
 * A table cell text in the app's regular font.
 */
class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextViewRegular(context, attrs)
