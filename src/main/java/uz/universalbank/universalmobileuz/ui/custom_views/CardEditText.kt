/*
 * An edit text for card numbers that groups digits into blocks of four separated by spaces as the
 * user types. An input filter drops typed spaces and stores in the companion pos where the cursor
 * should land when a single digit is typed at a group boundary. The text watcher then rewrites the
 * whole text in grouped form and moves the cursor to pos. Only the constructors taking an
 * AttributeSet install the watcher and the filters, and pos is shared by every instance.
 */
package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

class CardEditText : AppCompatEditText {
    /**
     * Sixteen digits plus three separator spaces.
     */
    private val MAX_LENGTH = 19
    private val watcher = CreditCardTW(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        addTextChangedListener(watcher)
        setFilters(
            arrayOf(
                filter,
                InputFilter.LengthFilter(MAX_LENGTH)
            )
        )
    }

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        setFilters(
            arrayOf(
                filter,
                InputFilter.LengthFilter(MAX_LENGTH)
            )
        )
        addTextChangedListener(watcher)
    }

    companion object {
        /**
         * -1 means the cursor is left where the edit put it.
         */
        var pos = -1
    }

    private class CreditCardTW(private val edittext: EditText) :
        TextWatcher {
        override fun afterTextChanged(e: Editable?) {
            // Spaces are stripped, so "1234 56" becomes "123456"; the check against
            // previousCleanString ends the re-entry caused by the rewrite below.
            val cleanString = e.toString().replace("[ ]".toRegex(), "")
            if (cleanString != previousCleanString && cleanString.isNotEmpty()) {
                previousCleanString = cleanString
                val formatCard = formatCard(cleanString)
                if (prevFormattedString == formatCard) return
                prevFormattedString = formatCard
                // Filters are removed while the text is rewritten so they don't reject the inserted spaces
                val filters = edittext.filters
                edittext.filters = arrayOf()
                // Replacing the whole Editable fires afterTextChanged again, which then stops
                // because the digit string is unchanged.
                e?.replace(0, e.length, formatCard)
                edittext.filters = filters
                // pos was set by the filter during the same edit.
                if (pos != -1) {
                    edittext.setSelection(pos)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Splits the digits into groups of four separated by spaces
        private fun formatCard(input: String): String {
            val stringBuilder = StringBuilder()
            for (i in input.indices) {
                // Example: for "12345678", a space is added before index 4, giving "1234 5678".
                if (i % 4 == 0 && i != 0) stringBuilder.append(" ")
                stringBuilder.append(input[i])
            }
            return stringBuilder.toString()
        }

        var previousCleanString = ""
        var prevFormattedString = ""
    }


    // Rejects typed spaces and remembers the cursor position to jump over a group separator
    var filter: InputFilter =
        InputFilter { source, _, _, _, dstart, _ ->
            if (source == null) {
                return@InputFilter null
            } else {
                // A lone typed space is dropped, since the formatter adds all the spaces.
                if (source.equals(" ")) return@InputFilter ""
                val s: String = text.toString().replace("[ ]".toRegex(), "")
                val expDateClean =
                    if (dstart == 14 || dstart == 9 || dstart == 4) true else false
                // With 16 digits already present and the edit at a boundary, the insertion is
                // replaced by a single space.
                if (s.length == MAX_LENGTH - 3 && expDateClean) return@InputFilter " "
                // Typing one digit at offset 4 into "1234" sets pos to 6, which is just past the
                // inserted space and the new digit; pastes and other edits clear pos.
                pos = if (source.length == 1 && expDateClean) dstart + 2 else -1
            }
            return@InputFilter null
        }
}
