package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

/**
 * The view of the my-credits list, as MyCreditPresenter sees it.
 */
interface MyCreditsMvp : MvpView
