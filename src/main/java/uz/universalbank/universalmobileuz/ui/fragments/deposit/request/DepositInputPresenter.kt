/*
 * Presenter for the deposit request screen. It passes the map given to openDeposit unchanged to
 * the shared BaseManager, tagged DB_TYPES.CREATE_DEPOSIT.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.request

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

class DepositInputPresenter<V : MvpView>(manager: BaseManager) : BasePresenter<V>(manager),
    DepositInputMvpPresenter<V> {

    override fun openDeposit(map: HashMap<String, String>) {
        // If manager is null, the safe call skips the request without any error.
        manager?.sendRequest(map, DB_TYPES.CREATE_DEPOSIT)
    }
}
