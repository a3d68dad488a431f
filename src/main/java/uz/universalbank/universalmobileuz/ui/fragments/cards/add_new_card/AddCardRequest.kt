/*
 * Holds the card number, expiry date, name and background for a new card.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.add_new_card

class AddCardRequest(
    var card_number : String,
    var exp_date : String,
    var card_name : String,
    var card_background : String) {
}
