/*
 * View contract for the deposit calculator; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.depositcalc

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface DepositCalcMvpView :
    MvpView
