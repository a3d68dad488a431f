/*
 * Passes each card operation to the shared BaseManager as one request. The request is a payload
 * plus a DB_TYPES tag. Methods that take no input send an empty string, and deletion sends the
 * bare card number. Maps go through unchanged, so callers must fill in every field the backend
 * expects. Because manager is called with ?., a null manager means nothing is sent and no error is
 * raised. Several operations share the same tag, so the map contents alone tell them apart.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class CardPresenter<V : CardMvpView> constructor(manager: BaseManager) : BasePresenter<V>(manager), CardMvpPresenter<V> {
    override fun editCardInfo() {
        manager?.sendRequest("",DB_TYPES.EDIT_CARD_INFO)
    }

    override fun getCards() {
        manager?.sendRequest("",DB_TYPES.GET_CARD_LIST)
    }

    override fun blockCard(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.BLOCK_CARD)
    }

    override fun sendDeleteCardRequest(cardNumber: String) {
        manager?.sendRequest(cardNumber, DB_TYPES.DELETE_CARD)
    }

    override fun getPrices() {
        manager?.sendRequest("", DB_TYPES.GET_ORDER_PRICES)
    }

    override fun orderNewCard(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SET_ORDER_NEW_CARD)
    }

    override fun connectSms(map: HashMap<String, String>) {
        // connectSms, resetPin and the four Hum-limit methods all send SUB_PROTOCOL, so the map
        // must carry whatever picks out the actual sub-operation.
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun resetPin(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun getCardListByMyMainCard(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.GET_CARD_LIST_BY_MAIN_CARD)
    }

    override fun getCardLimitStatus(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.GET_CARD_LIMIT_STATUS)
    }

    override fun getSvGateLimits(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.GET_CARD_SV_GATE_LIMITS)
    }

    override fun deleteCardLimit(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.DELETE_CARD_LIMIT)
    }

    override fun setSvGateLimit(map: HashMap<String, String>) {
        manager?.sendRequest(map,DB_TYPES.SET_SV_GATE_LIMIT)
    }

    override fun getLimitParams() {
        // This differs from the other SV-gate calls: it sends no parameters, just an empty-string
        // payload.
        manager?.sendRequest("",DB_TYPES.GET_SV_GATE_LIMIT_PARAMS)
    }

    override fun getHumLimits(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun getHumLimitParams(hashMap: HashMap<String, String>) {
        manager?.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
    }

    override fun setHumLimits(hashMap: HashMap<String, String>) {
        manager?.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
    }

    override fun deleteHumLimit(hashMap: HashMap<String, String>) {
        manager?.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
    }
}
