/*
 * A view type for the SMS confirmation screen that adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.confirmsms

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface ConfirmSMSMvpView : MvpView {
}
