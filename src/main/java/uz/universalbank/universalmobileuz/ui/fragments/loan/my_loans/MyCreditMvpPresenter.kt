/*
 * Presenter contract for the credits screen, whose credit-operations request does nothing by
 * default.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import java.util.HashMap

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter

interface MyCreditMvpPresenter<V : MyCreditsMvp> :MvpPresenter<V> {
    fun getCreditOperations(hashMap:HashMap<String,String>) {}
}
