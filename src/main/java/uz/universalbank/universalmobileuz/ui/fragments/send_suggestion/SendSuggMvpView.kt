/*
 * View contract for the suggestion screen; it adds nothing beyond MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.send_suggestion

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface SendSuggMvpView : MvpView
