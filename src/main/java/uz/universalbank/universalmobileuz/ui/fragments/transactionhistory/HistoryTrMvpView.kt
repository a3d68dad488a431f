/*
 * Empty view contract for transaction history, adding no members to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transactionhistory

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface HistoryTrMvpView : MvpView {
}
