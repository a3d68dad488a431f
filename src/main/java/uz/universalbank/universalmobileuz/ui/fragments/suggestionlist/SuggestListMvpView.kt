/*
 * Suggestion list view contract; it declares nothing beyond the base MVP view.
 */
package uz.universalbank.universalmobileuz.ui.fragments.suggestionlist

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SuggestListMvpView : MvpView
