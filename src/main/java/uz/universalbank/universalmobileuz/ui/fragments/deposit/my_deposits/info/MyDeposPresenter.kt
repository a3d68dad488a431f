/*
 * Forwards request maps from the deposit screens to BaseManager unchanged, tagging each with a
 * DB_TYPES value. For EXECUTE_DEPOSIT_OPERATION, DepositOperationFragment matches that tag in its
 * response and error callbacks. Each method does nothing when manager is null.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.my_deposits.info

import java.util.HashMap

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

class MyDeposPresenter<V : MvpView> constructor(manager: BaseManager) :
    BasePresenter<V>(manager), MyDepotsMvpPresenter<V> {

    override fun getDepositOperations(map: HashMap<String, String>) {
        manager?.let {
            it.sendRequest(
                map,
                DB_TYPES.GET_DEPOSIT_OPERATIONS
            )
        }
    }

    override fun executeOperation(map: HashMap<String, String>) {
        manager?.let { it.sendRequest(map, DB_TYPES.EXECUTE_DEPOSIT_OPERATION) }
    }

}
