/*
 * Declares the payment-template actions a presenter offers to a view of type V, which is bounded
 * by MvpView; none of them returns a value.
 */
package uz.universalbank.universalmobileuz.ui.fragments.templates

import android.app.Activity
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface TemplateMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun getTempData(temp_id: String)
    fun deleteTemp()
    fun getTemplateList()
    fun downloadPayments(activity: Activity)
}
