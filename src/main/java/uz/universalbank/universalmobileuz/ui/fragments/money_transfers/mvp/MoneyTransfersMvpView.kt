/*
 * Marker view type for money-transfer screens that adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.money_transfers.mvp

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface MoneyTransfersMvpView : MvpView
