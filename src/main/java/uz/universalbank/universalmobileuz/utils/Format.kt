/*
 * Formats amount strings for display as whole numbers grouped by spaces.
 */
package uz.universalbank.universalmobileuz.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Format {
    /** An amount rounded to whole units, grouped by spaces: "1000000.50" gives "1 000 001". */
    fun formatAmountRounded(amount: String): String {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH).apply { groupingSeparator = ' ' }
        return try {
            // Spaces are stripped and a comma becomes the point: "12 345,49" gives 12345 and then
            // "12 345"; "1,234.5" becomes "1.234.5", fails to parse and is returned as given.
            DecimalFormat("#,##0", symbols)
                .format(BigDecimal(amount.replace(" ", "").replace(",", ".")).setScale(0, RoundingMode.HALF_UP))
        } catch (e: NumberFormatException) {
            amount
        }
    }
}
