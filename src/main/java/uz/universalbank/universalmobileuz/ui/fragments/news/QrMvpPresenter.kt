/*
 * Presenter contract over the base MvpPresenter for view type V, adding two calls that take
 * string-keyed maps of request data.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface QrMvpPresenter<V : MvpView> : MvpPresenter<V> {

    fun sendPaymentRequest( map: HashMap<String, Any>)

    fun subProtocol(hashMap: HashMap<String, Any>)
}
