/*
 * Drives the products screens (deposits, loans and the rates calculator) as a user would, through
 * ProductsUi, against the bank server AppRule starts with fresh state for each test. Each test
 * checks that a refusal appears on screen and that the server's state stays as it was. Every test
 * begins with a sign-in through the splash and PIN to home, made by bank() or signIn(), before any
 * tap. After an over-limit request, the test reads the UZCARD balance and the server's lists to
 * show that no money moved. ProductsUi takes the rule, so `app` must be built before `ui`.
 */
package uz.universalbank.universalmobileuz.products

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.products.ProductsUi.Companion.UZCARD
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The checks and refusals the products jobs rest on, as the screens show them. */
@RunWith(RobolectricTestRunner::class)
class ProductRulesTest {
    @get:Rule
    val app = AppRule()
    /**
     * Built with the test instance, before the rule's before() runs. ProductsUi reads app.server
     * only when it is called, so a null server at this point does no harm.
     */
    private val ui = ProductsUi(app)

    /**
     * Gives an empty string when the layout has no error, so a failed assertEquals shows the
     * actual text rather than null.
     */
    private fun error(layout: Int) = (ui.view(layout) as TextInputLayout).error?.toString().orEmpty()

    /**
     * Signs in as the products client and opens one tile of the bank tab; every test except the
     * rates one starts here.
     */
    private fun bank(tile: Int) {
        ui.signIn().tap(R.id.action_bank)
        ui.tap(tile)
    }

    /**
     * Tests two amounts on one form. 500 000 is below the terms' minimum of 1 000 000, so the
     * screen refuses it. 3 000 000 passes that check but is more than the card's 2 500 000, so the
     * server refuses it.
     */
    @Test
    fun aDepositBelowTheTermsMinimumIsRefusedOnScreenAndOneOverTheBalanceByTheBank() {
        bank(R.id.card_deposit)
        ui.await("Online savings")
        ui.tap(ui.view(R.id.btn_continue))
        ui.tap(R.id.btn_continue)
        ui.at(R.id.createDepositFragment)
        // The term is picked from the list the date field opens, by tapping its "12" text.
        ui.tap(R.id.et_date)
        ui.tap("12")
        ui.type(R.id.amount, "500 000")
        ui.tap(R.id.btn_open_deposit)
        // Read right after the tap's settle, with no await, since the layout shows this error
        // itself.
        assertEquals("The minimum amount is 1000000.0 sum", error(R.id.amount_layout))

        ui.type(R.id.amount, "3 000 000")
        ui.tap(R.id.btn_open_deposit)
        ui.await("Insufficient funds on the card")
        // The refusal leaves the form open, the card balance unchanged and the client's deposit
        // count at six.
        assertEquals(R.id.createDepositFragment, ui.nav.currentDestination?.id)
        assertEquals("2500000.00", ui.balance(UZCARD))
        assertEquals(6, ui.records("deposits", "client_id", "1701").size)
    }

    @Test
    fun aWithdrawalOverTheDepositIsRefusedAndNothingMoves() {
        bank(R.id.card_deposit)
        ui.tap("My deposits")
        val list = ui.view(R.id.recyclerView) as RecyclerView
        // The list fills from the server, so the test waits for all six rows before scrolling.
        // find() skips views that are not shown, so row 3 must be brought into view before its
        // text can be tapped.
        ui.await { list.adapter!!.itemCount == 6 }
        list.scrollToPosition(3)
        ui.settle()
        ui.tap("1 200 000.00")
        // Operations is an options-menu item, clicked through the activity's Robolectric shadow.
        shadowOf(ui.activity).clickMenuItem(R.id.action_operations)
        ui.settle()
        ui.tap("Withdraw to a card")
        ui.type(R.id.amount, "2 000 000")
        ui.tap(R.id.request)
        ui.await("At most 1 200 000.00 can be withdrawn")
        assertEquals(R.id.depositOperationFragment, ui.nav.currentDestination?.id)
        assertEquals("2500000.00", ui.balance(UZCARD))
        // Deposit 4003 still holds its full 1 200 000.00, so the 2 000 000 request moved nothing.
        assertEquals("1200000.00", ui.records("deposits", "dep_id", "4003").single()["amount"].asString)
    }

