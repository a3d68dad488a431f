/*
 * Pairs a compact date string with a running BigDecimal total that addToSum grows and
 * getSumAsString renders.
 */
package uz.universalbank.universalmobileuz.base.models

import java.math.BigDecimal

class HeaderItem(
    val date: String,
    var sum: BigDecimal
) {

    val dateFormatted: String
        get() {
            var str = ""
            // Only an eight-character date is split, so yyyyMMdd becomes "yyyy/MM/dd " with a
            // trailing space; any other length yields an empty string.
            if (date.length == 8){
                str += date.substring(0, 4) + "/"    //year
                str += date.substring(4,6) + "/"    //month
                str += date.substring(6,8) + " "    //day
            }
            return str
        }

    fun addToSum(d: String) {
        // BigDecimal(d) throws NumberFormatException for non-numeric text, so sum is then left
        // unchanged.
        sum = sum.add(BigDecimal(d))
    }

    fun getSumAsString(): String{
        return sum.toString()
    }
}
