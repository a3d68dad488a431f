package uz.universalbank.universalmobileuz.ui.custom_views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.DrawableClickListener

/**
 * Text field that lays what is typed into a mask (the attribute app:mask or setMask): each '#'
 * takes one digit, every other character of the mask is put in by the field itself, so
 * "#### #### #### ####" turns "8600123412341234" into "8600 1234 1234 1234". Without a mask the
 * text is left as typed.
 */
class MaskEditText : TextInputEditText {
    private var mask: String? = null
    private var formatting = false
    private var drawableClickListener: DrawableClickListener? = null

    constructor(context: Context) : super(context) {
        addTextChangedListener(maskWatcher())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readMask(attrs)
        addTextChangedListener(maskWatcher())
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readMask(attrs)
        addTextChangedListener(maskWatcher())
    }

    private fun readMask(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MaskEditText)
        mask = a.getString(R.styleable.MaskEditText_mask)
        a.recycle()
    }

    /** What was typed into the mask's '#' places, without the characters the mask puts in. */
    val rawText: String
        get() {
            val text = text?.toString() ?: ""
            val mask = mask ?: return text
            return text.filterIndexed { i, c -> i >= mask.length || mask[i] == '#' || c != mask[i] }
        }

    fun setMask(mask: String) {
        this.mask = mask
        text?.let { applyMask(it) }
    }

    /** Caps what can be typed at length characters. */
    fun setMaxLength(length: Int) {
        filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
                InputFilter.LengthFilter(length)
    }

    /**
     * Marks the phone number in layout as wrong for the service contractId while it does not
     * fill the mask yet.
     */
    fun setPhoneCode(contractId: Int, layout: TextInputLayout) {
        addTextChangedListener(object : AfterTextChanged() {
            override fun afterTextChanged(s: Editable?) {
                val complete = mask == null || s.toString().length >= mask!!.length
                layout.error = if (complete) null else context.getString(R.string.invalid_phone_number)
            }
        })
    }

    /** Clears the error of editText (and of its TextInputLayout) as soon as it is edited. */
    fun errorNull(editText: EditText) {
        editText.addTextChangedListener(object : AfterTextChanged() {
            override fun afterTextChanged(s: Editable?) {
                editText.error = null
                (editText.parent?.parent as? TextInputLayout)?.error = null
            }
        })
    }

    fun setDrawableClickListener(listener: DrawableClickListener) {
        drawableClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = drawableClickListener
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            val left = compoundDrawables[0]
            val right = compoundDrawables[2]
            if (right != null && event.x >= width - paddingRight - right.bounds.width()) {
                listener.onClick(DrawableClickListener.DrawablePosition.RIGHT)
                return true
            }
            if (left != null && event.x <= paddingLeft + left.bounds.width()) {
                listener.onClick(DrawableClickListener.DrawablePosition.LEFT)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun maskWatcher() = object : AfterTextChanged() {
        override fun afterTextChanged(s: Editable?) {
            if (s != null && !formatting) applyMask(s)
        }
    }

    private fun applyMask(s: Editable) {
        val mask = mask ?: return
        val masked = masked(s.toString(), mask)
        if (masked != s.toString()) {
            formatting = true
            s.replace(0, s.length, masked)
            formatting = false
        }
    }

    private abstract class AfterTextChanged : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    companion object {
        /** Lays the digits of text into mask, stopping where the text runs out. */
        fun masked(text: String, mask: String): String {
            val out = StringBuilder()
            var i = 0
            for (m in mask) {
                if (i >= text.length) break
                if (m == '#') {
                    while (i < text.length && !text[i].isDigit()) i++
                    if (i >= text.length) break
                    out.append(text[i++])
                } else {
                    out.append(m)
                    if (text[i] == m) i++
                }
            }
            return out.toString()
        }
    }
}
