/*
 * Declares the card operations a card presenter offers its MvpView, from listing, ordering,
 * blocking and deleting cards to PIN reset, SMS connection and identity or document lookups. Most
 * take a string map of request fields. Deletion takes only the card number, and three take no
 * arguments.
 */
package uz.universalbank.universalmobileuz.ui.fragments.mycards

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface CardMvpPresenter<V: MvpView> :MvpPresenter<V> {
    fun activateCard(map: HashMap<String, String>)
    fun activateCardRequest(map: HashMap<String, String>)
    fun resetPin(map: HashMap<String, String>)
    fun getPrices()
    fun sendDeleteCardRequest(cardNumber:String)
    fun connectSms(map: HashMap<String, String>)
    fun getCards()
    fun getIdentification(map: HashMap<String, String>)
    fun getDocumentInfo(map: HashMap<String, String>)
    fun orderNewCard(map:HashMap<String, String>)
    fun blockCard(map: HashMap<String, String>)
    fun editCardInfo()
}
