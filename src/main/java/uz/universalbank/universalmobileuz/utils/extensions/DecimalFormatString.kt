package uz.universalbank.universalmobileuz.utils.extensions

object DecimalFormatString {
    /**
     * A phone number in the app's form: "+998 90 123 45 67" for a full Uzbek number, "90 123 45 67"
     * for a local one; other numbers keep their digits.
     */
    fun phoneFormat(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return when {
            digits.length == 12 && digits.startsWith("998") -> "+998 " + local(digits.substring(3))
            digits.length == 9 -> local(digits)
            else -> digits
        }
    }

    private fun local(d: String) =
        "${d.substring(0, 2)} ${d.substring(2, 5)} ${d.substring(5, 7)} ${d.substring(7, 9)}"
}
