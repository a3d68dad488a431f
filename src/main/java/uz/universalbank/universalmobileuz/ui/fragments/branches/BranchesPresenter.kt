/*
 * Branch-list presenter that keeps the shared response handling of BasePresenter and only adds
 * getBranches.
 */
package uz.universalbank.universalmobileuz.ui.fragments.branches

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class BranchesPresenter<V : BranchesMvpView>(manager: BaseManager) :
        BasePresenter<V>(manager), BranchesMvpPresenter<V> {

    override fun getBranches() {
        // Sends GET_FILIAL_LIST with an empty payload; nothing is sent if manager has been set to
        // null.
        manager?.sendRequest("", DB_TYPES.GET_FILIAL_LIST)
    }


}
