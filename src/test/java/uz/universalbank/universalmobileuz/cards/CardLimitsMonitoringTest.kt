/*
 * Robolectric tests that drive HomeActivity through card limits, card monitoring and payment
 * history, and check both the visible text and the state of the local bank server reached through
 * bank(). Each test opens the app with CardsFlow.home(), moves through screens with the CardsFlow
 * helpers, and waits with until after every action that changes screen or loads data. The server
 * state lives in named JSON lists: "operations", "sv_limits", "humo_limits" and "saved_cheques".
 * Tests that seed operations call operation() before CardsFlow.home(). The helpers here find rows
 * in nested lists, set date pickers and add operations.
 */
package uz.universalbank.universalmobileuz.cards

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.cards.CardsFlow.at
import uz.universalbank.universalmobileuz.cards.CardsFlow.click
import uz.universalbank.universalmobileuz.cards.CardsFlow.clickInDialog
import uz.universalbank.universalmobileuz.cards.CardsFlow.nav
import uz.universalbank.universalmobileuz.cards.CardsFlow.row
import uz.universalbank.universalmobileuz.cards.CardsFlow.sees
import uz.universalbank.universalmobileuz.cards.CardsFlow.shown
import uz.universalbank.universalmobileuz.cards.CardsFlow.until
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import kotlinx.coroutines.runBlocking
import uz.universalbank.universalmobileuz.base.models.HeaderItem
import uz.universalbank.universalmobileuz.ui.adapters.MonitoringListAdapter
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.OpenChecksVebView
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo.HumMonitoringAdapter
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.humo.HumOutcomeFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringRepo
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.OutcomesAdapter
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.responseData.NewMonitoringItem
import uz.universalbank.universalmobileuz.ui.fragments.payment_history.model.MonitoringAllModel
import java.time.LocalDate
import java.util.Calendar

