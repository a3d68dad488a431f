/*
 * Drives the home activity under Robolectric through the transfer, bank-account, conversion,
 * history and remittance screens. Each test then checks both what the screens show and what the
 * test bank server recorded. Each test starts from AppRule.homeWithPin and moves with the
 * PaymentsFlow helpers such as tap, type, screen and waitText; balance and records read server
 * state back through the rule. The private helpers must run in order: transferTo leaves the
 * receiver's card checked, amount then opens and fills the sum, and smsCode finishes on the SMS
 * screen. Balance assertions start from a sender card holding 2 500 000.00, the value the
 * failed-SMS test finds unchanged.
 */
package uz.universalbank.universalmobileuz.payments

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.P2PItem
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.balance
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.dialog
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.records
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.screen
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.shows
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.tagged
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.tap
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.type
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.view
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.waitGone
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.waitText
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.Screen
import uz.universalbank.universalmobileuz.testsupport.AppRule.Companion.waitFor
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.fragments.confirmsms.ConfirmSMSFragment
import uz.universalbank.universalmobileuz.ui.fragments.conversion.ConversionFragment
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.MoneyTransfersFragment
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.MoneyTransfersListFragment
import uz.universalbank.universalmobileuz.ui.fragments.money_transfers.ReceiveMoneyTransferFragment
import uz.universalbank.universalmobileuz.ui.fragments.payments.confirm.PaymentConfirmFragment
import uz.universalbank.universalmobileuz.ui.fragments.to_bank_account.PaymentRequisitesHistoryFragment
import uz.universalbank.universalmobileuz.ui.fragments.to_bank_account.TransferBankAccountFragment
import uz.universalbank.universalmobileuz.ui.fragments.transactionhistory.HistoryTransactionsFragment
import uz.universalbank.universalmobileuz.ui.fragments.transfer.AvailableBanksFragment
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferFinishedFragment
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferFragment

/** Card-to-card and account transfers, conversion, transfer history and remittances. */
@RunWith(RobolectricTestRunner::class)
class TransfersJobsTest {
    /**
     * The rule builds the app and its test bank server. Tests reach the server through app.server,
     * and balance and records read from it.
     */
    @get:Rule
    val app = AppRule()

    /**
     * Sender card of the default client. The assertions expect it to hold 2 500 000.00 before any
     * transfer.
     */
    private val card = "8600123456781234"

    private fun string(home: HomeActivity, id: Int) = home.getString(id)

    /** The transfer screen with the receiver's card typed and checked by the server. */
    private fun transferTo(home: HomeActivity, number: String): TransferFragment {
        // The continue button appears only once the typed number passes the screen's check, so the
        // wait must come before the click. That click sends the number for checking, and callers
        // then wait for the holder's name.
        tap(home, "Transfer")
        val transfer = screen(home, TransferFragment::class.java)
        type(home, R.id.card_et, number)
        waitFor { view(home, R.id.btn_continue).visibility == View.VISIBLE }
        view(home, R.id.btn_continue).performClick()
        return transfer
    }

    /**
     * This is the second press of btn_continue after transferTo. A third press by the caller
     * submits the sum and leads to the SMS screen.
     */
    private fun amount(home: HomeActivity, sum: String) {
        view(home, R.id.btn_continue).performClick() // opens the amount
        type(home, R.id.et_amount, sum)
    }

    /**
     * Waits for the SMS screen before typing, because the keypad and btn_signin belong to it. The
     * code is entered digit by digit through Screen.keypad.
     */
    private fun smsCode(home: HomeActivity, code: String) {
        screen(home, ConfirmSMSFragment::class.java)
        Screen.keypad(home, code)
        view(home, R.id.btn_signin).performClick()
    }

    @Test
    fun aCardToCardTransferIsConfirmedBySmsAndMovesTheMoneyToTheReceiversCard() {
        val home = AppRule.homeWithPin()
        transferTo(home, "8600 9876 5432 1098")
        waitText(home, "Rashidova Malika")
        assertTrue(shows(home, "15 000 000 UZS"))
        amount(home, "100000")
        view(home, R.id.btn_continue).performClick()
        screen(home, ConfirmSMSFragment::class.java)
        // The real code is read from the last SMS the test server sent to the client's phone, so
        // this must follow the submit that makes the server send it.
        smsCode(home, app.server!!.bank().lastSms("998901234567")!!)

        screen(home, TransferFinishedFragment::class.java)
        waitText(home, string(home, R.string.transferred))
        assertTrue(shows(home, "100 000"))
        // 2 500 000 less the 100 000 sent, with no commission taken, unlike the other bank's card
        // in the next test. The receiver's 1 300 000 means it held 1 200 000 before.
        assertEquals("2400000.00", balance(app, card))
        assertEquals("1300000.00", balance(app, "8600987654321098"))
        val id = records(app, "payment_transactions").last()["transact_id"].asString
        // The transfer's transact_id must appear on exactly two operations records, and the
        // receiver must be added to the p2p history.
        assertEquals(2, records(app, "operations").count { it["id"].asString == id })
        assertEquals("8600987654321098", records(app, "p2p_history").last()["card_number"].asString)
    }

