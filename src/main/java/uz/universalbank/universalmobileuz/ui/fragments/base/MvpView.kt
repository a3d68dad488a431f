/*
 * Marker interface with no members, used as the view type for presenters.
 */
package uz.universalbank.universalmobileuz.ui.fragments.base

interface MvpView
