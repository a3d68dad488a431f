/*
 * Presenter contract for the branch list, adding one request for branches.
 */
package uz.universalbank.universalmobileuz.ui.fragments.branches

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpPresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface BranchesMvpPresenter<V : MvpView> : MvpPresenter<V> {
    fun getBranches()
}
