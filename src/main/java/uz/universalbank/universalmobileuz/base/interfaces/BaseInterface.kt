/*
 * Defines one callback contract shared across screens, adapters and network handlers. Every method
 * has an empty default body, so an implementer overrides only the callbacks it cares about and the
 * rest do nothing. Parameters typed Any carry payloads whose concrete type is agreed between
 * caller and implementer, so the implementer must cast them.
 */
package uz.universalbank.universalmobileuz.base.interfaces

import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.LimitInfo
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.network.StartAppHandlerResult

interface BaseInterface {
    fun setToEditText(allServiceLists: AllServiceLists, tag: String) {}
    fun checkForCreditAmount(any: Any) {}
    /**
     * Success and error results both arrive as a PipeLineResponse and are told apart only by which
     * callback is invoked.
     */
    fun responseMessage(pipeLineResponse: PipeLineResponse) {}
    fun errorMessage(pipeLineResponse: PipeLineResponse) {}
    fun cardOperation(id: Int) {}
    fun p2pOperation(id: Int) {}
    fun resetPin() {}
    fun activateCard(cardNumber: Card) {}
    fun applyFilter() {}
    fun delete() {}
    fun navigateTo(fragmentId: Int) {}
    fun selectLimitParam(idLimit: String) {}
    fun cardNumber(card_number: String) {}
    fun openPage(position: Int) {}
    fun deleteSession() {}
    fun recoverSession() {}
    fun getLimitList(cardNumber: String) {}
    fun getCreditOperations(any: Any) {}
    fun openPageCredit(position: Int, any: Any) {}
    fun successResult(any: Any) {}
    fun openLimit(limitInfo: LimitInfo) {}
    fun deleteLimit(limitInfo: LimitInfo) {}
    fun editLimit(limitInfo: LimitInfo) {}
    /**
     * Receives the StartAppHandlerResult; ignored unless overridden.
     */
    fun startAppResult(results: StartAppHandlerResult) {}
    fun deleteCheck(position: Int) {}
    fun calculateCredit(any: Any) {}
    fun createCreditMobileApplication(any: Any) {}
    /**
     * Both arguments are plain strings, so their valid values rest on the caller.
     */
    fun selectHumLimits(limitType: String, limitName: String) {}
}
