/*
 * View type for the branch screen; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.branches

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface BranchesMvpView : MvpView
