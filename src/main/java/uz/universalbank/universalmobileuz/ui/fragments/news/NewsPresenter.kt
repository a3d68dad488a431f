/*
 * Requests the news list by sending a DB_TYPES.GET_NEWS_LIST request through the manager given to
 * BasePresenter. If getManager() returns null, no request is sent.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class NewsPresenter<V : NewsMvpView>(manager: BaseManager) : BasePresenter<V>(manager),
    NewsMvpPresenter<V> {
    override fun newsListRequest() {
        getManager()?.sendRequest("", DB_TYPES.GET_NEWS_LIST)
    }
}
