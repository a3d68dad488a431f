/*
 * Collects top-level helpers and extension functions that screens share: toolbar setup and font,
 * Jetpack Navigation shortcuts, keyboard control, date and time strings, card and number string
 * cleanup, resource lookups by name, and dp/px conversion. Each navigation helper returns silently
 * when the fragment has no view. The goto overloads forward to goto_, goto__2 and goto__3. The
 * toolbar helpers act only when the host activity is HomeActivity or LoginActivity. lockScreen and
 * unlockScreen toggle the same window flag and are meant to be called as a pair.
 */
package uz.universalbank.universalmobileuz.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.base.models.DepositType
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.LoginActivity

/**
 * Scans the toolbar's direct children for the TextView whose text equals the title and gives it a
 * font loaded from assets, stopping at the first match. If no child matches, for example before a
 * title is set, nothing changes.
 */
fun Toolbar.changeToolbarFont() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is TextView && child.text == this.title) {
            child.typeface = Typeface.createFromAsset(
                child.context.assets, "fonts/google_regular.ttf"
            )
            break
        }
    }
}

/**
 * Binds a skeleton placeholder built from layout id to the list. count is passed only when
 * non-null; otherwise the library's default item count is used. The caller keeps the returned
 * screen so it can hide it later.
 */
fun showSkeleton(
    recyclerView: RecyclerView,
    adapter:RecyclerView.Adapter<*>,
    id:Int,
    count:Int? = null): SkeletonScreen {
    return if (count != null){
        Skeleton.bind(recyclerView)
            .adapter(adapter)
            .count(count)
            .color(R.color.shimmerColor)
            .load(id)
            .show()
    }else{
        Skeleton.bind(recyclerView)
            .adapter(adapter)
            .color(R.color.shimmerColor)
            .load(id)
            .show()
    }

}

/**
 * The default dur of 0 equals Toast.LENGTH_SHORT.
 */
fun Context.toast(msg:String?, dur:Int=0) = Toast.makeText(this, msg , dur).show()

fun Fragment.showBottomNav(){
    if (activity is HomeActivity){
        (activity as HomeActivity).showBottomBar()
    }
}

/**
 * Uses English day and month names whatever the device locale: weekday abbreviation, unpadded day,
 * month abbreviation, four-digit year.
 */
fun getCurrentDate():String {
    return SimpleDateFormat("EEE, d MMM yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
}
fun getCurrentDateNumber():String {
    return SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH).format(Calendar.getInstance().time)
}

fun getCurrentTime():String {
    return SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().time)
}
fun getCurrentTime2():String {
    return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(Calendar.getInstance().time)
}

fun Fragment.hideBottomNav(){
if (activity is HomeActivity){
    (activity as HomeActivity).hideBottomBar()
}
}

/**
 * Matches the unit code c in either case and joins the digits of keepingTimeValue with the
 * localized unit word, so "12" with "m" gives "12" plus a space plus the months string. A null
 * context or an unknown code gives an empty string.
 */
fun DepositType.durationAsString(ctx:Context?, c:String): String{
if(ctx == null){
    return ""
}else{
    return when (c){
        "D","d"->{
            keepingTimeValue.toDigits()+" "+
                    ctx.getString(R.string.deposit_days)
        }
        "M","m"->{
            keepingTimeValue.toDigits()+" "+
                    ctx.getString(R.string.deposit_months)
        }
        "Y","y"->{
            keepingTimeValue.toDigits()+" "+
                    ctx.getString(R.string.deposit_years)
        }
        else -> ""
    }
}
}

/**
 * Works only under HomeActivity: it hides the bottom bar, installs the toolbar as the action bar,
 * and turns on the title and the up arrow.
 */
