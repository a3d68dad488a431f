/*
 * Declares the credit operations a loan screen can ask its presenter for. Every method has an
 * empty default body, so an implementer overrides only the operations it supports, and a call to
 * any other one does nothing.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.control

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface CreditMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun fetchCreditCategories() {}
    fun openCredit(hashMap: HashMap<String, String>) {}
    fun fetchMyCredits() {}
    fun getMobileCreditGraph(hashMap: HashMap<String, String>) {}
    fun calculateCredit(hashMap: HashMap<String, String>) {}
    fun calculateCreditManual(hashMap: HashMap<String, String>) {}
    fun takeCredit(loanId: String) {}
    fun getAvailableAmountCredit(hashMap: HashMap<String, String>) {}
}
