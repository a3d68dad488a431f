/*
 * Declares the three requests a rates presenter can send: the course list, with a fixed map or a
 * caller's map, and a conversion.
 */
package uz.universalbank.universalmobileuz.ui.fragments.rates_list

import java.util.HashMap
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface RatesMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun getConversionRates()
    fun getCourseRates(map: HashMap<String, String>)
    fun execConversion(map: HashMap<String, String>)
}