fun Fragment.initToolbarWithArrow(toolbar: Toolbar?){
    if (activity is HomeActivity){
                (activity as HomeActivity).hideBottomBar()
                (activity as HomeActivity).setSupportActionBar(toolbar)
                (activity as HomeActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
                (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                (activity as HomeActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
                }

}
fun Fragment.initToolbarWithArrowForLogin(toolbar: Toolbar?){
    if (activity is LoginActivity){
        (activity as LoginActivity).setSupportActionBar(toolbar)
        (activity as LoginActivity).supportActionBar?.setDisplayShowTitleEnabled(true)
        (activity as LoginActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as LoginActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
    }

}
/**
 * Clears the activity title so the installed action bar shows no title text; other hosts are
 * ignored.
 */
fun Fragment.initToolbar(toolbar: Toolbar?){
    when (activity) {
        is HomeActivity -> {
            (activity as HomeActivity).setSupportActionBar(toolbar)
            (activity as HomeActivity).title = ""
        }
    }

}
fun Fragment.initToolbarHome(toolbar: Toolbar?){
    when (activity) {
        is HomeActivity -> {
            (activity as HomeActivity).setSupportActionBar(toolbar)
            (activity as HomeActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

}
fun Fragment.initToolbarForLogin(toolbar: Toolbar?){
      if (activity is LoginActivity)
        (activity as LoginActivity).setSupportActionBar(toolbar)
}

/**
 * Returns early when view is null, that is before onCreateView or after onDestroyView, because
 * findNavController needs a view inside a NavHost.
 */
fun Fragment.goto_(id:Int) {
    if (view == null) return
    Navigation.findNavController(view!!).navigate(id)
}

fun Fragment.gotoWithTransition(action:Int) {
    if (view == null) return
    Navigation.findNavController(view!!).navigate(action,null, getNavOptions())
}

fun Fragment.gotoWithTransition(id:Int, bundle: Bundle) {
    if (view == null) return
    Navigation.findNavController(view!!).navigate(id,bundle, getNavOptions())
}

/**
 * Uses the same fades for forward and pop transitions, so going back animates like going forward.
 */
fun getNavOptions():NavOptions{
    return  NavOptions.Builder()
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)
        .build()
}

// The screens navigate through goto in each of these forms.
fun Fragment.goto(id: Int) = goto_(id)
/**
 * Forwards to goto__2, which navigates without the fade options that gotoWithTransition adds.
 */
fun Fragment.goto(id: Int, bundle: Bundle) = goto__2(id, bundle)
fun Fragment.goto(directions: NavDirections) = goto__3(directions)

fun Fragment.goto__2(id:Int, bundle: Bundle) {
    if (view == null) return
    Navigation.findNavController(view!!).navigate(id,bundle)
}
fun Fragment.goto__3(directions: NavDirections) {
    if (view == null) return
    Navigation.findNavController(view!!).navigate(directions )
}
fun Fragment.pop() {
    if (view == null) return
    Navigation.findNavController(view!!).popBackStack()
}

/**
 * Removes spaces, then inserts one before every fourth character, so "1234 5678 9" becomes "1234
 * 5678 9" again and "123456789" becomes "1234 5678 9". Characters other than spaces are kept as
 * they are.
 */
fun String.formatCard():String {
    var  number = replace(Regex("[ ]"), "")
    var result = StringBuilder()
    for (i in number.indices) {
        if(i%4 == 0 && i != 0) result.append(" ")
        result.append(number[i])
    }
    return result.toString()
}


/**
 * Keeps only digits and dots, so "1 250.50 UZS" becomes "1250.50"; minus signs and commas are
 * dropped too.
 */
fun String.toDigits(): String {
    return replace(Regex("[^\\d.]"), "")
}

/**
 * Returns the result of hideSoftInputFromWindow. Any RuntimeException, such as a failed cast of
 * the service, is reported as false.
 */
fun View.hideKeyboard():Boolean{
    return try {
        val inputMethodManager = context.getSystemService(
            Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken,0)
    }catch (ex:RuntimeException){
        false
    }
}


fun Fragment.hideSoftKeyboard(){
    activity?.hideSoftKeyboard()
}

/**
 * Does nothing when no view in the activity has focus.
 */
fun Activity.hideSoftKeyboard() {
    if (currentFocus != null) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }
}

/**
 * Resolves a theme attribute to a color, giving 0 when the attribute is missing. recycle must come
 * after the read, because it returns the array to the framework.
 */
fun getTextColor(context: Context, attrId:Int): Int {
    val attrs = intArrayOf(attrId)
    val ta = context.theme.obtainStyledAttributes(attrs)
    val textColor = ta.getColor(0, 0)
    ta.recycle()
    return textColor
}

/**
 * SHOW_IMPLICIT makes this a request that the system may decline.
 */
fun EditText.showSoftKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Strips a ".png" suffix in any case and looks up a drawable of that name. An unknown name gives 0
 * from getIdentifier; -1 comes only when the fragment is detached and the context or resources
 * access throws.
 */
fun Fragment.logoInt(name: String): Int {
    var name = name
    if (name.endsWith(".png", true)) {
        name = name.dropLast(4)
    }
    var result = -1
    try {
        result = resources.getIdentifier(name, "drawable", requireContext().packageName)
    } catch (e: IllegalStateException) {
    }

    return result
}

/**
 * Rasterizes the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps it for use as a
 * map marker. Returns null when the resource gives no drawable.
 */
fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor?
{
    val vectorDrawable = ContextCompat.getDrawable(context, vectorResId)
    vectorDrawable?.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

    val bitmap = vectorDrawable?.let {
        Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
    }
    val canvas = bitmap?.let { Canvas(it) }
    if (canvas != null) {
        vectorDrawable?.draw(canvas)
    }
    return bitmap?.let { BitmapDescriptorFactory.fromBitmap(it) }
}

// Makes the window ignore touch input until unlockScreen is called
fun lockScreen(activity:Activity) {
    // Passes the flag as both value and mask, so the other window flags stay as they are.
    activity.window.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
    )
}

fun unlockScreen(activity:Activity){
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
}

/**
 * Uses the application context, so callers need no context of their own. getIdentifier returns 0
 * for an unknown name, which falls back to card_8.
 */
fun getDrawable(name:String):Int{
    val resId: Int = App.context.getResources().getIdentifier(name, "drawable", App.context.getPackageName())
    Log.d("=========resId", resId.toString())
    return if (resId == 0) R.drawable.card_8 else resId
}

/**
 * Expects HHmmss digits and drops the seconds: "143005" gives "14:30", and the five-character
 * "93005" gives "9:30". Any other length gives an empty string.
 */
fun getTimeFormatted(time:String):String{
    var result = ""
    if (time.length == 6)
        result = "${time.substring(0,2)}:${time.substring(2,4)}"
    else if (time.length == 5)
        result = "${time.substring(0,1)}:${time.substring(1,3)}"
    return result
}

/**
 * Splits an eight-character yyyyMMdd string into 4, 2 and 2 characters joined by dots, with a
 * trailing space. Any other length gives an empty string.
 */
fun getDateFormatted(date:String):String{
    var result = ""
    if (date.length == 8)
        result = "${date.substring(0,4)}.${date.substring(4,6)}.${date.substring(6,8)} "
    return result
}

/**
 * The density factor is densityDpi / 160, so at 480 dpi the factor is 3 and 30 px gives 10 dp.
 */
fun convertPixelsToDp(px: Float, context: Context): Float {
    return px / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}

/**
 * The inverse of convertPixelsToDp: at 480 dpi, 10 dp gives 30 px.
 */
fun convertDpToPixel(dp: Float, context: Context): Float {
    return dp * (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}

fun isValidPasswordFormat(password: String): Boolean {
    // Requires a digit, an uppercase ASCII letter, one of @#$%^&+=, no whitespace, and at least 4
    // characters. "Ab1@" passes; "ab1@" fails for lack of an uppercase letter.
    val pattern: Pattern = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[@#\$%^&+=])(?=\\S+\$).{4,}\$")
    val matcher: Matcher = pattern.matcher(password)
    return matcher.matches()
}

/**
 * Compares the first 8 characters, the card prefix, with a fixed list. A shorter string gives
 * false.
 */
fun checkCardIsUniversalBank(cardNumber:String): Boolean {
    return when (cardNumber.take(8)) {
        "62628300" -> true
        "98602301" -> true
        "98602302" -> true
        "86004811" -> true
        "86004812" -> true
        "86004820" -> true
        "86004827" -> true
        "86004829" -> true
        "86004833" -> true
        "86004888" -> true
        else -> false
    }
}

fun getPercentageRange(deposit: Deposit):String{
    var result = ""
    when {
        // Scans every type for the lowest and highest percent: 14, 18 and 16 give "14% - 18%".
        // Equal percents still give a range, such as "16% - 16%".
        deposit.depositTypes.size > 1 -> {
            var min = deposit.depositTypes[0].percent
            var max = deposit.depositTypes[0].percent
            for (item in deposit.depositTypes){
                if (min > item.percent)
                    min = item.percent
                if (max < item.percent)
                    max = item.percent
            }
            result = "$min% - $max%"
        }
        deposit.depositTypes.size == 1 -> {
            result = "${deposit.depositTypes[0].percent}%"
        }
        else -> {
            // An empty list gives fixed English text rather than a percent.
            result = "Error occurred"
        }
    }
    return result
}

fun <T> Context.startActivityWithClearTask(activity: Class<T>){
    val intent = Intent(this, activity)
    // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, so Back
    // cannot return to earlier screens.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
}

fun dateFormat(date: String, myCalendar: Calendar):String{
    val myFormat = "yyyyMMdd"
    val sdf = SimpleDateFormat(myFormat, Locale.US)
    // Formats the calendar as yyyyMMdd with US digits. That digit string is then used as a format
    // pattern; it holds no % sign, so it comes back unchanged.
    return String.format(sdf.format(myCalendar.time), myCalendar)
}
