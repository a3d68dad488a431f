/*
 * Signs in through ProductsUi and walks the bank hub, deposit and loan screens, checking
 * navigation destinations, shown text and the test bank server's records. ProductsUi wraps the
 * rule: tap, type, await and at drive the activity and wait on it, nav is its navigation
 * controller, and balance and records read server state. The default client's UZCARD card starts
 * at 2 500 000.00, and the balance assertions are all measured against it. The private loans,
 * creditFormWithCard and myLoansAfterSuccess helpers each assume the screen the previous step left
 * open.
 */
package uz.universalbank.universalmobileuz.products

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.products.ProductsUi.Companion.UZCARD
import uz.universalbank.universalmobileuz.testsupport.AppRule
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The bank hub, deposit offers and opening one, my deposits, the deposit calculator; the
 * loans hub, an online credit, the credit calculators, my loans.
 */
@RunWith(RobolectricTestRunner::class)
class BankJobsTest {
    @get:Rule
    val app = AppRule()
    private val ui = ProductsUi(app)

    @Test
    fun theBankHubOpensEachTileAndTheBankInfo() {
        ui.signIn().tap(R.id.action_bank)
        // Each bank-hub tile id paired with the navigation destination it must open.
        val tiles = mapOf(
            R.id.card_monitoring to R.id.monitoringFragment2, R.id.card_transfer to R.id.transferFragment,
            R.id.card_loans to R.id.loanFragment, R.id.card_deposit to R.id.depositsFragment,
            R.id.card_template to R.id.templatesFragment, R.id.connect_sms to R.id.connectSMSInfoFragment,
            R.id.saved_checks to R.id.checksFragment, R.id.payment_history to R.id.paymentHistoriesFragment,
            R.id.to_bank_account to R.id.transferBankAccountFragment, R.id.card_qr_payment to R.id.qrCodeScannerFragment
        )
        for ((tile, screen) in tiles) {
            ui.tap(tile)
            // The tile's resource name is the failure message, so a wrong destination names the
            // tile. Popping and settling returns to the hub before the next tile is tapped.
            assertEquals(ui.activity.resources.getResourceEntryName(tile), screen, ui.nav.currentDestination?.id)
            ui.nav.popBackStack()
            ui.settle()
        }
        ui.tap(R.id.card_converion) // this client has no currency card
        assertEquals(ui.activity.getString(R.string.no_currency_card2), ShadowToast.getTextOfLatestToast())
        // The toast replaces navigation, so the destination stays on the hub.
        assertEquals(R.id.action_bank, ui.nav.currentDestination?.id)
        ui.tap(R.id.money_transfers)
        // This tile leaves the app with an ACTION_VIEW intent instead of navigating.
        assertEquals(Intent.ACTION_VIEW, shadowOf(ui.activity).nextStartedActivity.action)

        ui.tap(R.id.settings)
        ui.tap(R.id.bank_info)
        assertEquals(R.id.bankInfoFragment, ui.nav.currentDestination?.id)
        // Only the first 30 characters of about_bank_text are searched, which is enough to show
        // the text loaded.
        assertTrue(ui.shows(ui.activity.getString(R.string.about_bank_text).take(30)))
    }

