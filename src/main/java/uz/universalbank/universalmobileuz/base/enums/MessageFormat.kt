/*
 * Maps each message format to an integer code: JSON 1, XML 2, CUSTOM 3.
 */
package uz.universalbank.universalmobileuz.base.enums

enum class MessageFormat(val value: Int) {
    JSON(1), XML(2), CUSTOM(3)
}
