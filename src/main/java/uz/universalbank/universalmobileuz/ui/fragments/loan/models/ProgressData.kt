/*
 * Mutable progress state that defaults to nothing paid, not existing, an empty type and a range of
 * 0.0 to 1.0.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.models

class ProgressData {
    var paidAmount: String = "0"
    var isExist: Boolean = false

    var type: String = ""

    var from: Double = 0.0
    var to: Double = 1.0
}
