package uz.universalbank.universalmobileuz.products

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.AppRule.Companion.waitFor
import uz.universalbank.universalmobileuz.testsupport.Screen
import java.time.Duration

/** A user's hands on the products screens: sign in, tap, type, read what is shown. */
class ProductsUi(private val app: AppRule) {
    lateinit var activity: Activity

    /** From the splash, with the PIN, to the home screen as the products screens' client 1701. */
    fun signIn(): ProductsUi {
        activity = AppRule.homeWithPin(PHONE, "deposit7", PIN)
        settle()
        return this
    }

    val nav: NavController get() = Navigation.findNavController(activity, R.id.host_fragment)

    /** Lets the main looper run (and its clock move) for ms, while the server answers. */
    fun settle(ms: Long = 700) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        looper.idle()
    }

    /** Waits until the screen shows text (or the condition holds), then lets it settle. */
    fun await(text: String) = await { shows(text) }

    fun await(condition: () -> Boolean) {
        try {
            waitFor(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition() }
        } catch (e: AssertionError) {
            throw AssertionError("timed out; the screen shows ${texts()}")
        }
        settle(300)
    }

    fun at(destination: Int) = await { nav.currentDestination?.id == destination }

    fun texts(): List<String> = Screen.texts(activity)
    fun shows(text: String) = texts().any { it.contains(text) }

    /** The shown views: the activity's, and those of every dialog still showing (newest first). */
    private fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } +
                activity.window.decorView

    /** The view with this id, once the screen has it (a user waits for it too). */
    fun view(id: Int): View {
        try {
            waitFor(15_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); roots().any { it.findViewById<View>(id) != null } }
        } catch (e: AssertionError) {
            throw AssertionError("no such view; the screen shows ${texts()}")
        }
        return roots().firstNotNullOfOrNull { root -> root.findViewById<View>(id)?.takeIf { it.isShown } }
            ?: roots().firstNotNullOf { it.findViewById<View>(id) }
    }

    fun tap(id: Int) = tap(view(id))

    fun tap(v: View) {
        v.performClick()
        settle()
    }

    /** Taps the shown text, or the nearest view around it that listens for taps. */
    fun tap(text: String) {
        await(text) // once it is shown, as a user taps it
        val label = roots().firstNotNullOfOrNull { find(it) { v -> v is TextView && v.text.toString().contains(text) } }
            ?: throw AssertionError("no \"$text\" among ${texts()}")
        var v: View = label
        while (!v.hasOnClickListeners() && !v.isClickable && v.parent is View) v = v.parent as View
        tap(v)
    }

    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        settle(200)
    }

    fun text(id: Int) = (view(id) as TextView).text.toString()

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    // ---- the server's state ----

    val bank get() = app.server!!.bank()
    val client: JsonObject get() = bank.client(PHONE)

    fun balance(card: String): String =
        client.getAsJsonArray("cards").map { it.asJsonObject }.first { it["card_number"].asString == card }["balance"].asString

    fun records(list: String, key: String, value: String): List<JsonObject> =
        bank.list(list).map { it.asJsonObject }.filter { it[key]?.asString == value }

    companion object {
        const val PHONE = "998909876543" // the products screens' client (products.json)
        const val PIN = "4321"
        const val UZCARD = "8600480055667788"
    }
}
