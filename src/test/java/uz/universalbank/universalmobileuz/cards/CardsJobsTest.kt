/*
 * Robolectric tests that sign in through CardsFlow.home, act on the screens as a user would (taps,
 * typing, tab switches, back-stack pops), and then check two things: the texts on screen, and the
 * client's JSON in app.server through serverCard. Each test gets its own AppRule, and every test
 * runs with ShadowCardAtReader in place. Screens and dialogs appear only on later turns of the
 * main looper, so each step waits with until before the next one acts. Tests that fill static test
 * inputs (ContactlessCard.hold, ScanActivity.present) set them before the action that reads them
 * and set them back to null at the end.
 */
package uz.universalbank.universalmobileuz.cards

import android.app.Activity
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.shadows.ShadowToast
import standin.nfc.ContactlessCard
import uz.scan_card.cardscan.CreditCard
import uz.scan_card.cardscan.ScanActivity
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.HomeOperation
import uz.universalbank.universalmobileuz.cards.CardsFlow.at
import uz.universalbank.universalmobileuz.cards.CardsFlow.click
import uz.universalbank.universalmobileuz.cards.CardsFlow.clickInDialog
import uz.universalbank.universalmobileuz.cards.CardsFlow.nav
import uz.universalbank.universalmobileuz.cards.CardsFlow.row
import uz.universalbank.universalmobileuz.cards.CardsFlow.sees
import uz.universalbank.universalmobileuz.cards.CardsFlow.serverCard
import uz.universalbank.universalmobileuz.cards.CardsFlow.shown
import uz.universalbank.universalmobileuz.cards.CardsFlow.texts
import uz.universalbank.universalmobileuz.cards.CardsFlow.until
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.NfcActivity