    @Test
    fun anOfferOpensAsADepositFromTheCardWhichIsThenListed() {
        ui.signIn().tap(R.id.action_bank)
        ui.tap(R.id.card_deposit)
        ui.await("Online savings")
        // texts() serves as the failure message, printing everything on screen when the rate range
        // is missing.
        assertTrue(ui.texts().toString(), ui.shows("20.0% - 21.5%"))
        ui.tap(ui.view(R.id.btn_continue))
        ui.at(R.id.privacyWebView)
        // The terms page must report a finished load, done here through the WebView shadow, before
        // continue leads to the form.
        shadowOf(ui.view(R.id.webview) as WebView).performSuccessfulPageLoadClientCallbacks()
        ui.tap(R.id.btn_continue)
        ui.at(R.id.createDepositFragment)
        ui.tap(R.id.et_date)
        // Picks day 24 in the picker that et_date opened.
        ui.tap("24")
        ui.type(R.id.amount, "1 700 000")
        ui.tap(R.id.btn_open_deposit)
        ui.at(R.id.successFragment)
        // 2 500 000 − 1 700 000 = 800 000 on the card, and the new deposit is the last record of
        // type 102.
        assertEquals("800000.00", ui.balance(UZCARD))
        val opened = ui.records("deposits", "deposit_type", "102").last()
        assertEquals("1700000.00", opened["amount"].asString)

        ui.activity.onBackPressed() // to the form, and back to the deposits
        ui.settle()
        ui.activity.onBackPressed()
        ui.at(R.id.depositsFragment)
        ui.tap("My deposits")
        ui.await("1 700 000.00 UZS")
    }

    @Test
    fun myDepositsArePagedAndAWithdrawalReachesTheCard() {
        ui.signIn().tap(R.id.action_bank)
        ui.tap(R.id.card_deposit)
        ui.tap("My deposits")
        val list = ui.view(R.id.recyclerView) as RecyclerView
        // Six items means both pages arrived. Scrolling to position 3 lets the later item be laid
        // out before it is tapped.
        ui.await { list.adapter!!.itemCount == 6 } // two pages
        list.scrollToPosition(3)
        ui.settle()
        ui.tap("1 200 000.00")
        ui.at(R.id.myDepositInformation)
        assertTrue(ui.shows("20606000000000004003"))
        // Operations live in the options menu, clicked through the activity shadow.
        shadowOf(ui.activity).clickMenuItem(R.id.action_operations)
        ui.settle()
        ui.tap("Withdraw to a card")
        ui.at(R.id.depositOperationFragment)
        ui.type(R.id.amount, "200 000")
        ui.tap(R.id.request)
        ui.at(R.id.successFragment)
        // The card gains 200 000 (2 500 000 → 2 700 000), and deposit 4003 falls from 1 200 000 to
        // 1 000 000.
        assertEquals("2700000.00", ui.balance(UZCARD))
        assertEquals("1000000.00", ui.records("deposits", "dep_id", "4003").single()["amount"].asString)
    }

