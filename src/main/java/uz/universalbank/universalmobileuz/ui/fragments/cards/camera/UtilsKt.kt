/*
 * Two input checks for card entry: one sets an error on a TextInputLayout when a typed MM/YY
 * expiry is out of range, and one accepts a card number only while it is short or starts with a
 * listed prefix.
 */
@file:JvmName("UtilsKt")

package uz.universalbank.universalmobileuz.ui.fragments.cards.camera

import android.content.Context
import android.util.Log
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.ui.custom_views.MaskEditText

fun Context.checkForExpireDate(expireDate: String, editText: MaskEditText, textInputLayout: TextInputLayout) {
    try {
        val calendar = Calendar.getInstance()
        val format = SimpleDateFormat("yyyy")
        val date = format.format(calendar.time)
        // Keeps the last two digits of the year so they compare with YY, e.g. in 2024 this gives
        // 24 and an allowed year window of 19 to 29.
        val active_substring = date.substring(2, date.length)
        val active_substring_plus = active_substring.toInt() + 5
        val active_substring_minus = active_substring.toInt() - 5
        // At two characters only the month is checked: a slash here clears the field, and a month
        // above 12 shows the error.
        if (expireDate.length == 2) {
            if (expireDate.contains("/")) {
                editText.setText("")
                return
            }
            if (expireDate.toInt() > 12 || expireDate.isEmpty()) {
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = getString(R.string.invalid_expiration_date)
            } else {
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
            }
        }
        if (expireDate.length == 5) {
            // For MM/YY the year starts after the slash at index 3, e.g. "07/31" gives 31, outside
            // 19..29 in 2024, so the error is set.
            val year =  expireDate.substring(3, expireDate.length)
            if (year.toInt()>active_substring_plus || year.toInt() < active_substring_minus){
                textInputLayout.isErrorEnabled = true
                textInputLayout.error = getString(R.string.invalid_expiration_date)
            } else {
                textInputLayout.error = null
                textInputLayout.isErrorEnabled = false
            }
        }
    } catch (e: NumberFormatException) {
        // Non-numeric input such as "ab" is only logged, and the error state stays as it was.
        Log.e("Log", e.toString())
    }
}

// Short input is accepted until its prefix can be matched against the known card prefixes
fun checkCardNumber(cardNumber: String): Boolean {
    // For example, "860" passes on length alone, while "8601" fails because it matches none of the
    // prefixes.
    return (cardNumber.length <= 3 || cardNumber.startsWith("8600") ||
            cardNumber.startsWith("6262") || cardNumber.startsWith("9860") ||
            cardNumber.startsWith("4685") || cardNumber.startsWith("5116") ||
            cardNumber.startsWith("4685") || cardNumber.startsWith("5130") ||
            cardNumber.startsWith("4685") || cardNumber.startsWith("6216") ||
            cardNumber.startsWith("5614"))
}
