/*
 * Marker view for templates that adds no members to MvpView; TemplatePresenter bounds its V by it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.templates

import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView

interface TemplateMvpView : MvpView
