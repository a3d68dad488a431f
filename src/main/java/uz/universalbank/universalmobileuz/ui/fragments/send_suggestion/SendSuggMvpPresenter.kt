/*
 * Defines the presenter contract for the suggestion screen: MvpPresenter plus one request-sending
 * call.
 */
package uz.universalbank.universalmobileuz.ui.fragments.send_suggestion

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SendSuggMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendSuggestionRequest()
}
