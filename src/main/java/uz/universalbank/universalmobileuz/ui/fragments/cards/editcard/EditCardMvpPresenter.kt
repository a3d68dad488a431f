/*
 * Presenter contract for the edit-card screen, adding one call that starts the card-edit request.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.editcard

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface EditCardMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun sendEditCardRequest()
}
