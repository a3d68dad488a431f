/*
 * Plain-function wrappers: each passes its first argument as the receiver of an extension and
 * returns that extension's result, adding no logic of its own.
 */
package uz.universalbank.universalmobileuz.utils.extensions

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import uz.universalbank.universalmobileuz.base.models.DepositType

// The screens also call these extensions in their static form, with the receiver passed first.
fun changeToolbarFont(toolbar: Toolbar) = toolbar.changeToolbarFont()
/**
 * dur defaults to 0 here and is passed on unchanged.
 */
fun toast(context: Context, msg: String?, dur: Int = 0) = context.toast(msg, dur)
fun showBottomNav(fragment: Fragment) = fragment.showBottomNav()
fun hideBottomNav(fragment: Fragment) = fragment.hideBottomNav()
/**
 * ctx may be null; it is passed through as it is.
 */
fun durationAsString(type: DepositType, ctx: Context?, c: String) = type.durationAsString(ctx, c)
fun initToolbarWithArrow(fragment: Fragment, toolbar: Toolbar?) = fragment.initToolbarWithArrow(toolbar)
fun initToolbarWithArrowForLogin(fragment: Fragment, toolbar: Toolbar?) =
    fragment.initToolbarWithArrowForLogin(toolbar)
fun initToolbar(fragment: Fragment, toolbar: Toolbar?) = fragment.initToolbar(toolbar)
/**
 * goto_, goto__2 and goto__3 take a destination id, an id with a Bundle, or NavDirections.
 */
fun goto_(fragment: Fragment, id: Int) = fragment.goto_(id)
fun goto__2(fragment: Fragment, id: Int, bundle: Bundle) = fragment.goto__2(id, bundle)
fun goto__3(fragment: Fragment, directions: NavDirections) = fragment.goto__3(directions)
fun gotoWithTransition(fragment: Fragment, id: Int) = fragment.gotoWithTransition(id)
fun gotoWithTransition(fragment: Fragment, id: Int, bundle: Bundle) = fragment.gotoWithTransition(id, bundle)
fun pop(fragment: Fragment) = fragment.pop()
fun hideSoftKeyboard(fragment: Fragment) = fragment.hideSoftKeyboard()
/**
 * The goto overloads are further names for goto_ and goto__2, with identical arguments and
 * results.
 */
fun goto(fragment: Fragment, id: Int) = fragment.goto_(id)
fun goto(fragment: Fragment, id: Int, bundle: Bundle) = fragment.goto__2(id, bundle)
/**
 * A getter without a backing field: getNavOptions runs on every read.
 */
val navOptions: NavOptions get() = getNavOptions()
