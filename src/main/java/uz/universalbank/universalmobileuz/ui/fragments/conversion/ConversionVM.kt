/*
 * Owns a ConversionRepo for the life of this ViewModel. It shows the repo's state as read-only
 * LiveData and passes each user action to it unchanged, so the conversion state outlives
 * configuration changes.
 */
package uz.universalbank.universalmobileuz.ui.fragments.conversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import uz.universalbank.universalmobileuz.base.models.CourseItem

class ConversionVM : ViewModel() {
    private val repo = ConversionRepo()
    var modeSwitched: LiveData<Boolean> = repo.modeSwitched
    var courseItem: LiveData<CourseItem>  = repo.courseItem
    var input: LiveData<String> = repo.input
    var output: LiveData<String> = repo.output
    /**
     * Same LiveData as the repo's willBeRemovedFromCard, under a different name.
     */
    var willBeWithdrawn: LiveData<String> = repo.willBeRemovedFromCard
    var outputFinal: LiveData<String> = repo.outputFinal


    fun setExchangeRate(rate: Double) = repo.setExcahngeRate(rate)
    fun setInputText(input: String) = repo.setInputText(input)
    fun switchMode() = repo.switchMode()
    fun onSwitchChanged(b: Boolean) = repo.onSwitchChanged(b)
    fun initCourseItem(item: CourseItem) = repo.initCourseItem(item)
}
