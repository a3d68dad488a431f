/*
 * Gives the navigation action from the news list to the news detail screen. It carries no
 * arguments, so callers pass data separately, and the private constructor leaves the companion
 * function as the only entry point.
 */
package uz.universalbank.universalmobileuz.ui.fragments.news

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import uz.universalbank.universalmobileuz.R

class NewsFragmentDirections private constructor() {
    companion object {
        fun actionNewsFragmentToNewsViewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_newsFragment_to_newsViewFragment)
    }
}
