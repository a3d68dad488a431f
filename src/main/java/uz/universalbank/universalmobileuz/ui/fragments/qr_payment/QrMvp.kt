/*
 * View contract for the QR payment screen, with no added methods.
 */
package uz.universalbank.universalmobileuz.ui.fragments.qr_payment

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface QrMvp: MvpView
