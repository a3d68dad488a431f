/*
 * Marker view type for the rates screen; it adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.rates_list

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface RatesMvpView : MvpView {
}
