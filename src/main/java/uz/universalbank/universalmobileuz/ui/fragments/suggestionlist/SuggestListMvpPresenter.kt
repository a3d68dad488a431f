/*
 * Presenter contract for the suggestion list screen, exposing one call that requests the list.
 */
package uz.universalbank.universalmobileuz.ui.fragments.suggestionlist

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SuggestListMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun suggestionListRequest()
}
