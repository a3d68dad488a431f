/*
 * Marker view type that adds nothing to MvpView and serves as the view bound for
 * PaymentConfirmPresenter.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.confirm

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PaymentConfirmMvpView : MvpView
