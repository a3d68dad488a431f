/*
 * Defines the news presenter contract: the base MVP presenter plus one call that requests the news
 * list.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface NewsMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun newsListRequest()
}
