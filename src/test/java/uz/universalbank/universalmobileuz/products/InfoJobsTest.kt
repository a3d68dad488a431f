/*
 * Runs the information screens reached from the drawer, namely branches, rates with their
 * calculator, news and suggestions, through ProductsUi. It checks what these screens show and what
 * reaches the test server. The branch test fakes a GPS fix and computes the expected distance
 * itself with haversine. The ATM test holds AsyncTask's serial executor so that the branch screen
 * is left before its data loads. Each test signs in again through drawer.
 */
package uz.universalbank.universalmobileuz.products

import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import net.cachapa.expandablelayout.ExpandableLayout
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.testsupport.AppRule
import java.util.concurrent.CountDownLatch
import kotlin.math.pow

/** Branches, exchange rates and the calculator, news, suggestions. */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {
    @get:Rule
    val app = AppRule()
    private val ui = ProductsUi(app)

    /**
     * Signs in and taps a drawer item. Every test but one begins here.
     */
    private fun drawer(item: Int) {
        ui.signIn().tap(item)
    }

    @Test
    fun branchesShowOnTheMapAndInSectionsWithTheirDistance() {
        // The GPS fix is simulated before the branches screen opens, so the screen has a location
        // to measure from.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.2995; longitude = 69.2401; time = System.currentTimeMillis() }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(here)
        // Expected distance in km with two decimals: metres / 10 rounded, then / 100. For example,
        // 3 553.4 m → 355 → 3.55.
        val km = Math.round(haversine(41.2995, 69.2401, 41.311081, 69.279737) / 10) / 100.0
        drawer(R.id.branches)
        ui.at(R.id.branchesFragment)
        ui.await("Chilanzar branch")
        ui.tap("Head office") // its marker
        // The marker popup and the list word the same distance differently.
        assertEquals("От вас $km км", ui.text(R.id.tv_distance))
        ui.tap(R.id.branch_info)
        ui.await("12 Amir Temur avenue")

        shadowOf(ui.activity).clickMenuItem(R.id.action_branches)
        ui.await("$km km")
        val section = ui.view(R.id.exp_branches) as ExpandableLayout
        // The starting state is read instead of assumed. Two taps must toggle it and then restore
        // it.
        val expanded = section.isExpanded()
        ui.tap(R.id.btn_branches)
        assertEquals(!expanded, section.isExpanded())
        ui.tap(R.id.btn_branches)
        assertEquals(expanded, section.isExpanded())
    }

    @Test
    fun anAtmOpensItsDetailsFromItsMarker() {
        drawer(R.id.settings) // a screen that asks the bank nothing
        ui.at(R.id.settingsFragment)
        val slow = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { slow.await() } // the app's requests wait behind this
        ui.tap(R.id.branches)
        ui.nav.popBackStack() // the branches are left for settings before they come
        ui.settle()
        // Releasing the latch lets the queued branch requests run after their screen is gone.
        // Reopening branches must still load and show the ATM.
        slow.countDown()
        ui.settle()
        ui.tap(R.id.branches)
        ui.tap("ATM Mega Planet")
        ui.tap(R.id.branch_info)
        ui.await("Ahmad Donish street")
    }

    /** Great-circle distance in metres on the mean earth radius. */
    private fun haversine(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        // a is the squared half-chord, and 2·R·asin(√a) gives the arc length on that radius.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).pow(2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).pow(2)
        return 2 * 6371009.0 * Math.asin(Math.sqrt(a))
    }

    @Test
    fun ratesAreListedAndTheCalculatorConverts() {
        drawer(R.id.rates)
        // Buy and sell rates are listed, and the calculator then gets 100 typed on its keypad.
        ui.await("12750.0")
        assertTrue(ui.texts().toString(), ui.shows("12650.0") && ui.shows("12702.5"))
        ui.tap(R.id.calculator)
        ui.at(R.id.calculatorFragment)
        for (key in listOf(R.id.num1, R.id.num0, R.id.num0)) ui.tap(key)
        // 100 × 12 750 = 1 275 000. After btn_change the 100 is read as sums: 100 / 12 750 ≈
        // 0.0078, expected as 0.01.
        assertTrue(ui.texts().toString(), ui.shows("1 275 000"))
        ui.tap(R.id.btn_change)
        assertTrue(ui.texts().toString(), ui.shows("0.01"))
    }

    @Test
    fun newsAreListedAndAnArticleOpens() {
        drawer(R.id.news)
        ui.tap("New branch in Chilanzar")
        ui.at(R.id.newsViewFragment)
        assertTrue(ui.shows("serves clients on Saturdays"))
    }

    @Test
    fun aSuggestionIsReadAndANewOneSentAndListed() {
        drawer(R.id.suggestion)
        ui.tap("dark theme")
        ui.at(R.id.suggestionInfoFragment)
        assertTrue(ui.shows("nilufar@example.com"))
        ui.nav.popBackStack()
        ui.settle()
        ui.tap(R.id.btn_write_suggestion)
        ui.type(R.id.name_et, "Nilufar")
        // An address with no dot in its domain must be refused on the form and never reach the
        // server's suggestions list.
        ui.type(R.id.email_et, "nilufar@example")
        ui.type(R.id.description, "Open on Sundays, please")
        ui.tap(R.id.btn_send)
        assertTrue(ui.shows("Enter a valid email"))
        assertFalse(ui.bank.list("suggestions").toString().contains("Sundays"))
        // A full address is accepted, and the new suggestion is then both listed and stored.
        ui.type(R.id.email_et, "Nilufar@mail.example.com")
        ui.tap(R.id.btn_send)
        ui.await("Open on Sundays")
        assertEquals(R.id.suggestionListFragment, ui.nav.currentDestination?.id)
        assertTrue(ui.bank.list("suggestions").toString().contains("Sundays"))
    }
}
