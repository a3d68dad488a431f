/*
 * Checks the grouping, the decimals and the non-numeric input of App.formatMoney.
 */
package uz.universalbank.universalmobileuz.app

import org.junit.Assert.assertEquals
import org.junit.Test

class AppTest {
    @Test
    fun formatMoneyGroupsByThreeAndKeepsTwoDecimals() {
        assertEquals("1 234 567.89", App.formatMoney("1234567.891"))
        assertEquals("1 500", App.formatMoney("1500"))
        // A trailing zero is dropped, and a whole number shows no point.
        assertEquals("12.5", App.formatMoney("12.50"))
        assertEquals("0", App.formatMoney("abc"))
    }
}