    @Test
    fun theDepositCalculatorShowsTheIncome() {
        ui.signIn().tap(R.id.action_bank)
        ui.tap(R.id.card_deposit)
        ui.tap(R.id.calculator)
        ui.at(R.id.depositGeneralCalculator)
        ui.type(R.id.ex_date, "3")
        ui.tap(R.id.et_date)
        ui.tap(R.id.month)
        ui.type(R.id.percent, "20")
        ui.type(R.id.amount, "1 000 000")
        ui.tap(R.id.btn_calculate)
        ui.at(R.id.depositWebView)
        val page = shadowOf(ui.view(R.id.webview) as WebView).lastLoadDataWithBaseURL.data
        // The expected income is simple interest, amount × rate × days / 36 500, rounded half up
        // to two places. Days run from today to three months ahead, so the figure changes with the
        // date. For example, with 92 days: 1 000 000 × 20 × 92 / 36 500 = 50 410.96.
        val days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.now().plusMonths(3))
        val income = java.math.BigDecimal(1_000_000 * 20 * days).divide(java.math.BigDecimal(36500), 2, java.math.RoundingMode.HALF_UP)
        // ROOT grouping puts commas between thousands, and swapping them for spaces gives the form
        // expected in the page, such as "50 410.96".
        assertTrue(page, page.contains("Income: " + String.format(java.util.Locale.ROOT, "%,.2f", income).replace(',', ' ')))
    }

    /**
     * Signs in and opens the loans hub, waiting for its first product so later taps find the list
     * loaded.
     */
    private fun loans() {
        ui.signIn().tap(R.id.action_bank)
        ui.tap(R.id.card_loans)
        ui.await("Online micro-loan")
    }

    @Test
    fun theLoansHubListsProductsAndMyLoansAndOpensAnOffersTerms() {
        loans()
        assertTrue(ui.texts().toString(), ui.shows("Interest rate : 24"))
        ui.tap("My loans")
        ui.await("Car loan")
        assertTrue(ui.texts().toString(), ui.shows("2 000 000 UZS"))
        ui.tap("All loans")
        // btn_send_request and then the privacy page lead to the credit form.
        ui.tap(ui.view(R.id.btn_send_request))
        ui.at(R.id.privacyWebView)
        ui.tap(R.id.btn_continue)
        ui.at(R.id.createCreditFragment)
        assertTrue(ui.shows("Apply for a credit"))
    }

    @Test
    fun anOnlineCreditIsAppliedForAndTakenToTheCard() {
        loans()
        creditFormWithCard()
        // The available amount must arrive before an amount is typed.
        ui.await { ui.text(R.id.textAvailableAmount) == "3000000" }
        ui.type(R.id.editTextAmount, "1 000 000")
        ui.tap(R.id.buttonOpenCredit)
        ui.at(R.id.successFragment)
        // The credit is paid to the card, 2 500 000 + 1 000 000 = 3 500 000, and the new credit
        // record holds 1 000 000 as its debt.
        assertEquals("3500000.00", ui.balance(UZCARD))
        assertEquals("1000000.00", ui.records("credits", "contract_code", "MK-5001").single()["dept_curr"].asString)
    }

    @Test
    fun theCalculatorsShowARepaymentSchedule() {
        loans()
        // The hub's calculate button opens createCreditFragment too, but here its open button
        // leads to a repayment schedule instead of issuing a credit.
        ui.tap(ui.view(R.id.btn_calculate))
        ui.at(R.id.createCreditFragment)
        ui.type(R.id.editTextAmount, "1 200 000")
        ui.tap(R.id.buttonOpenCredit)
        ui.at(R.id.creditGraphFragment)
        // The last payment falls twelve months from today, written as dd.MM.yyyy.
        assertTrue(ui.texts().toString(), ui.shows(LocalDate.now().plusMonths(12).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))))
        assertTrue(ui.texts().toString(), ui.shows("1 200 000"))

        // Pops back to the loans hub, keeping it, to reach the separate calculator.
        ui.nav.popBackStack(R.id.loanFragment, false)
        ui.settle()
        ui.tap(R.id.calculator)
        ui.at(R.id.creditCalculatorFragment)
        // 1 000 000 with a 10 % initial payment leaves 900 000 financed. The schedule is expected
        // to reach six months after the typed start date.
        ui.type(R.id.editTextAmount, "1 000 000")
        ui.type(R.id.editTextPercent, "24")
        ui.type(R.id.editTextInitialPerc, "10")
        ui.type(R.id.editTextDate, "6")
        ui.type(R.id.editTextLgot, "1")
        ui.type(R.id.editTextType, "5.01.2027")
        ui.tap(R.id.buttonCalculator)
        ui.at(R.id.creditGraphFragment)
        assertTrue(ui.texts().toString(), ui.shows("05.07.2027"))
        assertTrue(ui.texts().toString(), ui.shows("900 000"))
    }

    @Test
    fun myLoanShowsItsDetailsAndHistoryAndIsRepaidFromTheCard() {
        loans()
        ui.tap("My loans")
        ui.tap("Micro-loan for 12 months")
        ui.at(R.id.creditInfoFragment)
        assertTrue(ui.shows("MK-801"))
        ui.tap("16307000000000000801")
        ui.at(R.id.creditOperationHistoriesFragment)
        assertTrue(ui.texts().toString(), ui.shows("Interest accrued"))
        ui.nav.popBackStack()
        ui.settle()
        ui.tap(R.id.buttonPogash)
        ui.at(R.id.creditOperationFragment)
        // 2 035 000 is due. Paying 100 000 leaves 2 400 000 on the card, 1 935 000 as debt and the
        // interest at zero.
        assertEquals("2 035 000", ui.text(R.id.textAvailableAmount))
        ui.type(R.id.edit_text_amount, "100 000")
        ui.tap(R.id.button_pogasheniya)
        ui.at(R.id.successFragment)
        assertEquals("2400000.00", ui.balance(UZCARD))
        val loan = ui.records("credits", "loan_id", "801").single()
        assertEquals("0.00", loan["perc_curr"].asString)
        assertEquals("1935000.00", loan["dept_curr"].asString)
    }

    /** From the loans hub to the online credit form, card 7788 chosen. */
    private fun creditFormWithCard() {
        // Must start where btn_send_request is shown. The card is then picked by tapping its shown
        // digits.
        ui.tap(ui.view(R.id.btn_send_request))
        ui.tap(R.id.btn_continue)
        ui.at(R.id.createCreditFragment)
        ui.tap(R.id.choosePayment)
        ui.tap("7788")
    }

    private fun myLoansAfterSuccess() {
        // Returns from a success screen to My loans through the main screen and the bank hub.
        ui.tap(R.id.btn_goto_main)
        ui.tap(R.id.action_bank)
        ui.tap(R.id.card_loans)
        ui.tap("My loans")
    }

    @Test
    fun aRepaymentAndALoanJustTakenShowInMyLoans() {
        loans()
        ui.tap("My loans")
        ui.tap("Micro-loan for 12 months")
        ui.tap(R.id.buttonPogash)
        ui.type(R.id.edit_text_amount, "100 000")
        ui.tap(R.id.button_pogasheniya)
        ui.at(R.id.successFragment)
        myLoansAfterSuccess()
        // The repaid loan must show its reduced debt, 2 035 000 − 100 000.
        ui.await("1 935 000 UZS")

        ui.tap("All loans")
        creditFormWithCard()
        // The amount field stays disabled until the form has loaded, so typing waits for it.
        ui.await { ui.view(R.id.editTextAmount).isEnabled }
        ui.type(R.id.editTextAmount, "1 000 000")
        ui.tap(R.id.buttonOpenCredit)
        ui.at(R.id.successFragment)
        myLoansAfterSuccess()
        ui.await("5001")
        assertTrue(ui.texts().toString(), ui.shows("1 000 000 UZS"))
    }

    @Test
    fun aPickedTermShowsOnTheFormAndIsTheLoanIssued() {
        loans()
        creditFormWithCard()
        ui.await { ui.text(R.id.textAvailableAmount) == "3000000" }
        // Picking a 24-month term must set both the term label and a 24% rate. The issued credit
        // must then record product 702 and a 24-month term.
        ui.tap(R.id.editTextCreditDate)
        ui.tap("24 months")
        assertEquals("24 months", ui.text(R.id.editTextCreditDate))
        assertEquals("24%", ui.text(R.id.editTextPercent))
        ui.await { ui.view(R.id.editTextAmount).isEnabled }
        ui.type(R.id.editTextAmount, "1 000 000")
        ui.tap(R.id.buttonOpenCredit)
        ui.at(R.id.successFragment)
        val loan = ui.records("credits", "contract_code", "MK-5001").single()
        assertEquals("702", loan["product_id"].asString)
        assertEquals("24", loan["term_months"].asString)
    }

    @Test
    fun thePrincipalAccountOpensItsHistory() {
        loans()
        ui.tap("My loans")
        ui.tap("Micro-loan for 12 months")
        ui.at(R.id.creditInfoFragment)
        // Tapping the principal account, not the one tapped in the repayment test, opens the
        // history with the disbursement to the card.
        ui.tap("12401000000000000801")
        ui.at(R.id.creditOperationHistoriesFragment)
        assertTrue(ui.texts().toString(), ui.shows("Disbursed to card 8600****7788"))
    }
}
