/*
 * View contract for the PIN screen, adding nothing beyond MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.pin

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SetPinMvpView: MvpView{ }
