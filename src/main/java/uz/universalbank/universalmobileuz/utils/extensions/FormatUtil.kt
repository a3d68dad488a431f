/*
 * Turns numbers, typed amount strings, dates and account numbers into display text, and turns
 * displayed amounts back into plain numeric strings. Most numeric formatting builds a new
 * DecimalFormat on each call with a space as the grouping separator. getDecimalFormattedString,
 * toDecimalFormat and formatAmount repeat one right-to-left loop that puts a space before every
 * third integer digit and then re-attaches the part after the dot. Date helpers create a new
 * SimpleDateFormat on each call, except validateDate, which reuses the shared validatePattern.
 * Most nullable toString overloads map null to an empty string, but the Date-and-Locale overload
 * returns null.
 */
package uz.universalbank.universalmobileuz.utils.extensions

import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.StringTokenizer

object FormatUtil {

    /**
     * Shared across validateDate calls, which set it non-lenient before each parse, so an
     * out-of-range field such as day 32 fails instead of rolling over.
     */
    private val validatePattern = SimpleDateFormat("dd.MM.yyyy")

    fun toString(i: Long): String{
        // 1234567 becomes "1 234 567"; the trailing 0 in the pattern makes zero print as "0".
        val nDecForm = DecimalFormat("###,##0")
        val dfs = nDecForm.decimalFormatSymbols
        dfs.groupingSeparator = ' '
        nDecForm.decimalFormatSymbols = dfs
        return nDecForm.format(i)
    }

    fun toString(l: Long?): String {
        return if (l == null) "" else toString(l)
    }

    fun toString(i: Double): String{
        // Always prints two fraction digits with a dot separator regardless of locale, so 1234.5
        // becomes "1 234.50".
        val nDecForm = DecimalFormat("#,##0.00")
        val dfs = nDecForm.decimalFormatSymbols
        dfs.groupingSeparator = ' '
        dfs.decimalSeparator = '.'
        nDecForm.decimalFormatSymbols = dfs
        return nDecForm.format(i)
    }

    fun toString(d: Double?): String{
        return if (d == null) "" else toString(d)
    }

    fun toString(date: Date?): String {
        if (date == null) {
            return ""
        }
        val df = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
        return df.format(date)
    }

    fun toString(date: Date?, pattern: String?): String {
        if (date != null && pattern != null) {
            val df = SimpleDateFormat(pattern)
            return df.format(date)
        }
        return ""
    }

    fun toString(date: Date?, locale: Locale?): String? {
        if (date == null) {
            return null
        } else {
            // Style 2 is DateFormat.MEDIUM for both the date and the time, so the layout follows
            // the given locale.
            val df = DateFormat.getDateTimeInstance(2, 2, locale)
            return df.format(date)
        }
    }
    fun toString(date: Date?, locale: Locale?, dateFormat:Int, timeFormat:Int): String {
        val df = DateFormat.getDateTimeInstance(dateFormat, timeFormat, locale)
        return df.format(date)
    }
    /**
     * Cuts s into chunks of col characters joined by separator, and the last chunk may be shorter:
     * "12345678" with " " and 4 gives "1234 5678". col must be positive, and a null or empty s
     * gives "".
     */
    fun stringWithSeparator(s: String?, separator: String?, col: Int): String {
        val sb = StringBuffer()
        var tStr: String
        if(s == null || "" == s){
            tStr = ""
        }else{
            var i = 0
            while (i < s.length) {
                tStr = s.substring(i, if(i+col >= s.length) s.length else i+col)
                sb.append(tStr).append(separator)
                i += col
            }
            tStr = sb.toString()
            if(tStr.endsWith(separator!!)){
                tStr = tStr.substring(0,tStr.lastIndexOf(separator))
            }
        }
        return tStr
    }