    @Test
    fun theDepositCalculatorNeedsATermAndSendsItsUnitCode() {
        bank(R.id.card_deposit)
        ui.tap(R.id.calculator)
        ui.type(R.id.percent, "20")
        ui.type(R.id.amount, "1 000 000")
        ui.tap(R.id.btn_calculate)
        // With percent and amount typed but no term, the layout's error asks for the deposit term,
        // and navigation stays put.
        assertEquals("Введите срок вклада", error(R.id.ex_date_layout))
        assertEquals(R.id.depositGeneralCalculator, ui.nav.currentDestination?.id)

        ui.type(R.id.ex_date, "1")
        ui.tap(R.id.et_date)
        ui.tap(R.id.year)
        ui.tap(R.id.btn_calculate)
        ui.at(R.id.depositWebView)
        // The shadow keeps the last loadDataWithBaseURL call, so the page's HTML is read without
        // rendering it. A term of 1 in the year unit should put today plus one year, as
        // dd.MM.yyyy, on the page.
        val page = shadowOf(ui.view(R.id.webview) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("until " + LocalDate.now().plusYears(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))))
    }

    @Test
    fun aCreditOverTheAvailableAmountIsRefusedOnScreenAndOneBelowTheProductByTheBank() {
        bank(R.id.card_loans)
        ui.await("Online micro-loan")
        ui.tap(ui.view(R.id.btn_send_request))
        ui.tap(R.id.btn_continue)
        ui.tap(R.id.choosePayment)
        // "7788" is the last four digits of UZCARD, the card the credit would be paid to.
        ui.tap("7788")
        ui.await { ui.text(R.id.textAvailableAmount) == "3000000" } // 300000000 tiyin
        ui.type(R.id.editTextAmount, "4 000 000")
        ui.tap(R.id.buttonOpenCredit)
        // 4 000 000 is over the 3 000 000 available, so the screen shows a snackbar and sends
        // nothing.
        assertTrue(ui.shows("The amount exceeds the available limit"))

        ui.type(R.id.editTextAmount, "100 000")
        ui.await { !ui.shows("The amount exceeds the available limit") } // the first snackbar goes
        ui.tap(R.id.buttonOpenCredit)
        // 100 000 is within the available limit but under the product's 500 000 minimum, so the
        // server refuses it. Afterwards the field is disabled, no application is recorded and the
        // balance is unchanged.
        ui.await("The amount must be from 500 000.00 to 10 000 000.00")
        assertEquals(false, ui.view(R.id.editTextAmount).isEnabled)
        assertEquals(0, ui.bank.list("credit_applications").size())
        assertEquals("2500000.00", ui.balance(UZCARD))
    }

    @Test
    fun theCreditCalculatorsCheckTheirFieldsAndTheProductsBounds() {
        bank(R.id.card_loans)
        ui.tap(R.id.calculator)
        ui.at(R.id.creditCalculatorFragment)
        ui.tap(R.id.buttonCalculator)
        // Tapping calculate with every field empty flags the amount first.
        assertEquals("Fill in this field", error(R.id.textInputAmount))
        ui.type(R.id.editTextAmount, "1 000 000")
        ui.type(R.id.editTextPercent, "24")
        ui.type(R.id.editTextInitialPerc, "0")
        ui.type(R.id.editTextDate, "6")
        ui.type(R.id.editTextLgot, "6")
        ui.type(R.id.editTextType, "5.01.2027")
        ui.tap(R.id.buttonCalculator)
        // A grace period of 6 against a term of 6 is refused; the grace period must be strictly
        // shorter.
        assertEquals("The grace period must be shorter than the term", error(R.id.textInputLgot))
        assertEquals(R.id.creditCalculatorFragment, ui.nav.currentDestination?.id)

        // Back on the loans screen, the micro-loan card's calculate button leads to the
        // create-credit form, where 100 000 again falls under the product's bounds.
        ui.nav.popBackStack()
        ui.settle()
        ui.await("Online micro-loan")
        ui.tap(ui.view(R.id.btn_calculate))
        ui.type(R.id.editTextAmount, "100 000")
        ui.tap(R.id.buttonOpenCredit)
        ui.await("The amount must be from 500 000.00 to 10 000 000.00")
        assertEquals(R.id.createCreditFragment, ui.nav.currentDestination?.id)
    }

    @Test
    fun aDisbursementIsBoundByTheCreditLine() {
        bank(R.id.card_loans)
        ui.tap("My loans")
        ui.tap("Micro-loan for 12 months")
        ui.tap(R.id.buttonVidacha)
        ui.at(R.id.creditOperationFragment)
        assertEquals("3 000 000", ui.text(R.id.textAvailableAmount))
        ui.tap(R.id.button_pogasheniya)
        // An empty amount is refused by a snackbar.
        assertTrue(ui.shows("Enter an amount greater than zero"))
        ui.type(R.id.edit_text_amount, "5 000 000")
        ui.tap(R.id.button_pogasheniya)
        // 5 000 000 is over the 3 000 000 line and no text is awaited, so a fixed settle gives the
        // server time. The screen and the balance must stay as they were.
        ui.settle(2000)
        assertEquals(R.id.creditOperationFragment, ui.nav.currentDestination?.id)
        assertEquals("2500000.00", ui.balance(UZCARD))

        ui.type(R.id.edit_text_amount, "500 000")
        ui.tap(R.id.button_pogasheniya)
        ui.at(R.id.successFragment)
        // 500 000 fits the line, so the card rises from 2 500 000 to 3 000 000, and loan 801 reads
        // 2500000.00 in both fields.
        assertEquals("3000000.00", ui.balance(UZCARD))
        val loan = ui.records("credits", "loan_id", "801").single()
        assertEquals("2500000.00", loan["Kred_Curr"].asString)
        assertEquals("2500000.00", loan["dept_curr"].asString)
    }

    @Test
    fun theRatesCalculatorTakesOneDotClearsAndConvertsTheChosenCurrency() {
        ui.signIn().tap(R.id.rates)
        // The rates have loaded once 12750.0 shows.
        ui.await("12750.0")
        ui.tap(R.id.calculator)
        // The second dot is ignored, so the input is "1.5", and 1.5 × 12750 shows as 19 125.
        for (key in listOf(R.id.num1, R.id.num_dot, R.id.num5, R.id.num_dot)) ui.tap(key)
        assertEquals("1.5", ui.text(R.id.input))
        assertTrue(ui.texts().toString(), ui.shows("19 125"))
        // A tap on clear drops one character ("1.5" to "1."), and a long click empties the input.
        ui.tap(R.id.btn_clear)
        assertEquals("1.", ui.text(R.id.input))
        ui.view(R.id.btn_clear).performLongClick()
        ui.settle()
        assertEquals("", ui.text(R.id.input))

        ui.tap(R.id.ic_down)
        val rate = ui.text(R.id.rate)
        // After the rotation, the currency sheet is gone (EUR no longer shows) and the rate is the
        // one read before.
        ui.activity = AppRule.turned(ui.activity as HomeActivity, ProductsUi.PIN) // the sheet closes, each tab keeps its rate
        ui.await { !ui.shows("EUR") }
        assertEquals(rate, ui.text(R.id.rate))
        ui.tap(R.id.ic_down)
        ui.tap("EUR")
        for (key in listOf(R.id.num2, R.id.num0)) ui.tap(key)
        // With EUR chosen, an input of 20 gives 20 × 13500 = 270 000.
        assertTrue(ui.texts().toString(), ui.shows("1 EUR = 13500.0 UZS") && ui.shows("270 000"))
    }
}
