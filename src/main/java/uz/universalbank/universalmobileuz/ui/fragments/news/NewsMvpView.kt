/*
 * Marks the views served by the news presenter and adds nothing to MvpView.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface NewsMvpView : MvpView {

}
