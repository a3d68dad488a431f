package uz.universalbank.universalmobileuz.ui.fragments.mycards

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

/**
 * Adds no members beyond MvpView; it only bounds CardPresenter's type parameter.
 */
interface CardMvpView : MvpView
