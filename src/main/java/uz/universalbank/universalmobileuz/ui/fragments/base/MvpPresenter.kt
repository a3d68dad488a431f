/*
 * Lifecycle contract for presenters: attach a view, detach it and set a listener, with
 * onSplashOpened doing nothing by default.
 */
package uz.universalbank.universalmobileuz.ui.fragments.base

import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface

interface MvpPresenter<V : MvpView> {

    fun onAttach(mvpView: V)

    fun onDetach()

    fun onSplashOpened() {}

    fun setBaseInterface(listener: BaseInterface)
}
