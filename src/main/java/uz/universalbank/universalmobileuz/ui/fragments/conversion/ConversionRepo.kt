/*
 * Keeps the state of a currency conversion screen in LiveData fields and works out the converted
 * amounts again whenever the input, the rate direction or the UZS switch changes. initCourseItem
 * stores the course item and uses its selling rate. switchMode swaps between that item's buying
 * and selling rates. setInputText and switchMode both run update, which computes the amount taken
 * from the card and then the output from input, rate, isUZS and modeSwitched. Inputs and flags are
 * set at once through value, while derived amounts are published with postValue.
 */
package uz.universalbank.universalmobileuz.ui.fragments.conversion

import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal
import java.math.RoundingMode
import uz.universalbank.universalmobileuz.base.models.CourseItem

class ConversionRepo {
    var output = MutableLiveData<String>()
    var outputFinal = MutableLiveData<String>()
    var input = MutableLiveData<String>()
    var rate = MutableLiveData<Double>()
    var willBeRemovedFromCard = MutableLiveData<String>()
    var isUZS = MutableLiveData<Boolean>()
    var modeSwitched = MutableLiveData<Boolean>()
    var courseItem = MutableLiveData<CourseItem>()

    /**
     * isUZS false means the input is multiplied by the rate; input starts empty so update can read
     * it straight away.
     */
    init {
        isUZS.value = false
        rate.value = 1.0
        input.value = ""
        modeSwitched.value = false
    }


    fun switchMode() {
        modeSwitched.value = !modeSwitched.value!!
        // Switched mode uses the buying rate and normal mode the selling rate, both read from the
        // stored course item.
        rate.value = if (modeSwitched.value!!) courseItem.value?.buying_rate else courseItem.value?.selling_rate
        update()
    }

    fun setExcahngeRate(rate: Double) {
        this.rate.value = rate
    }

    fun setInputText(inp: String) {
        input.value = inp
        update()

    }

    fun update() {
        // Reads input.value with a non-null assertion; init sets it to an empty string.
        calculateWBDFC(input.value!!)
        calculateOutput()
    }

    fun calculateOutput() {
        if (input.value != null && rate.value != null) {
            // Only plain spaces are removed, so grouped text such as "12 500" parses as 12500.
            val str = input.value!!.replace(Regex("[ ]"), "")
            if (str.isNullOrEmpty()) {
                output.postValue("0")
                return
            }
            val inputBigDecimal =
                    BigDecimal(str)
            val rateBigDecimal = BigDecimal.valueOf(rate.value!!)
            // Example: with isUZS true, input "12500" at rate 12500.0 gives 1.00, floored to 2
            // decimals; with isUZS false, input "10" gives 125000.0.
            val outputValue = when (isUZS.value!!) {
                true -> inputBigDecimal.divide(rateBigDecimal, 2, RoundingMode.FLOOR)
                else -> inputBigDecimal * rateBigDecimal
            }
            output.postValue(outputValue.toString())
        }
    }

    // Computes the amount that will be withdrawn from the card for the given input
    fun calculateWBDFC(input: String) {
        val str = input.replace(Regex("[ ]"), "")
        if (str.isNullOrEmpty()) willBeRemovedFromCard.postValue("0")
        else{
            if(modeSwitched.value!!){
                // In switched mode, a non-UZS input is itself the amount withdrawn.
                if(!isUZS.value!!) willBeRemovedFromCard.postValue(str)
                else{
                    val result = BigDecimal(str).divide(BigDecimal.valueOf(rate.value!!),2, RoundingMode.FLOOR)
                    willBeRemovedFromCard.postValue(result.toString())
                }
            }
            else{
                if(!isUZS.value!!){
                    val result = BigDecimal(str) * BigDecimal.valueOf(rate.value!!)
                    willBeRemovedFromCard.postValue(result.toString())
                }
                else{
                    // The amount is floored to 2 decimals of the other currency and multiplied
                    // back, so only what that amount costs is shown: 100000 at rate 12300.0 gives
                    // 8.13 and then 99999.000.
                    val input = BigDecimal(str)
                    val rate = BigDecimal.valueOf(rate.value!!)
                    val result = input.divide(rate, 2, RoundingMode.FLOOR)
                    val back = result * rate
                    willBeRemovedFromCard.postValue(back.toString())
                }
            }
        }
    }

    fun onSwitchChanged(isUZS: Boolean) {
        this.isUZS.value = isUZS
        if (rate.value != null && input.value != null) {
            var str = input.value!!.replace(Regex("[ ]"), "")
            if (str.isNullOrEmpty()) str = "0"

            // Converts the current input into the other currency and makes the result both the new
            // input and outputFinal.
            when (isUZS) {
                true -> {
                    output.postValue(str)
                    // Example: input "10" at rate 12500.0 becomes input 125000.0, while output
                    // shows 10.
                    val inp = BigDecimal(str) * BigDecimal.valueOf(rate.value!!)
                    calculateWBDFC(inp.toString())
                    input.value = inp.toString()
                    outputFinal.postValue(inp.toString())
                    calculateWBDFC(inp.toString())
                }
                else -> {
                    // Floored to 2 decimals, so 100000 at 12300.0 becomes 8.13, and output becomes
                    // 99999.000.
                    val inp = BigDecimal(str).divide(
                            BigDecimal.valueOf(rate.value!!),
                            2,
                            RoundingMode.FLOOR
                    )
                    calculateWBDFC(inp.toString())
                    input.value = inp.toString()
                    outputFinal.postValue(inp.toString())
                    val output = inp * BigDecimal.valueOf(rate.value!!)
                    this@ConversionRepo.output.postValue(output.toString())
                }
            }
        }


    }


    fun initCourseItem(item: CourseItem) {
        courseItem.value = item
        // The selling rate matches the unswitched mode set in init.
        rate.value = item.selling_rate
    }
}
