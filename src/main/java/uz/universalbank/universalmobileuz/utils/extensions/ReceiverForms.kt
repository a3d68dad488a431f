/*
 * Receiver-style wrappers: each passes its receiver, and any other arguments, to a plain function
 * and returns that function's result, adding no logic or state.
 */
package uz.universalbank.universalmobileuz.utils.extensions

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import uz.universalbank.universalmobileuz.base.models.Deposit

// The screens also call these helpers as extensions of their first argument.
fun String.formatCardHideCenter() = formatCardHideCenter(this)
fun String.formatPhoneHideCenter() = formatPhoneHideCenter(this)
fun String.formatDate() = formatDate(this)
fun String.setCardIcon(iv: ImageView?) = setCardIcon(this, iv)
fun String.getTimeFormatted() = getTimeFormatted(this)
fun String.dateFormat(myCalendar: Calendar) = dateFormat(this, myCalendar)
/**
 * This and String.getDrawable below make the same call, so both names give the same result.
 */
fun String.extensionGetDrawable() = getDrawable(this)
fun String.getDrawable() = getDrawable(this)
fun Deposit.getPercentageRange() = getPercentageRange(this)
fun Context.getFlag(flag: String) = getFlag(this, flag)
/**
 * count defaults to null and is passed on as null.
 */
fun RecyclerView.showSkeleton(adapter: RecyclerView.Adapter<*>, id: Int, count: Int? = null) =
    showSkeleton(this, adapter, id, count)