    @Test
    fun aSecondReceiverTypedAfterTheFirstIsCheckedAndGetsTheTransfer() {
        val home = AppRule.homeWithPin()
        transferTo(home, "8600 9876 5432 1098")
        waitText(home, "Rashidova Malika")
        // Typing a new number after the first one was checked must start a fresh check. Waiting
        // for the second holder's name shows the first result is not reused.
        type(home, R.id.card_et, "8600 0211 2233 4455")
        view(home, R.id.btn_continue).performClick()
        waitText(home, "Tursunov Bekzod")
        amount(home, "100000")
        view(home, R.id.btn_continue).performClick()
        screen(home, ConfirmSMSFragment::class.java)
        smsCode(home, app.server!!.bank().lastSms("998901234567")!!)

        screen(home, TransferFinishedFragment::class.java)
        // 2 500 000 − 100 000 − 1 000 (1 % of 100 000) = 2 399 000.
        assertEquals("2399000.00", balance(app, card)) // 1 % commission to another bank's card
        assertEquals("8600021122334455", records(app, "p2p_history").last()["card_number"].asString)
    }

    @Test
    fun theTransferChecksTheCardNumberTheLimitsTheBalanceAndTheSmsCode() {
        val home = AppRule.homeWithPin()
        tap(home, "Transfer")
        screen(home, TransferFragment::class.java)
        val cardEt = view(home, R.id.card_et) as EditText
        // This number is rejected at once: the error is read right after typing, with no wait, and
        // continue stays hidden.
        type(home, R.id.card_et, "1234 5678 9012 3456")
        assertEquals(string(home, R.string.card_not_found), cardEt.error.toString())
        assertTrue(view(home, R.id.btn_continue).visibility != View.VISIBLE)
        // A partial number also keeps continue hidden.
        type(home, R.id.card_et, "8600 1234")
        assertTrue(view(home, R.id.btn_continue).visibility != View.VISIBLE)
        // This number passes the screen's own check and is rejected only after continue, so the
        // error is awaited rather than read at once.
        type(home, R.id.card_et, "8600 1111 2222 3333")
        view(home, R.id.btn_continue).performClick()
        waitFor { cardEt.error?.toString() == "Card not found" }

        type(home, R.id.card_et, "8600 0211 2233 4455") // another bank's card: 1 % commission
        view(home, R.id.btn_continue).performClick()
        waitText(home, "Tursunov Bekzod")
        // 20 000 000 is above the transfer maximum. Only the start of the field's error, the
        // max_value string, is compared.
        amount(home, "20000000")
        val amountEt = view(home, R.id.et_amount) as EditText
        assertTrue(amountEt.error.toString().startsWith(string(home, R.string.max_value)))
        // 2 600 000 is under the maximum but above the 2 500 000 balance, so insufficient_amount
        // is awaited after submitting.
        type(home, R.id.et_amount, "2600000")
        view(home, R.id.btn_continue).performClick()
        waitText(home, string(home, R.string.insufficient_amount))

        type(home, R.id.et_amount, "100000")
        view(home, R.id.btn_continue).performClick()
        // The message must go away once a sum the balance covers is submitted, before the SMS
        // screen is used.
        waitGone(home, string(home, R.string.insufficient_amount))
        // A wrong code must leave the balance untouched at 2 500 000.00.
        smsCode(home, "000000")
        waitText(home, "Wrong SMS code")
        assertEquals("2500000.00", balance(app, card))
    }

