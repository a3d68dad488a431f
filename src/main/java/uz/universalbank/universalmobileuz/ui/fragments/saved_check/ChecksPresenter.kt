/*
 * Forwards each saved-cheque request to the manager unchanged and always tags it as SUB_PROTOCOL,
 * so the operation is told apart only by the sub_protocol entry the caller puts in the map. All
 * five methods send requests the same way. None of them returns a result; the fragment handles the
 * replies in its responseMessage callback.
 */
package uz.universalbank.universalmobileuz.ui.fragments.saved_check

import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class ChecksPresenter<V : ChecksMvpView>(manager: BaseManager) : BasePresenter<V>(manager),
    ChecksMvpPresenter<V> {

    override fun saveCheque(hashMap: HashMap<String, String>) {
        // When manager is null, the request is dropped without any error.
        if (manager != null) {
            manager!!.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
        }
    }

    override fun getSaveCheques(hashMap: HashMap<String, String>) {
        if (manager != null) {
            manager!!.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
        }
    }

    override fun buildCheque(hashMap: HashMap<String, String>) {
        if (manager != null) {
            manager!!.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
        }
    }

    override fun deleteCheque(hashMap: HashMap<String, String>) {
        if (manager != null) {
            manager!!.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
        }
    }

    override fun getFiscalCheck(hashMap: HashMap<String, String>) {
        if (manager != null) {
            manager!!.sendRequest(hashMap, DB_TYPES.SUB_PROTOCOL)
        }
    }
}
