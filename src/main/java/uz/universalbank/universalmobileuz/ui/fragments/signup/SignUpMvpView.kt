/*
 * Sign-up view contract; it adds nothing beyond the base MVP view.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signup

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SignUpMvpView : MvpView
