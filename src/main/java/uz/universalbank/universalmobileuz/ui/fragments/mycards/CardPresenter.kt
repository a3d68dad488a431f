/*
 * Turns each card action into a single manager request, choosing the DB_TYPES value that labels
 * it. The list, price and edit calls send an empty string as payload, delete sends the bare card
 * number, and the rest forward the caller's map. Six methods share SUB_PROTOCOL, so for those
 * calls only the map differs. Every call is skipped without notice if manager is null.
 */
package uz.universalbank.universalmobileuz.ui.fragments.mycards

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class CardPresenter<V: CardMvpView>(manager: BaseManager) : BasePresenter<V>(manager),
    CardMvpPresenter<V> {
    override fun editCardInfo() {
        manager?.sendRequest("", DB_TYPES.EDIT_CARD_INFO)
    }

    override fun getCards() {
        manager?.sendRequest("", DB_TYPES.GET_CARD_LIST)
    }

    override fun blockCard(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.BLOCK_CARD)
    }

    override fun sendDeleteCardRequest(cardNumber: String) {
        // Unlike the other calls, the payload here is a plain String rather than a map.
        manager?.sendRequest(cardNumber, DB_TYPES.DELETE_CARD)
    }

    override fun getPrices() {
        manager?.sendRequest("", DB_TYPES.GET_ORDER_PRICES)
    }

    override fun orderNewCard(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SET_ORDER_NEW_CARD)
    }

    override fun connectSms(map: HashMap<String, String>) {
        // This call uses the same label as resetPin and the activation and identification calls,
        // so the caller must put whatever tells these operations apart into the map.
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun resetPin(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun activateCardRequest(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun activateCard(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun getIdentification(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun getDocumentInfo(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }
}
