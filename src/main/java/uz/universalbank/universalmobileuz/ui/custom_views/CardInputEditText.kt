/*
 * Formats a card number while it is typed, showing digits in groups of four split by single
 * spaces, within 19 characters. An InputFilter built in each constructor runs before every edit:
 * it drops a typed space, keeps the separators of a full 16-digit number in place, and stores in
 * the companion field pos where the cursor should land. The nested TextWatcher then strips the
 * spaces, regroups the digits and moves the cursor to pos. Because pos lives in the companion
 * object, every instance of the view reads and writes the same value.
 */
package uz.universalbank.universalmobileuz.ui.custom_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class CardInputEditText : TextInputEditText {
    constructor(context: Context) : super(context) {
        filter = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->

            if(source==null){
                return@InputFilter null
            }

            // A source of exactly one space is dropped, since only the watcher's rewrite adds
            // separators.
            if (source.equals(" ")) {
                return@InputFilter "";
            }

            // This is the digit count before the edit; offsets 4, 9 and 14 are where the spaces
            // sit in "1234 5678 9012 3456".
            val editableText = text.toString().replace("[ ]".toRegex(), "")
            val move = dstart == 14 || dstart == 9 || dstart == 4

            // With all 16 digits present, an edit starting at a separator becomes a single space,
            // so deleting the space at offset 14 leaves it in place.
            if (editableText.length == 16 && move) {
                return@InputFilter " "
            }

            // A single character typed at a boundary ends up after the new separator, so the
            // cursor moves two places on: typing at offset 4 of "1234" gives "1234 5" and pos 6.
            // Any other edit sets pos to -1, and the watcher then leaves the cursor alone.
            if (source!!.length == 1 && move) {
                pos = dstart + 2
            } else {
                pos = -1
            }

            null
        }
        filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))
        addTextChangedListener(watcher)
    }

    /**
     * Sixteen digits plus three spaces. Property initialisers run after the super call and before
     * each constructor body, so this and the watcher already exist when the body uses them.
     */
    private val MAX_LENGTH = 19
    private val watcher = CreditCardTW(this)

    lateinit var filter: InputFilter



    /**
     * Regroups the digits after each change and keeps the last cleaned and formatted strings, so
     * that its own replace call, which fires afterTextChanged again, returns at once instead of
     * looping.
     */
    private class CreditCardTW(private val edittext: TextInputEditText) : TextWatcher {

        var previousCleanString: String = ""
        var prevFormattedString: String = ""

        override fun afterTextChanged(e: Editable?) {
            var editable = e.toString().replace("[ ]".toRegex(), "")

            if (editable == previousCleanString || editable.isEmpty()) {
                return
            }

            previousCleanString = editable

            val cardNumber = formatCard(editable)
            if (prevFormattedString.equals(cardNumber))
                return
            prevFormattedString = cardNumber

            // The filters are taken off for the rewrite, so neither the card filter nor the length
            // cap runs on the formatted text, and are then put back.
            val filters = edittext.filters
            edittext.filters = arrayOf()
            e?.replace(0, e.length, cardNumber)
            edittext.filters = filters
            // The cursor is restored from the position the filter stored for this edit.
            if (pos != -1)
                edittext.setSelection(pos)
        }

        /**
         * Adds a space before every fourth character after the first: "12345678" becomes "1234
         * 5678" and "12345" becomes "1234 5".
         */
        private fun formatCard(input: String): String {
            var output = StringBuilder()

            for (i in 0 until input.length) {
                if (i % 4 == 0 && i != 0) {
                    output.append(" ")
                }
                output.append(input[i])
            }
            return output.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    /**
     * Builds the same filter and length cap as the one-argument constructor.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        addTextChangedListener(watcher)

        filter = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->

            if(source==null){
                return@InputFilter null
            }

            if (source.equals(" ")) {
                return@InputFilter "";
            }

            val editableText = text.toString().replace("[ ]".toRegex(), "")
            val move = dstart == 14 || dstart == 9 || dstart == 4

            if (editableText.length == 16 && move) {
                return@InputFilter " "
            }

            if (source!!.length == 1 && move) {
                pos = dstart + 2
            } else {
                pos = -1
            }

            null
        }

        filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))
    }

    /**
     * Builds the same filter, cap and watcher again for inflation with a style attribute.
     */
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        filter = InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->


            if(source==null){
                return@InputFilter null
            }
            if (source.equals(" ")) {
                return@InputFilter "";
            }

            val editableText = text.toString().replace("[ ]".toRegex(), "")
            val move = dstart == 14 || dstart == 9 || dstart == 4

            if (editableText.length == 16 && move) {
                return@InputFilter " "
            }

            if (source!!.length == 1 && move) {
                pos = dstart + 2
            } else {
                pos = -1
            }
            null
        }
        filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))
        addTextChangedListener(watcher)
    }

    companion object {
        // Cursor position to restore after reformatting, -1 for none
        var pos: Int = -1;
    }

}
