/*
 * Sign-in view contract that adds nothing beyond the base view.
 */
package uz.universalbank.universalmobileuz.ui.fragments.signin

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SignInMvpView : MvpView
