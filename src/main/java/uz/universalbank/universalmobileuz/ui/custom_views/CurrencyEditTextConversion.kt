/*
 * Formats an amount while it is typed, grouping the whole part by thousands with spaces and
 * allowing at most two digits after a single '.', within 16 characters. Each constructor builds an
 * InputFilter that checks the edit against the current text. It refuses a second point or a third
 * decimal digit, and turns a point typed into an empty field into "0.". The nested TextWatcher
 * then strips the spaces, parses the rest as a BigDecimal and rewrites the whole field through
 * DecimalFormat with the companion's shared symbols. Finally it moves the cursor to the end.
 */
package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

open class CurrencyEditTextConversion : TextInputEditText {
    constructor(context: Context) : super(context) {
        // value is the current text with the source appended wherever the edit happens, so the
        // checks below look at that string rather than at the text the edit would produce.
        filter = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            var value = text!!.toString() + source
            if (hasSecondPoint(source, start, end, dest, dstart, dend)) {
                return@InputFilter ""
            }
            if (value.contains(".")) {
                // A point typed into an empty field is replaced by "0.".
                if (value == ".") {
                    return@InputFilter "0."
                }
                if (value.toString().contains("..")) {
                    return@InputFilter ""
                }
                // Edits at or before the point change the whole part and are accepted without
                // counting decimals; these offsets include grouping spaces, as dstart does.
                if (dstart <= value.indexOf(".")) {
                    return@InputFilter null
                }
                // These are the characters after the first point. With text "12.34", a typed "5"
                // gives "345", three digits, so it is refused; deletions have an empty source and
                // pass.
                var length = value.substring(value.indexOf(".") + 1)
                if (length.length > MAX_DECIMAL) {
                    return@InputFilter ""
                }
            }
            null
        }
        addTextChangedListener(currencyTextWatcher)
        filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))
    }


    /**
     * Declared before the watcher because initialisers run in order, and the watcher takes this
     * value when it is built.
     */
    private val prefix: String = ""

    private val currencyTextWatcher: CurrencyTextWatcher = CurrencyTextWatcher(this, prefix)


    lateinit var filter: InputFilter

    /** True when the edit would leave more than one '.' in the field, e.g. "1.2.5". */
    private fun hasSecondPoint(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int) =
        dest.toString().replaceRange(dstart, dend, source.toString().substring(start, end)).count { it == '.' } > 1

    /**
     * Rewrites the field after each change; previousCleanString makes the afterTextChanged call
     * fired by its own editable.replace return at once.
     */
    private class CurrencyTextWatcher(private val editText: EditText, private val prefix: String) :
        TextWatcher {

        private var previousCleanString: String? = null

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val str = editable.toString()
            if (str == prefix) {
                return
            }

            // Grouping spaces are removed so BigDecimal can parse the rest, e.g. "1 234.5" becomes
            // "1234.5".
            val cleanString = str.replace(prefix, "").replace("[ ]".toRegex(), "")

            if (cleanString == previousCleanString || cleanString.isEmpty()) {
                return
            }

            previousCleanString = cleanString

            val formattedString = if (cleanString.contains(".")) {
                formatDecimal(cleanString)
            } else {
                formatInteger(cleanString)
            }

            // The replacement also passes through the view's filters, which are set on this
            // Editable, so the length cap applies to the formatted text.
            editable.replace(0, editable.length, formattedString)
            handleSelection()
        }

        private fun formatInteger(str: String): String {
            val parsedInt = BigDecimal(str)
            // With a space as grouping separator, "1234567" becomes "1 234 567".
            val formatter = DecimalFormat(prefix + "#,###", formatSymbols)
            return formatter.format(parsedInt)
        }

        private fun formatDecimal(str: String): String {
            // A lone point would make BigDecimal throw, so it is returned unparsed.
            if (str == ".") {
                return "$prefix."
            }

            val parsedDouble = BigDecimal(str)
            // The pattern has one '0' per typed decimal digit, up to two. "1234.5" gets "#,###.0"
            // and shows "1 234.5", while "1234." gets "#,###.", which keeps the trailing point
            // shown.
            val formatter =
                DecimalFormat(prefix + "#,###." + getDecimalPattern(str), formatSymbols)
            // Extra digits are cut rather than rounded, so a pasted "1.239" shows "1.23".
            formatter.roundingMode = RoundingMode.DOWN
            return formatter.format(parsedDouble)
        }

        private fun getDecimalPattern(str: String): String {
            // This is the number of characters after the point, e.g. 1 for "12.5".
            val decimalCount = str.length - str.indexOf(".") - 1
            val decimalPattern = StringBuilder()
            var i = 0
            while (i < decimalCount && i < MAX_DECIMAL) {
                decimalPattern.append("0")
                i++
            }
            return decimalPattern.toString()
        }

        /**
         * Puts the cursor at the end, or at MAX_LENGTH when the text is longer, so the index stays
         * inside the text.
         */
        private fun handleSelection() {
            if (editText.text.length <= MAX_LENGTH) {
                editText.setSelection(editText.text.length)
            } else {
                editText.setSelection(MAX_LENGTH)
            }
        }
    }


    /**
     * Builds the same filter, watcher and length cap as the one-argument constructor.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {

        filter = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            var value = text!!.toString() + source
            if (hasSecondPoint(source, start, end, dest, dstart, dend)) {
                return@InputFilter ""
            }
            if (value.contains(".")) {
                if (value == ".") {
                    return@InputFilter "0."
                }
                if (value.toString().contains("..")) {
                    return@InputFilter ""
                }
                if (dstart <= value.indexOf(".")) {
                    return@InputFilter null
                }
                var length = value.substring(value.indexOf(".") + 1)
                if (length.length > MAX_DECIMAL) {
                    return@InputFilter ""
                }
            }
            null
        }

        addTextChangedListener(currencyTextWatcher)
        filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))
    }

    /**
     * Same setup again for inflation with a style attribute.
     */
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr) {

        filter = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            var value = text!!.toString() + source
            if (hasSecondPoint(source, start, end, dest, dstart, dend)) {
                return@InputFilter ""
            }
            if (value.contains(".")) {
                if (value == ".") {
                    return@InputFilter "0."
                }
                if (value.toString().contains("..")) {
                    return@InputFilter ""
                }
                if (dstart <= value.indexOf(".")) {
                    return@InputFilter null
                }
                var length = value.substring(value.indexOf(".") + 1)
                if (length.length > MAX_DECIMAL) {
                    return@InputFilter ""
                }
            }
            null
        }
        filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))

        addTextChangedListener(currencyTextWatcher)
    }

    companion object {

        /**
         * Built on first access and shared by every instance, these symbols use the English locale
         * with '.' as decimal and a space as grouping separator, which is why the watcher strips
         * spaces before parsing.
         */
        var formatSymbols: DecimalFormatSymbols? = null
            get() {
                if (field == null) {
                    field = DecimalFormatSymbols(Locale.ENGLISH)
                    field?.decimalSeparator='.'
                    field?.groupingSeparator=' '
                }
                return field
            }

        /**
         * This limit on digits after the point is read by the filter and by getDecimalPattern.
         */
        val MAX_DECIMAL = 2
        const val MAX_LENGTH = 16 // counting separators & period too!

    }
}
