/*
 * Asks the shared manager for the online application list; it takes no parameters, and nothing is
 * sent when the manager is null.
 */
package uz.universalbank.universalmobileuz.ui.fragments.suggestionlist

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class SuggestListPresenter<V : SuggestListMvpView>(manager: BaseManager)
    : BasePresenter<V>(manager), SuggestListMvpPresenter<V> {

    override fun suggestionListRequest() {
        manager?.sendRequest("", DB_TYPES.GET_ONLINE_APPLICATION_LIST)
    }

}