/** The home tab and the jobs done with one's cards, from the start against the stand-in bank server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCardAtReader::class])
class CardsJobsTest {
    /**
     * JUnit builds a fresh rule for each test, and the tests reach the bank server through its
     * server property.
     */
    @get:Rule
    val app = AppRule()

    /**
     * The list lives in the shown fragment's view, so this works only while the cards tab is the
     * current destination.
     */
    private fun cardsList(home: HomeActivity): RecyclerView =
        shown(home).requireView().findViewById(R.id.cards_list)

    /** Opens the options of one of my cards. */
    private fun options(home: HomeActivity, number: String) {
        // Switches tabs only when needed, because tab waits until the destination changes to the
        // requested tab.
        if (at(home) != R.id.action_cards) CardsFlow.tab(home, R.id.action_cards)
        // The row's father view is what opens the options sheet; tapping the row itself is not
        // used.
        row<Card>(cardsList(home)) { it.cardNumber == number }.findViewById<android.view.View>(R.id.father).performClick()
        // dialog picks the last DialogFragment of the shown fragment, and the sheet is added on a
        // later looper turn, so the helper waits until that sheet is resumed before any click.
        until { CardsFlow.dialog(home).isResumed }
    }

    /**
     * setText changes the field directly without key events, so any watchers the form attached
     * still see the change.
     */
    private fun type(home: HomeActivity, id: Int, text: String) =
        shown(home).requireView().findViewById<EditText>(id).setText(text)

    @Test
    fun homeShowsTheCardTotalsAndASwipeReadsTheServerAgain() {
        val home = CardsFlow.home()
        sees(home, "5 745 000") // 4 800 000 + 930 000 + 15 000 on the five UZS cards
        assertTrue(texts(home).contains("350")) // the Visa card in USD
        sees(home, "Online savings") // deposits, then rates, as the start chain loads them
        sees(home, "USD")

        // Edits the server's JSON in place; the app sees the new balance only after it reads the
        // server again.
        serverCard(app, "8600480011223344")!!.addProperty("balance", "5000000.00")
        (shown(home) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 5 945 000 is 200 000 above the first total, which is the change from 4 800 000 to 5 000
        // 000 on this card, so this text shows only after the refresh has reread the balance.
        sees(home, "5 945 000")
    }

    @Test
    fun quickOperationsAndTheBalanceOpenTheirScreens() {
        val home = CardsFlow.home()
        // Each pair maps a quick operation's operationId to the destination it must open; 400 is
        // checked apart because it starts an outside ACTION_VIEW intent instead.
        val screens = listOf(
            100 to R.id.transferFragment, 200 to R.id.conversionFragment, 300 to R.id.qrCodeScannerFragment,
            500 to R.id.transferBankAccountFragment, 600 to R.id.connectSMSInfoFragment
        )
        for ((operation, screen) in screens) {
            row<HomeOperation>(shown(home).requireView().findViewById(R.id.quick_operations)) { it.operationId == operation }.performClick()
            until { at(home) == screen }
            // Popping back to home gets the quick operations list back, so the next row can be
            // found.
            nav(home).popBackStack()
            until { at(home) == R.id.action_home }
        }
        row<HomeOperation>(shown(home).requireView().findViewById(R.id.quick_operations)) { it.operationId == 400 }.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)

        // positive_layout belongs to the activity's layout, not to the shown fragment, so it is
        // looked up on home.
        home.findViewById<android.view.View>(R.id.positive_layout).performClick()
        until { at(home) == R.id.monitoringFragment2 }
    }

    @Test
    fun theRatePromptShowsOnceAfterAFinishedTransferUntilTheUserRates() {
        val home = CardsFlow.home()
        // Scoping the provider to the activity gives the same HomeVM the home screens use, so
        // setting rateApp here reaches them.
        val vm = ViewModelProvider(home)[HomeVM::class.java]
        // Leaving for the cards tab and coming back makes the home fragment show again, and that
        // is when it checks rateApp.
        fun backHome() {
            CardsFlow.tab(home, R.id.action_cards)
            CardsFlow.tab(home, R.id.action_home)
        }
        vm.rateApp = true // as the transfer-finished screen leaves it
        backHome()
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.remind_later)
        // rateApp is not set again after "remind later", so the prompt must not appear on this
        // return.
        backHome()
        assertTrue(shown(home).childFragmentManager.fragments.none { it.isResumed && it is androidx.fragment.app.DialogFragment })

        vm.rateApp = true
        backHome()
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.rate_now)
        // The prompt's rate button starts an intent with a market details URI.
        assertTrue(shadowOf(home).nextStartedActivity.data.toString().startsWith("market://details"))
        // After the user has rated, the prompt stays away even with the flag set again.
        vm.rateApp = true
        backHome()
        assertTrue(shown(home).childFragmentManager.fragments.none { it.isResumed && it is androidx.fragment.app.DialogFragment })
    }

    @Test
    fun aSavedTemplateOpensThePaymentFormOnceThePaymentsAreLoaded() {
        // This client owns the saved templates used below.
        val home = CardsFlow.home("998901234567", "secret12", "1234")
        sees(home, "My Beeline")
        fun tapTemplate(position: Int = 0) {
            val templates = shown(home).requireView().findViewById<RecyclerView>(R.id.saved_payments)
            until { templates.findViewHolderForAdapterPosition(position) != null }
            templates.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.savedTemplate).performClick()
        }
        tapTemplate() // no payment catalogue yet: the payments screen loads it
        until { at(home) == R.id.paymentsFragment }
        // The payments screen writes HAS_PAYMENTS into Paper once the catalogue is loaded; the
        // next tap on the template depends on it.
        until { io.paperdb.Paper.book().read<Any>("HAS_PAYMENTS", null) != null }
        nav(home).popBackStack()
        until { at(home) == R.id.action_home }
        sees(home, "My Beeline")
        // With the catalogue stored, the same template now goes straight to its payment form.
        tapTemplate()
        until { at(home) == R.id.paymentInputFragment1 }
        nav(home).popBackStack()
        until { at(home) == R.id.action_home }
        tapTemplate(1) // "Rent, Chilonzor", a bank-account template
        until { at(home) == R.id.transferBankAccountFragment }
    }

    @Test
    fun myCardsShowTheirStatesOptionsAndDetails() {
        val home = CardsFlow.home()
        CardsFlow.tab(home, R.id.action_cards)
        val list = cardsList(home)
        // Reads every visible text in the card's row, so a status can be checked without knowing
        // which view holds it.
        fun statusOf(number: String): List<String> = collect(row<Card>(list) { it.cardNumber == number })
        assertTrue(statusOf("8600120099887766").contains("PIN attempts exceeded"))
        assertTrue(statusOf("8600130044556677").contains("Card is blocked"))
        assertTrue(statusOf("9860230011112222").contains("Activate"))
        assertTrue(statusOf("8600480011223344").contains("Main card"))

        // The options sheet must hide these actions for the blocked card.
        options(home, "8600130044556677") // a blocked card can't be blocked or watched again
        val blocked = CardsFlow.dialog(home).requireView()
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(blocked.findViewById<android.view.View>(R.id.block_card).isShown)
        assertFalse(blocked.findViewById<android.view.View>(R.id.monitoring_card).isShown)
        // Dismissing the sheet keeps it from being the last dialog that the next options call
        // finds.
        CardsFlow.dialog(home).dismiss()

        options(home, "8600480011223344")
        clickInDialog(home, R.id.information_card)
        until { at(home) == R.id.cardInformationFragment }
        sees(home, "8600 4800 1122 3344")
        sees(home, "Active")
    }

    /**
     * Walks the view tree depth first and returns the texts in the order drawn. A view that is
     * INVISIBLE or GONE is skipped together with all its children, blank texts are dropped, and
     * EditTexts count too because they are TextViews.
     */
    private fun collect(view: android.view.View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v.visibility != android.view.View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /**
     * Opens the add-card form from the cards tab and returns once the navigation has happened.
     */
    private fun openAddCard(home: HomeActivity) {
        CardsFlow.tab(home, R.id.action_cards)
        click(home, R.id.add_button)
        until { at(home) == R.id.addCardFragment }
    }

    @Test
    fun aCardIsAddedWithItsNumberExpiryAndTheSmsCode() {
        val home = CardsFlow.home()
        openAddCard(home)
        // The number and the expiry are typed without separators; the assertions at the end show
        // how the app formats them.
        type(home, R.id.card_number_et, "8600480123456789")
        type(home, R.id.expiration_date_et, "0529")
        type(home, R.id.card_name_et, "Travel")
        click(home, R.id.btn_add)
        until { at(home) == R.id.confirmSMSFragment2 }
        // The code comes from the server's record of the last SMS sent to this phone.
        CardsFlow.typeSmsCode(home, app.server!!.bank().lastSms(CardsFlow.PHONE))
        until { at(home) == R.id.action_cards }

        val added = serverCard(app, "8600480123456789")!!
        assertEquals("Travel", added.get("card_name").asString)
        // A newly added card does not become the main card.
        assertEquals("N", added.get("is_default").asString)
        until { (cardsList(home).adapter as MyCardsAdaptersList).currentList.any { it.cardName == "Travel" } } // unpulled
        // The list masks the middle of the number and shows only the first six and the last four
        // digits.
        assertTrue(collect(row<Card>(cardsList(home)) { it.cardName == "Travel" }).contains("8600 48** **** 6789"))
    }

    @Test
    fun addingACardIsRefusedForAWrongCodeAnUnknownCardOrAShortNumber() {
        val home = CardsFlow.home()
        openAddCard(home)
        // Only 12 digits, so the form refuses the number before any card lookup.
        type(home, R.id.card_number_et, "8600 4801 2345")
        type(home, R.id.expiration_date_et, "05/29")
        type(home, R.id.card_name_et, "Travel")
        click(home, R.id.btn_add)
        sees(home, "Invalid card number")

        // A full 16 digits that the server does not know: the error shows and the form stays open.
        type(home, R.id.card_number_et, "8600480199999999")
        click(home, R.id.btn_add)
        sees(home, "Card not found")
        assertEquals(R.id.addCardFragment, at(home))

        type(home, R.id.card_number_et, "8600480123456789")
        click(home, R.id.btn_add)
        until { at(home) == R.id.confirmSMSFragment2 }
        val sent = app.server!!.bank().lastSms(CardsFlow.PHONE)
        until { texts(home).none { it.contains("Card not found") } } // the first snackbar goes
        // Picks a six-digit code that differs from the one sent, so the server must reject it and
        // no card is created.
        CardsFlow.typeSmsCode(home, if (sent == "111111") "222222" else "111111")
        sees(home, "Wrong SMS code")
        assertNull(serverCard(app, "8600480123456789"))
    }

    @Test
    fun aClientNotYetIdentifiedIsSentToIdentificationBeforeAddingACard() {
        // Set before sign-in so the app reads this client_type_id when it loads the client.
        app.server!!.bank().client(CardsFlow.PHONE).addProperty("client_type_id", "0")
        val home = CardsFlow.home()
        CardsFlow.tab(home, R.id.action_cards)
        assertTrue(collect(row<Card>(cardsList(home)) { it.cardNumber == "9860230011112222" }).contains("Identify"))
        click(home, R.id.add_button)
        // The identification prompt is a plain Dialog rather than a DialogFragment, so it is found
        // through ShadowDialog instead of CardsFlow.dialog.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.goto_main_page).performClick()
        until { at(home) == R.id.pasportInfoFragment }
    }

    /** Opens the add-card form's reader sheet (the icon at the end of the number field) and picks one. */
    private fun pickReader(home: HomeActivity, option: Int) {
        val number = shown(home).requireView().findViewById<EditText>(R.id.card_number_et)
        // x is one pixel inside the field's right bound, where the end icon sits.
        val x = number.right.toFloat() - 1
        // Only an ACTION_UP is sent.
        number.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_UP, x, 1f, 0))
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, option)
    }

    @Test
    fun aCardHeldToTheNfcReaderFillsTheAddCardForm() {
        // Hardware, the system feature and the enabled adapter are all switched on before the app
        // starts, so the NFC option finds a working reader.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true)
        val home = CardsFlow.home()
        openAddCard(home)
        pickReader(home, R.id.textNFC)
        // The form starts NfcActivity for a result; Robolectric does not run it, so the test
        // builds it from the same intent.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(NfcActivity::class.java.name, started.intent.component?.className)
        val reader = Robolectric.buildActivity(NfcActivity::class.java, started.intent).setup()
        // The card the reader will see when the tag arrives.
        ContactlessCard.hold(ContactlessCard("A0000000031010", "VISA", "4169585100001111", "2703", "YUSUPOV/BEKZOD"))
        // A mock tag that offers only ISO-DEP, delivered the way the system would with
        // ACTION_TECH_DISCOVERED.
        val tag = Tag.createMockTag(byteArrayOf(1, 2, 3, 4), intArrayOf(3 /* ISO-DEP */), arrayOf(Bundle()), 0L)
        reader.newIntent(Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The reader finishes by itself once it has read the card.
        assertTrue(reader.get().isFinishing)
        // Hands the reader's result code and data back to home as the answer to the request it
        // started.
        shadowOf(home).receiveResult(started.intent, shadowOf(reader.get()).resultCode, shadowOf(reader.get()).resultIntent)
        until { shown(home).requireView().findViewById<EditText>(R.id.card_number_et).text.isNotEmpty() }

        val form = shown(home).requireView()
        assertEquals("4169 5851 0000 1111", form.findViewById<EditText>(R.id.card_number_et).text.toString())
        // The card's expiry "2703" is expected to show as "03/27", month first.
        assertEquals("03/27", form.findViewById<EditText>(R.id.expiration_date_et).text.toString())
        assertEquals("VISA", form.findViewById<EditText>(R.id.card_name_et).text.toString())
        // Clears the held card so no later test reads it.
        ContactlessCard.hold(null)
    }

    @Test
    fun aScannedCardFillsTheAddCardForm() {
        val home = CardsFlow.home()
        openAddCard(home)
        // The card the scan activity will hand back; it must be set before the activity is built.
        ScanActivity.present(CreditCard("8600480123456789", "5", "2029"))
        pickReader(home, R.id.textScanCard)

        val started = shadowOf(home).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(ScanActivity::class.java, started.intent).setup().get()
        shadowOf(home).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        until { shown(home).requireView().findViewById<EditText>(R.id.card_number_et).text.isNotEmpty() }

        val form = shown(home).requireView()
        assertEquals("8600 4801 2345 6789", form.findViewById<EditText>(R.id.card_number_et).text.toString())
        // Month "5" and year "2029" are expected to show as "05/29".
        assertEquals("05/29", form.findViewById<EditText>(R.id.expiration_date_et).text.toString())
        ScanActivity.present(null)
    }

    @Test
    fun blockDeleteRenameAndMainCardChangeTheServerAndTheList() {
        val home = CardsFlow.home()
        options(home, "8600120099887766")
        // Blocking asks for a reason in a second sheet: stolen, then the confirm button.
        clickInDialog(home, R.id.block_card)
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.stolen)
        clickInDialog(home, R.id.block_tv)
        // Waits on the server's sv_state instead of the screen, since the block is checked where
        // it is stored.
        until { serverCard(app, "8600120099887766")!!.get("sv_state").asString == "043" }

        options(home, "8600480011223344") // the main card is not deleted
        clickInDialog(home, R.id.delete_card)
        sees(home, "The main card cannot be deleted")

        options(home, "8600130044556677")
        clickInDialog(home, R.id.delete_card)
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.delete_tv)
        // The card leaves the server first, then the adapter's list once the app reloads.
        until { serverCard(app, "8600130044556677") == null }
        until { (cardsList(home).adapter as MyCardsAdaptersList).currentList.none { it.cardNumber == "8600130044556677" } }

        options(home, "9860230055667788")
        clickInDialog(home, R.id.set_primary_card)
        until { CardsFlow.dialog(home).isResumed }
        clickInDialog(home, R.id.make_primary)
        // Making this card the main one also clears is_default on the old main card, as the next
        // line checks.
        until { serverCard(app, "9860230055667788")!!.get("is_default").asString == "Y" }
        assertEquals("N", serverCard(app, "8600480011223344")!!.get("is_default").asString)

        options(home, "9860230055667788")
        clickInDialog(home, R.id.edit_card)
        until { at(home) == R.id.newEditCardFragment }
        type(home, R.id.card_name, "") // an empty name is refused with nothing over the screen
        click(home, R.id.btn_change_bg)
        // The refusal must be a toast with input_card_name, and no "please wait" text may show,
        // which means the screen refuses the name before sending anything.
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.input_card_name), ShadowToast.getTextOfLatestToast())
        assertFalse(texts(home).contains(home.getString(R.string.please_wait)))
        type(home, R.id.card_name, "Groceries")
        // The test expects pager page 6 to be saved as image_name "card_7".
        shown(home).requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.main_vp).currentItem = 6
        click(home, R.id.btn_change_bg)
        until { at(home) == R.id.action_cards }
        assertEquals("Groceries", serverCard(app, "9860230055667788")!!.get("card_name").asString)
        assertEquals("card_7", serverCard(app, "9860230055667788")!!.get("image_name").asString)
        sees(home, "Groceries") // unpulled
    }

    @Test
    fun resettingThePinAndActivatingACardAreConfirmedBySms() {
        val home = CardsFlow.home()
        options(home, "8600120099887766")
        clickInDialog(home, R.id.reset_pin_code)
        until { CardsFlow.dialog(home).isResumed }
        // The reset confirmation dialog's button has the id delete_tv.
        clickInDialog(home, R.id.delete_tv)
        until { at(home) == R.id.confirmSMSFragmentForResetPin }
        CardsFlow.typeSmsCode(home, app.server!!.bank().lastSms(CardsFlow.PHONE))
        until { at(home) == R.id.successFragment }
        // The test leaves the success screen by navigating straight to the cards tab.
        nav(home).navigate(R.id.action_cards)
        assertEquals("0", serverCard(app, "8600120099887766")!!.get("pincnt").asString)

        until { at(home) == R.id.action_cards }
        // The activate link in this card's row starts the SMS-confirmed activation.
        row<Card>(cardsList(home)) { it.cardNumber == "9860230011112222" }.findViewById<android.view.View>(R.id.tv_activate).performClick()
        until { at(home) == R.id.confirmSMSFragment2 }
        CardsFlow.typeSmsCode(home, app.server!!.bank().lastSms(CardsFlow.PHONE))
        until { at(home) == R.id.successFragment }
        assertEquals("000", serverCard(app, "9860230011112222")!!.get("sv_state").asString)
    }

    @Test
    fun smsNoticesAreConnectedAndANewCardIsOrderedAndPaid() {
        val home = CardsFlow.home()
        nav(home).navigate(R.id.connectSMSInfoFragment)
        until { at(home) == R.id.connectSMSInfoFragment }
        type(home, R.id.edit_text_card_number, "8600480011223344")
        // The server checks the expiry: "1130" is refused for this card and "1129" is accepted.
        type(home, R.id.edit_text_card_expire, "1130")
        click(home, R.id.button_connect_sms_info)
        sees(home, "Wrong card expiry date")
        type(home, R.id.edit_text_card_expire, "1129")
        click(home, R.id.button_connect_sms_info)
        until { at(home) == R.id.successFragment }
        // single also checks that exactly one notice was recorded.
        val notice = app.server!!.bank().list("sms_notifications").single().asJsonObject
        assertEquals("8600480011223344", notice.get("card_number").asString)

        nav(home).navigate(R.id.orderNewCardFragment) // only the legacy cards pager links here
        until { at(home) == R.id.orderNewCardFragment }
        sees(home, "Salary")
        // The card design opens a sheet of extra services; the one at position 1 is picked.
        click(home, R.id.theme)
        until { CardsFlow.dialog(home).isResumed }
        val services = CardsFlow.dialog(home).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        until { services.findViewHolderForAdapterPosition(1) != null }
        services.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // delivery, 45 000
        sees(home, "45000 sum")
        Runtime.getRuntime().gc()
        click(home, R.id.button_next)
        // Exactly one order must reach the server before the success screen is checked.
        until { app.server!!.bank().list("card_orders").size() == 1 }
        until { at(home) == R.id.successFragment }
        // 4 755 000 is the card's 4 800 000 less the 45 000 for delivery, so the order was paid
        // from this card.
        assertEquals("4755000.00", serverCard(app, "8600480011223344")!!.get("balance").asString)
    }
}

/**
 * Lets the casts to the cards list adapter, used to read its currentList, use a short name.
 */
private typealias MyCardsAdaptersList = uz.universalbank.universalmobileuz.ui.adapters.MyCardsAdapters
