/*
 * Starts a deposit calculation by sending a CALC_DEPOSITE_MANUAL request through the base manager.
 * The request itself carries no input; the calculator fragment writes the term, percentage and
 * amount to Paper before calling.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.depositcalc

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class DepositCalcPresenter<V : DepositCalcMvpView>(manager: BaseManager) :
    BasePresenter<V>(manager), DepositCalcMvpPresenter<V> {
    override fun calculateDeposit() {
        manager?.sendRequest(
            "",
            DB_TYPES.CALC_DEPOSITE_MANUAL
        )

    }

}
