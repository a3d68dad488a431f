package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.util.AttributeSet

/**
 * Amount field: the integer part grouped by spaces, at most two digits after the period.
 */
class CurrencyEditTextForConversion : CurrencyEditTextConversion {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
