package uz.universalbank.universalmobileuz.payments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.robolectric.Shadows.shadowOf
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.AppRule.Companion.waitFor
import uz.universalbank.universalmobileuz.testsupport.Screen
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import java.time.Duration

/** What the payment tests do as the user: move between the screens, find what they show, type and tap. */
object PaymentsFlow {
    fun nav(activity: HomeActivity): NavController = Navigation.findNavController(activity, R.id.host_fragment)

    /** The fragment the home graph shows. */
    fun shown(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Waits until the home graph shows a T with its view, and returns it. */
    fun <T : Fragment> screen(activity: HomeActivity, type: Class<T>): T {
        waitFor { type.isInstance(shown(activity)) && shown(activity).view != null }
        return type.cast(shown(activity))!!
    }

    /** The dialog the shown screen opened last. */
    fun dialog(activity: HomeActivity): DialogFragment {
        waitFor { shown(activity).childFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return shown(activity).childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
    }

    fun tab(activity: HomeActivity, item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = item
    }

    /** Lets the main looper and the requests run for a while. */
    fun settle(ms: Long = 1000) = try {
        waitFor(ms) { false }
    } catch (e: AssertionError) {
    }

    fun shows(activity: HomeActivity, text: String) = Screen.texts(activity).any { it.contains(text) }

    /** Waits until some shown text contains text. */
    fun waitText(activity: HomeActivity, text: String) = try {
        waitFor { shows(activity, text) }
    } catch (e: AssertionError) {
        throw AssertionError("\"$text\" not shown; the screen shows ${Screen.texts(activity)}")
    }

    /** Waits, the app's clock running, until no shown text contains text (a snackbar goes when its time is up). */
    fun waitGone(activity: HomeActivity, text: String) =
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); !shows(activity, text) }

    /** Taps the shown view with this text (or the clickable view around it). */
    fun tap(activity: HomeActivity, text: String, root: View = activity.window.decorView) {
        val label = { all(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == text } }
        try {
            waitFor { label() != null } // once it is shown, as a user taps it
        } catch (e: AssertionError) {
            throw AssertionError("no \"$text\" on screen: ${Screen.texts(activity)}")
        }
        var v: View? = label()
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** The first view under root whose tag passes test (rows and tiles carry their item as the tag). */
    fun tagged(root: View, test: (Any?) -> Boolean): View = all(root).firstOrNull { test(it.tag) }
        ?: throw AssertionError("no such row")

    /** Scrolls a list until a view tagged as test wants is laid out, and returns it. */
    fun scrollTo(list: RecyclerView, test: (Any?) -> Boolean): View {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            settle(100)
            all(list).firstOrNull { test(it.tag) }?.let { return it }
        }
        throw AssertionError("no such row in the list")
    }

    fun view(activity: HomeActivity, id: Int): View = shown(activity).requireView().findViewById(id)

    fun type(activity: HomeActivity, id: Int, text: String) = (view(activity, id) as EditText).setText(text)

    /** The form's input fields in their order (the dynamic payment forms). */
    fun inputs(root: View): List<EditText> = all(root).filterIsInstance<EditText>()

    /** The shown texts under a view. */
    fun texts(v: View): List<String> = all(v).filter { it.isShown && it is TextView && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Every view under v, v first. */
    fun all(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    // ---- the server's state ----

    /** The balance of a card in the stand-in server's state. */
    fun balance(app: AppRule, cardNumber: String): String {
        for (c in app.server!!.bank().clients()) for (card in c.asJsonObject.getAsJsonArray("cards")) {
            if (card.asJsonObject["card_number"].asString == cardNumber) return card.asJsonObject["balance"].asString
        }
        throw AssertionError("no card $cardNumber")
    }

    /** The server's records under a top-level name, as objects. */
    fun records(app: AppRule, name: String): List<JsonObject> =
        app.server!!.bank().list(name).map { it.asJsonObject }
}
