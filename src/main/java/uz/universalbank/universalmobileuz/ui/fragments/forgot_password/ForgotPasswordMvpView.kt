/*
 * View contract for the forgot-password screen; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.forgot_password

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface ForgotPasswordMvpView : MvpView
