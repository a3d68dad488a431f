/*
 * Holds LiveData for the deposit product lists and the user's deposits, along with plain flags.
 * updateDepositTypes and newDeposit use `value`, which must be called on the main thread and
 * updates at once. The update and clear methods for myDeposits, and the clear methods, use
 * postValue, which can be called from any thread and delivers later.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.base.models.MyDeposit

class DepositsVM : ViewModel() {

    var depositTypes = MutableLiveData<List<Deposit>>()

    var depositType = MutableLiveData<List<Deposit>>()

    var myDeposits = MutableLiveData<List<MyDeposit>>()
    var isMyDeposit = false

    var isCurrent: Boolean = false

    var hasData: Boolean = false

    var isItem: Boolean = false

    fun updateDepositTypes(data: List<Deposit>) {
        // Copying into a new list means the LiveData does not hold the caller's own list object.
        val list = data.toMutableList()
        depositTypes.value = list
    }

    fun newDeposit(data: List<Deposit>) {
        // Copies each item into a fresh list; an empty input publishes an empty list.
        val list = mutableListOf<Deposit>()
        data.let {
            for (deposits in it)  {
                list.add(deposits)
            }
        }
        depositType.value = list
    }

    fun updateMyDepos(deposit: List<MyDeposit>) {
        myDeposits.postValue(deposit)
    }

    fun clearMyDeposit(){
        myDeposits.postValue(mutableListOf())
    }

    fun clearDepositType(){
        depositType.postValue(mutableListOf())
    }

    fun clearDepositTypes(){
        depositTypes.postValue(mutableListOf())
    }

}
