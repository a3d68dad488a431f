/*
 * Forwards each confirmation request to the injected BaseManager, tagged with a DB_TYPES value for
 * the operation; no responses are handled here. resetPin and terminateSession both send their maps
 * as SUB_PROTOCOL, so the map's "sub_protocol" entry, set by the reset-PIN fragment for example,
 * is what tells them apart. getCardList sends an empty payload. Every call is skipped while
 * manager is null.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class ConfirmSMSPresenter<V: ConfirmSMSMvpView>(manager: BaseManager) : BasePresenter<V>(manager),
    ConfirmSMSMvpPresenter<V>{
    override fun sendSignUpRequest(code: String) {
        manager?.sendRequest(code, DB_TYPES.FINISH_REGISTRATION)
    }

    override fun sendForgotPasswordRequest(lang: String) {
        manager?.sendRequest(lang, DB_TYPES.START_WITH_FORGOT_PASSWORD)
    }

    override fun sendSignInRequest(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SIGN_IN)
    }

    override fun sendAddCardRequest(code: String) {
        manager?.sendRequest(code, DB_TYPES.ADD_CARD)
    }

    override fun resetPin(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun terminateSession(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
    }

    override fun transfer(map: HashMap<String, String>) {
        manager?.sendRequest(map, DB_TYPES.CREATE_PAYMENT)
    }

    override fun getCardList() {
        manager?.sendRequest("", DB_TYPES.GET_CARD_LIST)
    }
}
