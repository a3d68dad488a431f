/*
 * Holds a card-activation reply: a result that may be null, plus message and check strings.
 */
package uz.universalbank.universalmobileuz.ui.fragments.mycards

data class ActivateCardResponse (
    val result: String?, val msg: String, val check: String
)
