package uz.universalbank.universalmobileuz.ui.fragments.rates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import uz.universalbank.universalmobileuz.base.models.CourseItem

/**
 * State of the currency calculator, shared by its tabs: the typed amount, the chosen currency and
 * the direction. Not switched converts the chosen currency to UZS (amount × rate); switched
 * converts UZS to the chosen currency (amount ÷ rate). Each output uses its own rate: buying,
 * selling or the central bank's.
 */
class RatesCalculatorVM : ViewModel() {

    var rates: List<CourseItem> = ArrayList()
        private set
    var lastUpdated: String = ""
        private set

    private val _rate = MutableLiveData<CourseItem>()
    val rate: LiveData<CourseItem> = _rate
    private val _input = MutableLiveData("")
    val input: LiveData<String> = _input
    private val _switched = MutableLiveData(false)
    val switched: LiveData<Boolean> = _switched
    private val _outputPurchasing = MutableLiveData<String>()
    val outputPurchasing: LiveData<String> = _outputPurchasing
    private val _outputSelling = MutableLiveData<String>()
    val outputSelling: LiveData<String> = _outputSelling
    private val _outputCBU = MutableLiveData<String>()
    val outputCBU: LiveData<String> = _outputCBU

    fun setRates(rates: List<CourseItem>) {
        this.rates = rates
    }

    fun setLastUpdated(lastUpdated: String) {
        this.lastUpdated = lastUpdated
    }

    fun setRate(rate: CourseItem) {
        _rate.value = rate
        calculate()
    }

    /** Appends a digit or the decimal point; a second point is ignored. */
    fun onNumberClick(c: String) {
        val current = _input.value ?: ""
        if (c == "." && current.contains(".")) return
        _input.value = if (c == "." && current.isEmpty()) "0." else current + c
        calculate()
    }

    fun removeLastChar() {
        _input.value = (_input.value ?: "").dropLast(1)
        calculate()
    }

    fun clearInput() {
        _input.value = ""
        calculate()
    }

    /** Swaps the direction of the conversion for every tab; tab is the page it was asked from. */
    fun switch(tab: Int) {
        _switched.value = _switched.value != true
        calculate()
    }

    private fun calculate() {
        val r = _rate.value ?: return
        val amount = (_input.value ?: "").toDoubleOrNull() ?: 0.0
        _outputPurchasing.value = convert(amount, r.buying_rate)
        _outputSelling.value = convert(amount, r.selling_rate)
        _outputCBU.value = convert(amount, r.sb_course)
    }

    private fun convert(amount: Double, rate: Double): String {
        return if (_switched.value == true) {
            if (rate == 0.0) "0" else (amount / rate).toString()
        } else (amount * rate).toString()
    }
}