    fun getDecimalFormattedString(value: String):String {
        val lst = StringTokenizer(value, ".")
        var str1 = value
        var str2 = ""
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken()
            str2 = lst.nextToken()
        }
        var str3 = StringBuilder()
        var i = str1.length - 1
        // StringTokenizer skips a trailing dot, so "1234." stays whole in str1 and comes back as
        // "1 234." while it is still being typed.
        if (str1[str1.length - 1] == '.') {
            i--
            str3 = StringBuilder(".")
        }
        var k1 = 0
        // digits are prepended, so a space goes before every group of three
        while (i >= 0) {
            if (k1 == 3) {
                str3.insert(0, " ")
                k1 = 0
            }
            str3.insert(0, str1[i])
            i--
            k1++
        }
        if (str2.isNotEmpty()) {
            str3.append(".")
            str3.append(str2)
        }
        return str3.toString()

    }

    fun validateDate(s: String): Boolean {
        try {
            validatePattern.isLenient = false
            validatePattern.parse(s.trim { it <= ' ' })
            return true
        } catch (e: ParseException) {
            return false
        }

    }

    /**
     * Uses the same grouping as getDecimalFormattedString, but an empty value is treated as "0.0".
     */
    fun toDecimalFormat(value: String):String {
        var value = value
        if (value.isEmpty()) value = "0.0"
        val lst = StringTokenizer(value, ".")
        var str1 = value
        var str2 = ""
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken()
            str2 = lst.nextToken()
        }
        var str3 = StringBuilder()
        var i = str1.length - 1
        if (str1[str1.length - 1] == '.') {
            i--
            str3 = StringBuilder(".")
        }
        var k1 = 0
        while (i >= 0) {
            if (k1 == 3) {
                str3.insert(0, " ")
                k1 = 0
            }
            str3.insert(0, str1[i])
            i--
            k1++
        }
        if (str2.isNotEmpty()) {
            str3.append(".")
            str3.append(str2)
        }
        return str3.toString()

    }

    /**
     * A comma becomes a dot before grouping, so "1234,5" becomes "1 234.5".
     */
    fun formatAmount(amount: String?): String {
        if (amount != null) {
            var value = ""
            if (amount.contains(","))
                value = amount.replace(",", ".")
            else value = amount
            val lst = StringTokenizer(value, ".")
            var str1 = value
            var str2 = ""
            if (lst.countTokens() > 1) {
                str1 = lst.nextToken()
                str2 = lst.nextToken()
            }
            var str3 = StringBuilder()
            var i = str1.length - 1
            if (str1[str1.length - 1] == '.') {
                i--
                str3 = StringBuilder(".")
            }
            var k1 = 0
            while (i >= 0) {
                if (k1 == 3) {
                    str3.insert(0, " ")
                    k1 = 0
                }
                str3.insert(0, str1[i])
                i--
                k1++
            }
            if (str2.isNotEmpty()) {
                str3.append(".")
                str3.append(str2)
            }
            return str3.toString()
        }
        return ""
    }

    /**
     * If the input does not match formatFrom, the method returns an empty string.
     */
    fun formatDate(date: String, formatFrom: String, formatTo: String): String {
        val sdf = SimpleDateFormat(formatFrom)
        val newDate: String
        val sdf2 = SimpleDateFormat(formatTo)
        try {
            newDate = sdf2.format(sdf.parse(date))
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return newDate
    }

    /**
     * Strips spaces and commas and multiplies by 100, then prints the result with two decimals in
     * the default locale, so "1 234.5" becomes "123450.00".
     */
    fun amountSendFormat(amount: String): String {
        if (amount.isNotEmpty()) {
            val priceAmountStr =
                (amount.replace(" ", "").replace(",", "").toDouble() * 100).toString()
            val priceAmount = BigDecimal(priceAmountStr).toPlainString().toDouble()
            return String.format("%.2f", priceAmount)
        } else {
            return "0"
        }
    }

    /**
     * "1 234,5" becomes "1234.5".
     */
    fun noSpaceNoComma(text:String):String{
        return text.replace(" ", "").replace(",", ".")
    }

    /**
     * Keeps the first six characters and everything from index 12 on: "20208000123456789012"
     * becomes "2020 80** **** 56789012". Input shorter than 12 characters makes substring throw.
     */
    fun format(account: String): String {
        val aitish = account.substring(0,4)
        val birnima = account.substring(4,6)
        var raqam = account.substring(12,account.length)
        return "$aitish $birnima**"+ " ****"+" $raqam"
    }

    fun formatAmountSet(amount: String): String {
        var num = amount
        if (amount.contains(",")) {
            val regex = Regex(",")
            num = regex.replace(amount,"")
        }
        // Input that is not a whole number after the commas are removed makes toLong throw
        // NumberFormatException.
        val wanted = num.toLong()
        val formatter = NumberFormat.getInstance(Locale.US) as DecimalFormat
        // Unlike the other amount helpers, this one groups with commas: "1234567" becomes
        // "1,234,567".
        formatter.applyPattern("#,###,###,###")
        return formatter.format(wanted)
    }

    fun toString(s: String?): String {
        return if(s == null) "" else s

    }
}
