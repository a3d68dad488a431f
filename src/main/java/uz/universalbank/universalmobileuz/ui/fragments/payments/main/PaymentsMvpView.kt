/*
 * View callback for loaded payment groups; PaymentsFragment leaves it empty and reads groups from
 * HomeVM.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.main

import uz.universalbank.universalmobileuz.base.models.payment.PaymentGroup
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PaymentsMvpView: MvpView {
    fun onGroupsListLoaded(list: List<PaymentGroup>)
}
