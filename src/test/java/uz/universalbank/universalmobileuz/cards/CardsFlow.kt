package uz.universalbank.universalmobileuz.cards

import android.os.Looper
import android.view.View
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
import uz.universalbank.universalmobileuz.testsupport.Screen
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import java.time.Duration

/** A user's hands on the cards screens: from the splash through the PIN to home, taps and typing. */
object CardsFlow {
    const val PHONE = "998977001122"

    /** Signs in as the cards area's client, starts the app, types the PIN and waits for the home tab's cards. */
    fun home(phone: String = PHONE, password: String = "cards2024", pin: String = "2580"): HomeActivity {
        val home = AppRule.homeWithPin(phone, password, pin)
        until { HomeActivity.isRequest() && texts(home).contains("Quick operations") }
        return home
    }

    fun nav(activity: HomeActivity): NavController = Navigation.findNavController(activity, R.id.host_fragment)

    fun at(activity: HomeActivity): Int? = nav(activity).currentDestination?.id

    /** The fragment the home graph shows. */
    fun shown(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The dialog the shown fragment opened last. */
    fun dialog(activity: HomeActivity): DialogFragment =
        shown(activity).childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    fun texts(activity: HomeActivity): List<String> = Screen.texts(activity)

    /** Lets the app run (its clock too: delayed posts come due) until condition holds. */
    fun until(timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(10)
        }
    }

    /** Waits until the screen shows text, failing with what it shows instead. */
    fun sees(activity: HomeActivity, text: String, timeoutMs: Long = 15_000) {
        try {
            until(timeoutMs) { texts(activity).any { it.contains(text) } }
        } catch (e: AssertionError) {
            throw AssertionError("\"$text\" not shown; the screen shows ${texts(activity)}")
        }
    }

    fun tab(activity: HomeActivity, id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_bar).selectedItemId = id
        until { at(activity) == id }
    }

    fun click(activity: HomeActivity, id: Int) {
        shown(activity).requireView().findViewById<View>(id).performClick()
    }

    fun clickInDialog(activity: HomeActivity, id: Int) {
        dialog(activity).requireDialog().findViewById<View>(id).performClick()
    }

    /** Scrolls the list to the first item that matches and returns its view. */
    fun <T> row(list: RecyclerView, matches: (T) -> Boolean): View {
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as androidx.recyclerview.widget.ListAdapter<T, *>).currentList
        val position = items.indexOfFirst(matches)
        check(position >= 0) { "no such row in $items" }
        list.scrollToPosition(position)
        var view: View? = null
        until { view = list.findViewHolderForAdapterPosition(position)?.itemView; view != null }
        return view!!
    }

    /** Types a code on the SMS screen's numpad (cell n-1 is digit n, cell 10 is 0) and confirms. */
    fun typeSmsCode(activity: HomeActivity, code: String) {
        val pad = shown(activity).requireView().findViewById<RecyclerView>(R.id.numpad)
        for (digit in code) pad.findViewWithTag<View>(if (digit == '0') 10 else digit - '1').performClick()
        click(activity, R.id.btn_signin)
    }

    /** The client's card in the stand-in server's state. */
    fun serverCard(rule: AppRule, number: String, phone: String = PHONE): JsonObject? =
        rule.server!!.bank().client(phone).getAsJsonArray("cards").map { it.asJsonObject }
            .firstOrNull { it.get("card_number").asString == number }
}
