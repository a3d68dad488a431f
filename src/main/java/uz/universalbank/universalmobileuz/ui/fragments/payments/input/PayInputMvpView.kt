/*
 * Marker view contract for the payment input screen; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payments.input

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface PayInputMvpView: MvpView{

}
