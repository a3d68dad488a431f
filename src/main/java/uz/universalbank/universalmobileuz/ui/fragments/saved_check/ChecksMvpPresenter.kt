/*
 * Declares the requests the saved-cheque screen can ask its presenter to send; each takes a string
 * map of request parameters, such as sub_protocol and payment_id, for a view of type V.
 */
package uz.universalbank.universalmobileuz.ui.fragments.saved_check

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface ChecksMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun saveCheque(hashMap: HashMap<String, String>)

    fun getSaveCheques(hashMap: HashMap<String, String>)

    fun buildCheque(hashMap: HashMap<String, String>)

    fun deleteCheque(hashMap: HashMap<String, String>)

    fun getFiscalCheck(hashMap: HashMap<String, String>)
}
