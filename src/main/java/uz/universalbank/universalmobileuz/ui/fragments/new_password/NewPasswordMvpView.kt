/*
 * View contract for the new-password screen; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.new_password

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface NewPasswordMvpView : MvpView