    @Test
    fun theReceiverIsPickedFromTheHistoryOrOwnCardsAndTheBanksAreListed() {
        val home = AppRule.homeWithPin()
        tap(home, "Transfer")
        screen(home, TransferFragment::class.java)
        view(home, R.id.receiver).performClick()
        // The receiver picker is a dialog holding both the transfer history and the client's own
        // cards. Its rows carry their P2PItem as a tag, which tagged matches on.
        val history = dialog(home) as HistoryTransactionsFragment
        waitFor { PaymentsFlow.texts(history.requireView()).contains("Tursunov Bekzod") }
        assertTrue(PaymentsFlow.texts(history.requireView()).contains("Humo")) // own cards
        tagged(history.requireView()) { (it as? P2PItem)?.fio == "Tursunov Bekzod" }.performClick()
        // The card field shows the number grouped with spaces, so spaces are removed before
        // comparing.
        waitFor { (view(home, R.id.card_et) as EditText).text.toString().replace(" ", "") == "8600021122334455" }

        view(home, R.id.receiver).performClick()
        // Opening the picker again gives a new dialog instance, so it is looked up afresh.
        val again = dialog(home) as HistoryTransactionsFragment
        waitFor { PaymentsFlow.texts(again.requireView()).contains("Humo") }
        tagged(again.requireView()) { (it as? P2PItem)?.fio == "Humo" }.performClick() // own cards are listed by name
        waitFor { (view(home, R.id.card_et) as EditText).text.toString().replace(" ", "") == "9860123456785678" }

        // The bank list shows each bank with its commission.
        view(home, R.id.available_banks).performClick()
        screen(home, AvailableBanksFragment::class.java)
        waitText(home, "Universal Bank (Humo)")
        assertTrue(shows(home, "Commission: 0.5%"))
    }

    @Test
    fun aTransferToABankAccountTakesTheRequisitesFromHistoryAndAGroupedAmount() {
        val home = AppRule.homeWithPin()
        tap(home, "To bank account")
        screen(home, TransferBankAccountFragment::class.java)
        view(home, R.id.history).performClick()
        screen(home, PaymentRequisitesHistoryFragment::class.java)
        waitText(home, "Rent, Chilonzor")
        tap(home, "Rent, Chilonzor")
        screen(home, TransferBankAccountFragment::class.java)
        // Picking a saved requisite returns to the form and fills the receiver account from it.
        waitFor { (view(home, R.id.etReceiverAccount) as EditText).text.toString() == "20208000900123456001" }
        type(home, R.id.editTextAmount, "1250000")
        // The amount field groups digits by thousands as they are typed. The params the server
        // stored keep the plain 1250000, as checked below.
        assertEquals("1 250 000", (view(home, R.id.editTextAmount) as EditText).text.toString())
        view(home, R.id.button_send).performClick()

        screen(home, PaymentConfirmFragment::class.java)
        waitText(home, "Rashidov Umid")
        assertTrue(shows(home, "1 250 000"))
        view(home, R.id.btn_continue).performClick()
        screen(home, TransferFinishedFragment::class.java)
        waitText(home, "Payment completed successfully")
        // 2 500 000 − 1 250 000 = 1 250 000, so no commission is expected on this payment.
        assertEquals("1250000.00", balance(app, card))
        val sent = records(app, "payment_transactions").last()["params"].asJsonObject
        assertEquals("1250000", sent["AMOUNT"].asString)
        // Nothing typed gives the receiver's INN, so it must come from the picked history record.
        assertEquals("512345678", sent["RECEIVER_INN"].asString)
    }

    /** The conversion screen of the client with a USD card, with his UZS and USD cards picked. */
    private fun conversion(home: HomeActivity) {
        // The rate label must load before continue is pressed, and pressing with no cards chosen
        // must show conversion_choose_cards_error. Both pickers are dialogs whose rows carry the
        // Card under R.id.tag_card, matched here by card number.
        tap(home, "Conversion")
        screen(home, ConversionFragment::class.java)
        waitText(home, "1$ = 12750.0 UZS")
        view(home, R.id.btn_continue).performClick()
        waitText(home, string(home, R.string.conversion_choose_cards_error))

        view(home, R.id.block_sum_card).performClick()
        PaymentsFlow.all(dialog(home).requireView()).first { (it.getTag(R.id.tag_card) as? Card)?.cardNumber == "8600480011223344" }.performClick()
        view(home, R.id.block_currency_card).performClick()
        PaymentsFlow.all(dialog(home).requireView()).first { (it.getTag(R.id.tag_card) as? Card)?.cardNumber == "4169585100002222" }.performClick()
    }

    @Test
    fun aConversionBuysDollarsForTheSumsTypedAtTheBanksSellingRate() {
        val home = AppRule.homeWithPin("998977001122", "cards2024", "2580") // a client with a USD card
        conversion(home)
        // The amount is typed in sums by default: 1 275 000 at 12 750 per dollar buys 100 USD.
        assertEquals("UZS", (view(home, R.id.tv_sud) as TextView).text.toString())
        type(home, R.id.et_amount, "1275000")
        waitText(home, "100 USD")
        view(home, R.id.btn_continue).performClick()

        screen(home, TransferFinishedFragment::class.java)
        waitText(home, string(home, R.string.converted))
        // The UZS card drops by 1 275 000 to 3 525 000 and the USD card rises by 100 to 450, so
        // they held 4 800 000 and 350 before.
        assertEquals("3525000.00", balance(app, "8600480011223344"))
        assertEquals("450.00", balance(app, "4169585100002222"))
    }

