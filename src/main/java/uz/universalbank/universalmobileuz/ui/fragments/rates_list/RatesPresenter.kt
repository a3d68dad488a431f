/*
 * Sends rate requests through the BaseManager passed to BasePresenter. Each method hands a map of
 * parameters to sendRequest with a DB type: the two course-list calls use SUB_PROTOCOL,
 * execConversion uses EXECUTE_CONVERSION. Replies are not handled here.
 */
package uz.universalbank.universalmobileuz.ui.fragments.rates_list

import java.util.HashMap
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter

class RatesPresenter<V : RatesMvpView>(
    manager: BaseManager
) : BasePresenter<V>(manager), RatesMvpPresenter<V> {

    /**
     * Asks for the course list (the CourseItemHeader reply carries the conversion rates).
     */
    override fun getConversionRates() {
        // Builds its own map holding only sub_protocol, unlike getCourseRates, which sends
        // whatever map the caller built.
        manager?.sendRequest(hashMapOf("sub_protocol" to SubProtocol.GET_COURSE_LIST.toString()), DB_TYPES.SUB_PROTOCOL)
    }

    override fun getCourseRates(map: HashMap<String, String>) {
        // Sends nothing when manager is null; the caller's map goes on unchanged.
        manager?.let {
            it.sendRequest(map, DB_TYPES.SUB_PROTOCOL)
        }
    }

    override fun execConversion(map: HashMap<String, String>) {
        manager?.let {
            it.sendRequest(map, DB_TYPES.EXECUTE_CONVERSION)
        }
    }
}
