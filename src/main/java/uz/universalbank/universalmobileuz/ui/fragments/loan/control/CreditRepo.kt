/*
 * Holds the credit categories and the user's own credit list as observable LiveData for screens to
 * watch.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.control

import androidx.lifecycle.MutableLiveData
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGroupTypes
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditItem

class CreditRepo {
    var creditGroupTypes = MutableLiveData<ArrayList<CreditGroupTypes>>()
    fun updateCreditGroupTypes(list: ArrayList<CreditGroupTypes>) {
        // postValue hands the update to the main thread, so both setters can be called from
        // background threads. If several posts arrive before it runs, observers receive only the
        // last one.
        creditGroupTypes.postValue(list)
    }

    var myCreditList = MutableLiveData<ArrayList<CreditItem>>()
    fun updateMyCreditList(list: ArrayList<CreditItem>) {
        myCreditList.postValue(list)
    }
}
