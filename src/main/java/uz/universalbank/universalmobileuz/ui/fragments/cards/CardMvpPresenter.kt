/*
 * Lists the card operations that a card presenter offers to its view. Most take a HashMap of
 * string parameters, and none returns a value, so results have to reach the view by some other
 * path. The view type is only bounded by MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface CardMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun editCardInfo()
    fun getCards()
    fun blockCard(map: HashMap<String, String>)
    fun sendDeleteCardRequest(cardNumber:String)
    fun getPrices()
    fun orderNewCard(map: HashMap<String, String>)
    fun connectSms(map: HashMap<String, String>)
    fun resetPin(map: HashMap<String, String>)
    fun getCardListByMyMainCard(map: HashMap<String, String>)
    fun getCardLimitStatus(map: HashMap<String, String>)
    fun getSvGateLimits(map: HashMap<String, String>)
    fun deleteCardLimit(map: HashMap<String, String>)
    fun setSvGateLimit(map: HashMap<String, String>)
    fun getLimitParams()
    fun getHumLimits(map: HashMap<String, String>)
    fun getHumLimitParams(hashMap: HashMap<String, String>)
    fun setHumLimits(hashMap: HashMap<String, String>)
    fun deleteHumLimit(hashMap: HashMap<String, String>)
}