/** Card limits, monitoring and payment history, from the start against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
class CardLimitsMonitoringTest {
    @get:Rule
    val app = AppRule()

    /**
     * The !! throws a NullPointerException when the rule holds no server, so each test that
     * touches bank state fails at its first call instead of asserting on nothing.
     */
    private fun bank() = app.server!!.bank()

    /** Opens my cards and picks one of a card's options. */
    private fun cardOption(home: HomeActivity, number: String, option: Int) {
        // Switches tab only when the cards tab is not already current, so the helper can run again
        // after returning to the cards list.
        if (at(home) != R.id.action_cards) CardsFlow.tab(home, R.id.action_cards)
        // Finds the row of the card whose cardNumber equals number and clicks its R.id.father view
        // to open that card's options dialog.
        row<Card>(shown(home).requireView().findViewById(R.id.cards_list)) { it.cardNumber == number }
            .findViewById<View>(R.id.father).performClick()
        // The option is clicked only once the dialog is resumed, because its view is not there
        // before that.
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, option)
    }

    /**
     * Sets the text of an EditText in the fragment currently shown, identified by its view id.
     */
    private fun type(home: HomeActivity, id: Int, text: String) =
        shown(home).requireView().findViewById<EditText>(id).setText(text)

    /** Sets the date picker the screen opened and confirms it. */
    private fun pickDate(date: LocalDate) {
        // Takes the most recent dialog Robolectric has seen. The cast throws ClassCastException if
        // the screen opened anything other than a date picker.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from zero, hence monthValue - 1. For example, a June date
        // (monthValue 6) is passed as month 5.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the picker to close so the next step acts on the screen and not on the dialog.
        until { !picker.isShowing }
    }

    /** The lists under a view. */
    private fun lists(v: View): List<RecyclerView> =
        (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())

    /** Scrolls the list under root that holds the item to it and returns the item's row. */
    private fun rowOf(root: View, items: (RecyclerView.Adapter<*>) -> List<Any>?, matches: (Any) -> Boolean): View {
        // found is assigned inside the condition given to until. The condition is true only on an
        // evaluation that also assigns found, so the value is set by the time until returns.
        lateinit var found: Pair<RecyclerView, Int>
        until {
            // items gives null for adapters it does not recognise, and those lists are skipped. An
            // indexOfFirst result of -1 is dropped by takeIf. The first list that holds a match
            // wins.
            lists(root).firstNotNullOfOrNull { list ->
                list.adapter?.let(items)?.indexOfFirst(matches)?.takeIf { it >= 0 }?.let { list to it }
            }?.also { found = it } != null
        }
        val (list, position) = found
        // A position off screen has no view holder until the list has scrolled and laid it out.
        // The code therefore scrolls first and then waits for the holder to be bound.
        list.scrollToPosition(position)
        until { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Adds an operation on a card to the server's state, dated days ago. */
    private fun operation(id: String, card: String, credit: Boolean, amount: String, daysAgo: Long, name: String) =
        bank().list("operations").add(JsonObject().apply {
            addProperty("id", id); addProperty("card_number", card); addProperty("credit", credit)
            addProperty("amount", amount); addProperty("days_ago", daysAgo); addProperty("time", "120000")
            addProperty("name", name); addProperty("terminal", "TRM$id"); addProperty("service", "payment")
        })

    /**
     * Returns the "sv_limits" entries stored for one card number, so assertions can tell the
     * linked card's limits apart from other cards' limits.
     */
    private fun limits(card: String): List<JsonObject> =
        bank().list("sv_limits").map { it.asJsonObject }.filter { it.get("card_number").asString == card }

    @Test
    fun anUzcardLimitIsCreatedEditedAndDeletedOnALinkedCard() {
        val home = CardsFlow.home()
        cardOption(home, "8600480011223344", R.id.card_limits)
        until { at(home) == R.id.mainCardLimitFragment }
        sees(home, "8600 4800 1122 5555") // the linked card, after the limit status allowed it
        val linked = shown(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The first row must be bound before its R.id.block_item_card child can be clicked.
        until { linked.findViewHolderForAdapterPosition(0) != null }
        linked.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.block_item_card).performClick()
        until { at(home) == R.id.cardLimitsFragment }
        sees(home, "No limits set")

        // A RoboMenuItem passed to onOptionsItemSelected stands in for tapping the add action, so
        // no toolbar view is needed.
        shown(home).onOptionsItemSelected(RoboMenuItem(R.id.action_add_menu))
        until { at(home) == R.id.createLimitFragment }
        until { !CardsFlow.texts(home).contains("Please wait…") } // the limit types have come
        click(home, R.id.limitTypeLayout)
        until { CardsFlow.dialog(home).isResumed }
        val types = CardsFlow.dialog(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { types.findViewHolderForAdapterPosition(0) != null }
        // Takes the first limit type in the picker dialog. The stored lmt_id and tdy values are
        // asserted as they come back from the server.
        types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.name).performClick() // 20, purchases
        click(home, R.id.periodLimitLayout)
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.month)
        type(home, R.id.amount_limit, "2500000")
        click(home, R.id.expire_date_layout)
        pickDate(LocalDate.now().plusMonths(6))
        click(home, R.id.button_save)
        until { at(home) == R.id.cardLimitsFragment }
        val created = limits("8600480011225555").single()
        assertEquals("20", created.get("lmt_id").asString)
        assertEquals("2500000", created.get("lmt").asString)
        assertEquals("4", created.get("tdy").asString)
        // The Uzcard amount is grouped with spaces: "2500000" typed appears as "2 500 000 UZS".
        sees(home, "2 500 000 UZS")

        val list = shown(home).requireView().findViewById<RecyclerView>(R.id.limitList)
        until { list.findViewHolderForAdapterPosition(0) != null }
        // Clicking a limit row opens an action dialog. Edit leads back to createLimitFragment with
        // the same form, where only the amount is changed.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.edit)
        until { at(home) == R.id.createLimitFragment }
        type(home, R.id.amount_limit, "1800000")
        click(home, R.id.button_save)
        until { at(home) == R.id.cardLimitsFragment }
        assertEquals("1800000", limits("8600480011225555").single().get("lmt").asString)
        sees(home, "1 800 000 UZS")

        val again = shown(home).requireView().findViewById<RecyclerView>(R.id.limitList)
        until { again.findViewHolderForAdapterPosition(0) != null }
        again.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { CardsFlow.dialog(home).isResumed }
        // Deleting takes two dialogs: the row's action dialog, then a confirmation whose
        // R.id.delete_tv completes the removal.
        clickInDialog(home, R.id.delete)
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.delete_tv)
        until { limits("8600480011225555").isEmpty() }
        sees(home, "No limits set")
    }

    @Test
    fun limitsAreRefusedOnAnInactiveCardAndWithoutALimitType() {
        val home = CardsFlow.home()
        // The blocked card yields the refusal text instead of the limits screen.
        cardOption(home, "8600130044556677", R.id.card_limits) // blocked
        sees(home, "Limits can be set only on an active Uzcard")

        // Navigates straight to createLimitFragment with card arguments, so the form is reached
        // without the card status check. Saving with an amount but no limit type must then fail.
        nav(home).navigate(R.id.createLimitFragment, android.os.Bundle().apply {
            putString("main_card_number", "8600480011223344"); putString("card_number", "8600480011223344")
        })
        until { at(home) == R.id.createLimitFragment }
        type(home, R.id.amount_limit, "100000")
        click(home, R.id.button_save)
        // Waits for any toast, then requires it to be the fill_gap_error string. No "sv_limits"
        // entry may be created for the card.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.fill_gap_error), ShadowToast.getTextOfLatestToast())
        assertTrue(limits("8600480011223344").isEmpty())
    }

    @Test
    fun aHumoLimitIsSetShownAndDeleted() {
        val home = CardsFlow.home()
        cardOption(home, "9860230055667788", R.id.card_limits)
        until { at(home) == R.id.humoLimitsFragment }
        sees(home, "No limits set")
        click(home, R.id.add_limit)
        until { at(home) == R.id.setHumoLimitFragment }
        until { !CardsFlow.texts(home).contains("Please wait…") }
        click(home, R.id.limitTypeLayout)
        until { CardsFlow.dialog(home).isResumed }
        val types = CardsFlow.dialog(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { types.findViewHolderForAdapterPosition(1) != null }
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // CASH
        type(home, R.id.amount_limit, "700000")
        click(home, R.id.start_date_layout)
        pickDate(LocalDate.now().plusDays(1))
        click(home, R.id.end_date_layout)
        pickDate(LocalDate.now().plusDays(30))
        click(home, R.id.button_save)
        until { at(home) == R.id.humoLimitsFragment }
        val limit = bank().list("humo_limits").single().asJsonObject
        assertEquals("CASH", limit.get("limit_type").asString)
        assertEquals("700000", limit.get("limit_value").asString)
        // Unlike the Uzcard screens, the Humo amount is shown with comma grouping: 700000 appears
        // as "700,000".
        sees(home, "700,000")

        click(home, R.id.delete_limit)
        // The list is a JSON array, so its emptiness is checked through size().
        until { bank().list("humo_limits").size() == 0 }
        sees(home, "No limits set")
    }

    @Test
    fun uzcardMonitoringSplitsIncomeFromExpensesAndTheFilterWidensThePeriod() {
        val home = CardsFlow.home()
        cardOption(home, "8600480011223344", R.id.monitoring_card)
        until { at(home) == R.id.monitoringFragment2 }
        sees(home, "+ 6 500 000 sum") // the last 15 days: the salary in, Uzmobile out
        sees(home, "- 75 000 sum")
        assertTrue(CardsFlow.texts(home).none { it.contains("Makro") })

        // R.id.calculator opens the monitoring filter screen.
        click(home, R.id.calculator)
        until { at(home) == R.id.fragmentMonitoringFilter }
        click(home, R.id.btn_from)
        pickDate(LocalDate.now().minusDays(40))
        click(home, R.id.btn_done)
        until { at(home) == R.id.monitoringFragment2 }
        sees(home, "- 305 000 sum") // Makro, 35 days ago, now in the period
    }

    @Test
    fun uzcardMonitoringOfTwoPagesHasTheBanksOperationsAndTotals() {
        // Adds ids SV39001 to SV39020. Every fourth operation is income (i = 4, 8, 12, 16, 20, so
        // five credits) and the amount is 1000·i, for example i = 3 gives "3000.00". i % 14 keeps
        // every age between 0 and 13 days.
        for (i in 1..20) operation("SV39%03d".format(i), "8600480011223344", i % 4 == 0, "${1000 * i}.00", i % 14L, "Shop $i")
        val home = CardsFlow.home() // with the two seeded ones, 22 operations in the last 15 days: two pages
        cardOption(home, "8600480011223344", R.id.monitoring_card)
        until { at(home) == R.id.monitoringFragment2 }
        // Gathers the utrnno of every NewMonitoringItem in every MonitoringListAdapter on the
        // screen. The !! fails the test if an item arrives without one.
        fun listed(): List<String> = lists(shown(home).requireView()).flatMap { list ->
            (list.adapter as? MonitoringListAdapter)?.deposits.orEmpty().filterIsInstance<NewMonitoringItem>().map { it.utrnno!! }
        }
        until { listed().size == 22 }
        // The server's "date" field is compared as text. BASIC_ISO_DATE is fixed-width yyyyMMdd,
        // so text order is the same as date order.
        val from = LocalDate.now().minusDays(15).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
        val period = bank().list("operations").map { it.asJsonObject }
            .filter { it.get("card_number").asString == "8600480011223344" && it.get("date").asString >= from }
        // Both sides are sorted, so list order does not matter, but a missing or duplicated id
        // does.
        assertEquals(period.map { it.get("id").asString }.sorted(), listed().sorted())
        // Sums amounts as BigDecimal, truncates with toLong, then groups with US commas replaced
        // by spaces. For example, 1234567 becomes "1,234,567", then "1 234 567", matching the
        // screen's format.
        fun sum(credit: Boolean) = String.format(java.util.Locale.US, "%,d", period.filter { it.get("credit").asBoolean == credit }
            .sumOf { java.math.BigDecimal(it.get("amount").asString) }.toLong()).replace(',', ' ')
        sees(home, "+ ${sum(true)} sum")
        sees(home, "- ${sum(false)} sum")
    }

    @Test
    fun monitoringPagesSplitIntoIncomeAndExpensesWithDayHeadersAndTotals() {
        // Amounts are given in hundredths: "4500000" is 45 000.00 and "1250" is 12.50.
        fun item(credit: Boolean, day: String, hundredths: String, name: String) =
            NewMonitoringItem(credit.toString(), day, "120000", hundredths, name, "", "", "", name, "", "")
        val repo = MonitoringRepo()
        runBlocking { // page 0 replaces the lists
            repo.getMonitoringList(listOf(item(false, "20261210", "4500000", "Korzinka"), item(true, "20261210", "100000000", "Salary"),
                item(false, "20261210", "1250", "Bus")))
        }
        // The first page's outcomes must be published before incrementPage, otherwise the second
        // call could be taken as page 0 too.
        until { repo.outcomes.value != null }
        repo.incrementPage()
        runBlocking { repo.getMonitoringList(listOf(item(false, "20261209", "5000000", "Beeline"))) } // later pages add to them
        // 45 013 + 50 000 = 95 013, the sum of the two day headers. The raw expenses add up to 95
        // 012.50.
        until { repo.totalOutcome.value == 95_013.0 }
        val outcomes = repo.outcomes.value!!["list"] as List<*>
        // a header a day with its sum in whole sums, rounded up (12.50 gives 13); income apart
        assertEquals(listOf("20261210" to "45013", "20261209" to "50000"),
            outcomes.filterIsInstance<HeaderItem>().map { it.date to it.sum.toPlainString() })
        // Two day headers plus Korzinka, Bus and Beeline make five. The salary goes only to
        // income: 100000000 hundredths is 1 000 000.
        assertEquals(5, outcomes.size)
        assertEquals(1_000_000.0, repo.totalIncome.value)
    }

    @Test
    fun humoMonitoringShowsTheCardsOperationsForTheLastMonthsOrTheFiltersPeriod() {
        operation("HU4000009", "9860230055667788", false, "91000.00", 8, "Havas market")
        val home = CardsFlow.home()
        // Reads merchant names from the HumMonitoringAdapter of each HumOutcomeFragment child. The
        // cast throws if one of those lists uses another adapter.
        fun expenses(): List<String> = shown(home).childFragmentManager.fragments.filterIsInstance<HumOutcomeFragment>()
            .flatMap { lists(it.requireView()) }.flatMap { (it.adapter as HumMonitoringAdapter).currentList.map { t -> t.ABVR_NAME!! } }
        cardOption(home, "9860230055667788", R.id.monitoring_card)
        until { at(home) == R.id.humoMonitoring }
        sees(home, "Yandex Go") // the last three months, as the app sends them
        sees(home, "400 000")
        sees(home, "149 000")

        click(home, R.id.calculator)
        until { at(home) == R.id.fragmentMonitoringFilter }
        click(home, R.id.choose_card)
        until { CardsFlow.dialog(home).isResumed }
        row<Card>(CardsFlow.dialog(home).requireView().findViewById(R.id.list)) { it.cardNumber == "9860230055667788" }.performClick()
        click(home, R.id.btn_from)
        pickDate(LocalDate.now().minusDays(10))
        click(home, R.id.btn_to)
        // With the filter set from 10 to 5 days ago, only the seeded Havas market operation, 8
        // days old, stays in the period.
        pickDate(LocalDate.now().minusDays(5)) // Yandex Go, 3 days ago, is out
        click(home, R.id.btn_done)
        until { at(home) == R.id.humoMonitoring }
        until { expenses() == listOf("Havas market") }

        // Returns to the cards tab without popping it, then waits for the cards list view before
        // reopening. The final check shows that the filtered period is not kept when monitoring is
        // opened from the card again.
        nav(home).popBackStack(R.id.action_cards, false)
        until { shown(home).view?.findViewById<View>(R.id.cards_list) != null }
        cardOption(home, "9860230055667788", R.id.monitoring_card) // from the card again: the last three months
        until { at(home) == R.id.humoMonitoring }
        until { expenses().toSet() == setOf("Yandex Go", "Havas market") }
    }

    @Test
    fun anOperationsDetailsOpenItsFiscalReceiptAndSaveTheCheque() {
        // This test starts the app with explicit login arguments to CardsFlow.home and opens
        // monitoring for that user's card.
        var home = CardsFlow.home("998901234567", "secret12", "1234")
        cardOption(home, "8600123456781234", R.id.monitoring_card)
        until { at(home) == R.id.monitoringFragment2 }
        // Finds the Beeline expense row (credit "false") in any monitoring list, scrolls to it and
        // opens its details dialog.
        rowOf(shown(home).requireView(), { (it as? MonitoringListAdapter)?.deposits }) {
            (it as? NewMonitoringItem)?.merchantName == "Beeline" && it.credit == "false"
        }.performClick()
        until { CardsFlow.dialog(home).isResumed }
        val details = CardsFlow.dialog(home)
        sees(home, "SV1000003")
        // The receipt opens as an OpenChecksVebView child of the shown fragment. Saving the cheque
        // comes from the details dialog and is checked through the server's "saved_cheques" list,
        // keyed by payment_id.
        details.requireView().findViewById<View>(R.id.btncheck).performClick()
        until { shown(home).childFragmentManager.fragments.any { it is OpenChecksVebView } }
        details.requireView().findViewById<View>(R.id.save_check).performClick()
        until { bank().list("saved_cheques").any { it.asJsonObject.get("payment_id").asString == "SV1000003" } }
        // AppRule.turned returns a new activity, so home is reassigned. After the turn the receipt
        // fragment is no longer among the children.
        home = AppRule.turned(home) // the receipt closes
        until { shown(home).childFragmentManager.fragments.none { it is OpenChecksVebView } }
    }

    @Test
    fun paymentHistoryListsTheCardsPaymentsAndChartsTheMonth() {
        // The seeded payment, 4 days old with a fractional amount, is the one that shapes the
        // chart total below.
        operation("SV3000009", "8600480011223344", false, "10005400.50", 4, "Uzbektelecom")
        val home = CardsFlow.home()
        nav(home).navigate(R.id.paymentHistoriesFragment)
        sees(home, "Uzbektelecom")
        // Selects OutcomesAdapter item lists for rowOf and gives null for every other adapter.
        val payments = { a: RecyclerView.Adapter<*> -> (a as? OutcomesAdapter)?.deposits }
        rowOf(shown(home).requireView(), payments) { (it as? MonitoringAllModel)?.provider_name == "Makro supermarket" }
        assertTrue(((shown(home).requireView().findViewById<RecyclerView>(R.id.list).adapter as OutcomesAdapter).deposits)
            .none { (it as? MonitoringAllModel)?.provider_name?.contains("Salary") == true }) // income is not a payment

        // Scrolling to Yandex Go shows that payments from another card reached the same list.
        rowOf(shown(home).requireView(), payments) { (it as? MonitoringAllModel)?.provider_name == "Yandex Go" } // every card's reply is in

        shown(home).onOptionsItemSelected(RoboMenuItem(R.id.action_chart))
        until { shown(home).childFragmentManager.fragments.any { it is DialogFragment && it.isResumed } }
        val pager = shown(home).childFragmentManager.fragments.first { it is DialogFragment }.requireView()
            .findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewpager)
        // For a page that already exists, FragmentPagerAdapter.instantiateItem returns the
        // fragment already attached. This gives the current month's page without creating a new
        // one.
        val thisMonth = (pager.adapter as androidx.fragment.app.FragmentPagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment
        lateinit var pie: PieChart
        until { thisMonth.view?.findViewById<PieChart>(R.id.pieChart)?.also { pie = it }?.data != null }
        // 75 000 + 58 000 + 10 005 400.50 = 10 138 400.50, and the .50 does not appear in the
        // centre text.
        assertEquals("Total\n10 138 400 sum", pie.centerText.toString()) // Uzmobile 75 000, Yandex Go 58 000, Uzbektelecom 10 005 400.50

        rowOf(shown(home).requireView(), payments) { (it as? MonitoringAllModel)?.provider_name == "Uzmobile" }.performClick()
        // Clicking a payment opens a fragment tagged "FULLSCREEN" in the parent fragment manager,
        // not in the shown fragment's children.
        until { shown(home).parentFragmentManager.fragments.any { it.tag == "FULLSCREEN" && it.isResumed } }
        sees(home, "SV3000002") // the receipt's lines
    }
}