    @Test
    fun dollarsWorthTenMillionSumsOrMoreAreBoughtWithThePlainSum() {
        // Raises the UZS card's balance in the test server's client data before sign-in, so a
        // purchase of 12 750 000 is covered.
        app.server!!.bank().clients().flatMap { it.asJsonObject.getAsJsonArray("cards") }
            .first { it.asJsonObject["card_number"].asString == "8600480011223344" }.asJsonObject.addProperty("balance", "20000000.00")
        val home = AppRule.homeWithPin("998977001122", "cards2024", "2580")
        conversion(home)
        // switch_usd makes the typed amount dollars: 1 000 USD × 12 750 = 12 750 000 UZS.
        view(home, R.id.switch_usd).performClick()
        assertEquals("USD", (view(home, R.id.tv_sud) as TextView).text.toString())
        type(home, R.id.et_amount, "1000")
        waitText(home, "12 750 000 UZS")
        view(home, R.id.btn_continue).performClick()

        screen(home, TransferFinishedFragment::class.java)
        // 20 000 000 − 12 750 000 = 7 250 000 and 350 + 1 000 = 1 350, so the same rate applies
        // above ten million with nothing extra taken.
        assertEquals("7250000.00", balance(app, "8600480011223344"))
        assertEquals("1350.00", balance(app, "4169585100002222"))
    }

    @Test
    fun theTransferHistoryFromHomeStartsATransferToThePickedCard() {
        val home = AppRule.homeWithPin()
        home.findViewById<View>(R.id.all_transactions).performClick()
        waitFor { PaymentsFlow.nav(home).currentDestination?.id == R.id.historyTransactionsFragment }
        // The history opens as a dialog fragment inside the navigation host's child fragment
        // manager. single() fails if none or more than one dialog is showing.
        val history = home.supportFragmentManager.findFragmentById(R.id.host_fragment)!!.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().single() as HistoryTransactionsFragment
        waitFor { PaymentsFlow.texts(history.requireView()).contains("Tursunov Bekzod") }
        // Picking a history entry here navigates to a new transfer screen with that card filled
        // in.
        tagged(history.requireView()) { (it as? P2PItem)?.fio == "Tursunov Bekzod" }.performClick()
        screen(home, TransferFragment::class.java)
        waitFor { (view(home, R.id.card_et) as EditText).text.toString().replace(" ", "") == "8600021122334455" }
    }

    @Test
    fun aRemittanceIsRequestedOnACardAndListedWithItsState() {
        val home = AppRule.homeWithPin()
        // Navigates straight to the remittance hub instead of tapping through menus.
        PaymentsFlow.nav(home).navigate(R.id.moneyTransfersFragment)
        screen(home, MoneyTransfersFragment::class.java)
        view(home, R.id.linear_layout_get_money_transfers).performClick()
        screen(home, ReceiveMoneyTransferFragment::class.java)
        view(home, R.id.editText_transfer_type).performClick()
        // Transfer type and country are chosen from dialog lists, so tap is pointed at the
        // dialog's view.
        tap(home, "Western Union", dialog(home).requireView())
        view(home, R.id.editText_country).performClick()
        tap(home, "Russia", dialog(home).requireView())
        type(home, R.id.editText_id_number, "4417203391")
        type(home, R.id.editText_name, "Aziz")
        type(home, R.id.editText_second_name, "Karimov")
        type(home, R.id.editText_patronymic, "Anvarovich")
        type(home, R.id.editText_phone, "901234567")
        type(home, R.id.editText_amount, "1500")
        view(home, R.id.button_send).performClick()
        // 1 500 is refused with max_amount_1000usd; 250 then passes and reaches successFragment.
        waitText(home, string(home, R.string.max_amount_1000usd))
        type(home, R.id.editText_amount, "250")
        view(home, R.id.button_send).performClick()
        waitFor { PaymentsFlow.nav(home).currentDestination?.id == R.id.successFragment }
        // Exactly one remittance request must be stored, with state_id 1.
        assertEquals("1", records(app, "remittance_requests").single()["state_id"].asString)

        // Pops back to the hub, keeping it on the stack, to open the list of requests.
        PaymentsFlow.nav(home).popBackStack(R.id.moneyTransfersFragment, false)
        screen(home, MoneyTransfersFragment::class.java)
        view(home, R.id.linear_layout_list).performClick()
        screen(home, MoneyTransfersListFragment::class.java)
        waitText(home, "Western Union")
        // The list shows the stored request's state as text, along with its amount.
        assertTrue(shows(home, "Принято"))
        assertTrue(shows(home, "250"))
    }
}
