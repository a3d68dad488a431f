/*
 * View contract for the edit-card screen that adds nothing beyond MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.editcard

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface EditCardMvpView: MvpView
