/*
 * Drives the app's payment features end to end under Robolectric. Each test signs in through
 * AppRule, moves through the screens as a user would with PaymentsFlow's helpers, and then checks
 * two things: what the screens show and what the bank server recorded. The server's JSON state is
 * read through app.server, and some tests change it before sign-in, so balances, transactions,
 * templates and cheques can be compared with what the UI did. The private helpers open the
 * payments tab, pick a service tile, read the current form and finish the confirm step, while scan
 * and frameOf feed a generated QR image to the scanner's camera callback. Screens and server
 * replies arrive asynchronously on the main looper, so waitFor guards nearly every step.
 */
package uz.universalbank.universalmobileuz.payments

import android.Manifest
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.paperdb.Paper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.base.models.payment.AllServiceLists
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.balance
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.dialog
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.inputs
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.records
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.screen
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.scrollTo
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.shows
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.tagged
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.tap
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.type
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.view
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.waitGone
import uz.universalbank.universalmobileuz.payments.PaymentsFlow.waitText
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.AppRule.Companion.waitFor
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.fragments.payments.confirm.PaymentConfirmFragment
import uz.universalbank.universalmobileuz.ui.fragments.payments.input.PaymentInputFragment
import uz.universalbank.universalmobileuz.ui.fragments.payments.main.PaymentDetailItemsFragment
import uz.universalbank.universalmobileuz.ui.fragments.payments.main.PaymentsFragment
import uz.universalbank.universalmobileuz.ui.fragments.qr_payment.QrCodeScannerFragment
import uz.universalbank.universalmobileuz.ui.fragments.qr_payment.QrPaymentFragment
import uz.universalbank.universalmobileuz.ui.fragments.saved_check.ChecksFragment
import uz.universalbank.universalmobileuz.ui.fragments.saved_check.ChequeFragment
import uz.universalbank.universalmobileuz.ui.fragments.templates.TemplatesFragment
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferFinishedFragment
import uz.universalbank.universalmobileuz.utils.extensions.FileUtils
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper

/** The payment catalogue, paying services, templates, QR, receipts and saved cheques. */
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {
    /**
     * A fresh rule for each test; its server holds the bank state that balance() and records()
     * read.
     */
    @get:Rule
    val app = AppRule()

    /**
     * The card every payment here is taken from; balance() finds it by this number among the
     * server's clients.
     */
    private val card = "8600123456781234"

    /**
     * Switches to the payments tab and returns its fragment only once the catalogue list has rows,
     * so service() has tiles to scroll through.
     */
    private fun paymentsTab(home: HomeActivity): PaymentsFragment {
        PaymentsFlow.tab(home, R.id.action_payments)
        val payments = screen(home, PaymentsFragment::class.java)
        waitFor { (payments.requireView().findViewById<RecyclerView>(R.id.parentRecyclerView).adapter?.itemCount ?: 0) > 0 }
        return payments
    }

    /** Taps a service's tile in the payments tab's rows. */
    private fun service(home: HomeActivity, code: String) {
        // The tiles sit in a RecyclerView, which lays out only the rows near the screen. The tile
        // is therefore found by scrolling until a view tagged with the PaymentService of this code
        // appears; an unknown code fails with an AssertionError.
        val list = view(home, R.id.parentRecyclerView) as RecyclerView
        scrollTo(list) { (it as? PaymentService)?.payment_detail_code == code }.performClick()
    }

    /**
     * The input fields of the current form level, in layout order. Tests index them by position,
     * so that order decides which field is the account, the phone or the amount.
     */
    private fun form(home: HomeActivity) = inputs(screen(home, PaymentInputFragment::class.java).requireView().findViewById(R.id.content))

    /**
     * Waiting for the confirm screen before the tap, and for the finished screen after it, means
     * the payment has reached the server before the next balance or record check runs.
     */
    private fun payOnConfirm(home: HomeActivity) {
        screen(home, PaymentConfirmFragment::class.java)
        view(home, R.id.btn_continue).performClick()
        screen(home, TransferFinishedFragment::class.java)
    }

    @Test
    fun theCatalogueIsDownloadedIntoSqliteAndRefreshedWhenTheServerVersionChanges() {
        // opened while home still loads: home's replies that come in meanwhile are not the download's
        val home = AppRule.homeWithPin(loaded = false)
        paymentsTab(home)
        waitText(home, "Mobile operators")
        // The first catalogue version the server serves, 3, is kept by the local SQLite helper,
        // and Paper notes that payments exist.
        assertEquals(3, MobileDBHelper.getInstance(home).versionId)
        assertEquals("HAS", Paper.book().read<String>("HAS_PAYMENTS"))

        // the bank adds a service and raises the catalogue's version; the next sign-in learns it
        val catalogue = app.server!!.bank().data().getAsJsonObject("payment_catalogue")
        catalogue.addProperty("curr_version", "4")
        // The new service is a deep copy of Ucell's entry, so editing it leaves the original
        // untouched. It gets its own contract id and code, plus a name array holding four copies
        // of one name.
        val mobiuz = catalogue.getAsJsonArray("services").first { it.asJsonObject["code"].asString == "MOBILE_UCELL" }.deepCopy().asJsonObject
        mobiuz.addProperty("contract_id", 104)
        mobiuz.addProperty("code", "MOBILE_MOBIUZ")
        mobiuz.add("name", JsonArray().apply { repeat(4) { add("Mobiuz") } })
        catalogue.getAsJsonArray("services").add(mobiuz)
        HomeActivity.request = false
        val again = AppRule.homeWithPin()
        // Waits until the app has flagged the catalogue for update after the second sign-in,
        // before the tab is opened. The version 4 assertion then shows that the new catalogue was
        // downloaded.
        waitFor { App.needUpdate == 1 }
        paymentsTab(again)
        waitText(again, "Mobiuz")
        assertEquals(4, MobileDBHelper.getInstance(again).versionId)
    }

    @Test
    fun groupsAndServicesShowInTheChosenLanguageAndTheGroupIsSearched() {
        // The locale is set before sign-in so the catalogue shows Uzbek names. The finally block
        // sets it back to English, which the other tests' texts expect.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "uz")
        try {
            val home = AppRule.homeWithPin()
            paymentsTab(home)
            waitText(home, "Mobil aloqa")
            assertFalse(shows(home, "Mobile operators"))

            // the group's "All" ("Barchasi") opens its services in a grid, searched by name
            val row = PaymentsFlow.all(view(home, R.id.parentRecyclerView)).first { it is TextView && it.text == "Mobil aloqa" }
            // Each group row has its own "Barchasi" label, so the tap is limited to the row that
            // holds this group's title.
            PaymentsFlow.tap(home, "Barchasi", row.parent as View)
            val grid = screen(home, PaymentDetailItemsFragment::class.java)
            waitText(home, "UzMobile")
            (grid.requireView().findViewById<EditText>(R.id.input_search)).setText("uc")
            // The search filters as the text changes; waiting for UzMobile to disappear shows the
            // filter has applied before Ucell and Beeline are checked.
            waitFor { !shows(home, "UzMobile") }
            assertTrue(shows(home, "Ucell"))
            assertFalse(shows(home, "Beeline"))
        } finally {
            LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), "en")
        }
    }

    @Test
    fun aServiceIsPaidThroughItsLevelsWithACardAndTheMoneyLeavesTheCard() {
        val home = AppRule.homeWithPin()
        paymentsTab(home)
        service(home, "ELECTRICITY")
        val level1 = form(home)
        // Field 1 takes the account number 1234567, which the server later reports with a debt of
        // 0.00.
        level1[1].setText("1234567")
        level1[0].performClick() // the region: a reference list
        // Gives the reference-list dialog time to open before its rows are searched.
        PaymentsFlow.settle(300)
        // The dialog's rows carry AllServiceLists items as tags, and the region is picked by its
        // name.
        tagged(dialog(home).requireView()) { (it as? AllServiceLists)?.name == "Tashkent city" }.performClick()
        assertEquals("Tashkent city", level1[0].text.toString())
        view(home, R.id.btn_continue).performClick()

        waitText(home, "Karimov Aziz") // level 2: the subscriber and his debt, from the server
        assertTrue(shows(home, "85000.00"))
        view(home, R.id.btn_continue).performClick()

        screen(home, PaymentConfirmFragment::class.java)
        waitText(home, "85 000")
        assertTrue(shows(home, "Commission"))
        payOnConfirm(home)
        waitText(home, "Payment completed successfully")
        assertTrue(shows(home, "Electricity"))

        // Starting from 2 500 000.00, the balance the refused-payment test finds untouched: 85 000
        // plus its 425 commission leaves 2 414 575.00.
        assertEquals("2414575.00", balance(app, card)) // 85 000 and 0.5 % commission
        val paid = records(app, "payment_transactions").last()
        assertEquals("ELECTRICITY", paid["payment_detail_code"].asString)
        // The payment's transact_id must also appear as an operation on this card, which ties the
        // transaction to the card's history.
        assertTrue(records(app, "operations").any { it["id"].asString == paid["transact_id"].asString && it["card_number"].asString == card })
        assertEquals("0.00", records(app, "payment_accounts").first { it["account"].asString == "1234567" }["debt"].asString)
    }

    @Test
    fun theFormWaitsForItsFieldsAndTheServerRefusesAWrongNumberOrAmount() {
        val home = AppRule.homeWithPin()
        paymentsTab(home)
        service(home, "MOBILE_BEELINE")
        // Destructuring needs at least two fields: the first is the phone, the second the amount.
        val (phone, amount) = form(home)
        val next = view(home, R.id.btn_continue)
        amount.setText("15000")
        assertFalse(next.isEnabled) // the phone is empty
        phone.setText("931234567")
        assertTrue(next.isEnabled)
        // 400 is below the 500 minimum, so the button turns off and the amount's TextInputLayout,
        // two parents up from the field, shows the error.
        amount.setText("400")
        assertFalse(next.isEnabled)
        assertEquals("От 500", (amount.parent.parent as TextInputLayout).error.toString())

        amount.setText("15000")
        // The form accepts 931234567, but the server refuses it for Beeline.
        next.performClick()
        waitText(home, "The number 931234567 does not belong to Beeline")
        phone.setText("901234567")
        amount.setText("2000000")
        // waitGone advances the main looper's clock until the first refusal's snackbar expires,
        // before the second attempt is made.
        waitGone(home, "The number 931234567 does not belong to Beeline")
        next.performClick()
        // 2 000 000 is over the 1 000 000 limit, so the app stays on the input screen and the
        // card's balance is unchanged.
        waitText(home, "The amount must be from 500 to 1000000 UZS")
        assertTrue(PaymentsFlow.shown(home) is PaymentInputFragment)
        assertEquals("2500000.00", balance(app, card))
    }

    @Test
    fun aTemplateIsSavedFromAPaymentListedPaidEditedAndDeleted() {
        val home = AppRule.homeWithPin()
        // The home screen's saved-payments link opens the template list, which already holds "My
        // Beeline" from the server's data.
        home.findViewById<View>(R.id.all_saved_payments).performClick()
        screen(home, TemplatesFragment::class.java)
        waitText(home, "My Beeline")

        // "+" runs a payment form up to its last level, then names the template
        view(home, R.id.request).performClick()
        screen(home, PaymentsFragment::class.java)
        // Reached from the templates screen, this catalogue is not opened through paymentsTab, so
        // its list is waited for directly.
        waitFor { (view(home, R.id.parentRecyclerView) as RecyclerView).childCount > 0 }
        service(home, "MOBILE_UCELL")
        form(home).let { it[0].setText("931112233"); it[1].setText("30000") }
        // At the last level of a template flow, continue opens a naming dialog instead of the
        // confirm screen.
        view(home, R.id.btn_continue).performClick()
        val name = dialog(home)
        (name.requireView().findViewById<EditText>(R.id.phone_number_et)).setText("Mother's Ucell")
        name.requireView().findViewById<View>(R.id.rename_tv).performClick()
        screen(home, TemplatesFragment::class.java)
        waitText(home, "Mother's Ucell")
        val saved = records(app, "payment_templates").last()
        assertEquals("Mother's Ucell", saved["name"].asString)
        // The template keeps the service's contract id, which is 102 for Ucell.
        assertEquals("102", saved["contract_id"].asString)

        // open and pay
        tap(home, "Mother's Ucell")
        // Opening the template refills the form with its saved phone and amount before the payment
        // is made.
        waitFor { form(home).size == 2 && form(home)[0].text.toString() == "931112233" }
        assertEquals("30000", form(home)[1].text.toString())
        view(home, R.id.btn_continue).performClick()
        payOnConfirm(home)
        // No commission is taken here: 2 500 000.00 less 30 000 leaves 2 470 000.00.
        assertEquals("2470000.00", balance(app, card))

        // edit: a new name and amount replace the template
        PaymentsFlow.nav(home).popBackStack(R.id.templatesFragment, false)
        screen(home, TemplatesFragment::class.java)
        waitText(home, "Mother's Ucell")
        // Each row's more icon carries that row's Template as its tag, which is how the right
        // row's menu is found.
        PaymentsFlow.all(PaymentsFlow.shown(home).requireView())
            .first { it.id == R.id.ic_more && (it.tag as? Template)?.name == "Mother's Ucell" }.performClick()
        dialog(home).requireView().findViewById<View>(R.id.edit).performClick()
        screen(home, PaymentInputFragment::class.java)
        // Waits until the template's values are in the form, so the values typed below are not set
        // before the form has loaded.
        waitFor { form(home).size >= 2 && form(home)[1].text.toString() == "30000" }
        (view(home, R.id.temp_name_et) as EditText).setText("Mother")
        form(home)[1].setText("25000")
        view(home, R.id.save_template).performClick()
        screen(home, TemplatesFragment::class.java)
        waitText(home, "Mother")
        assertFalse(shows(home, "Mother's Ucell"))
        // Exactly one record is named Mother, and the screen no longer shows the old name, so the
        // edit replaced the template. Its AMOUNT detail holds the new value.
        val edited = records(app, "payment_templates").single { it["name"].asString == "Mother" }
        assertEquals("25000", edited["payment_details"].asJsonArray.first { it.asJsonObject["code"].asString == "AMOUNT" }.asJsonObject["value"].asString)

        // delete
        PaymentsFlow.all(PaymentsFlow.shown(home).requireView())
            .first { it.id == R.id.ic_more && (it.tag as? Template)?.name == "Mother" }.performClick()
        // The row menu's delete opens a confirmation dialog; dialog() returns the dialog opened
        // last, which is that confirmation.
        dialog(home).requireView().findViewById<View>(R.id.delete).performClick()
        dialog(home).requireView().findViewById<View>(R.id.delete_tv).performClick()
        waitFor { !shows(home, "Mother") }
        assertTrue(records(app, "payment_templates").none { it["name"].asString == "Mother" })
    }

    @Test
    fun aQrCodeFromTheCameraFillsThePaymentToItsOwner() {
        val home = AppRule.homeWithPin()
        tap(home, "QR payment")
        // the shop's EMV payment code: its merchant template 26 holds the code's id as sub-field 01
        scan(screen(home, QrCodeScannerFragment::class.java),
            "000201010212" + "2642" + "0014uz.munis.qrpay" + "0120UZQR0000004455667788" + "5303860" + "5802UZ" + "6304ABCD")

        screen(home, QrPaymentFragment::class.java)
        waitText(home, "Korzinka Chilonzor")
        // The QR screen holds several inputs, and the amount is the first one that is both shown
        // and enabled.
        val amount = inputs(view(home, R.id.mainLayout)).first { it.isShown && it.isEnabled }
        amount.setText("100")
        // The form refuses 100, so the next button stays disabled.
        assertFalse(view(home, R.id.buttonNext).isEnabled)
        amount.setText("64000")
        view(home, R.id.buttonNext).performClick()
        screen(home, PaymentConfirmFragment::class.java)
        waitText(home, "64 000")
        payOnConfirm(home)
        waitText(home, "Payment completed successfully")
        // 2 500 000.00 less 64 000 leaves 2 436 000.00, and the paid transaction carries the
        // code's id as its QR_ID parameter.
        assertEquals("2436000.00", balance(app, card))
        val paid = records(app, "payment_transactions").last()
        assertEquals("UZQR0000004455667788", paid["params"].asJsonObject["QR_ID"].asString)
    }

    @Test
    fun aPlainQrCodeIsTheBudgetAccountOfAKindergartenFee() {
        val home = AppRule.homeWithPin()
        tap(home, "QR payment")
        // A code without the EMV layout sends the scanner down the kindergarten-fee path, whose
        // recipient the next screen names.
        scan(screen(home, QrCodeScannerFragment::class.java), "401100000100001234567890001")

        screen(home, QrPaymentFragment::class.java)
        waitText(home, "Preschool No. 412, Yunusabad")
        type(home, R.id.editTextBabyFIO, "Karimova Madina")
        view(home, R.id.editTextDate).performClick()
        // The date field opens a dialog of month names. The tap is limited to that dialog's views
        // and uses the app's own string for March.
        tap(home, home.getString(R.string.march), dialog(home).requireView())
        type(home, R.id.editTextAmount, "100")
        assertFalse(view(home, R.id.buttonNext).isEnabled)
        type(home, R.id.editTextAmount, "350000")
        // The amount field groups thousands with a space as it is typed, while the transaction's
        // AMOUNT parameter is sent as plain digits.
        assertEquals("350 000", (view(home, R.id.editTextAmount) as EditText).text.toString())
        view(home, R.id.buttonNext).performClick()
        payOnConfirm(home)
        val paid = records(app, "payment_transactions").last()["params"].asJsonObject
        assertEquals("350000", paid["AMOUNT"].asString)
        assertTrue(paid["PAY_PURPOSE"].asString.contains("Karimova Madina"))
        // 2 500 000.00 less 350 000 leaves 2 150 000.00.
        assertEquals("2150000.00", balance(app, card))
    }

    /** The camera (a device: Robolectric's) shows text as a QR code to the scanner. */
    private fun scan(scanner: QrCodeScannerFragment, text: String) {
        val surface = scanner.requireView().findViewById<android.view.SurfaceView>(R.id.surfaceView)
        // Calling the SurfaceHolder callback by hand makes the fragment set up its camera with
        // this surface's holder.
        scanner.surfaceCreated(surface.holder)
        // The camera is a private field, read by reflection so the test can drive Robolectric's
        // shadow of it.
        val camera = QrCodeScannerFragment::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scanner) as Camera
        // The preview size is set to 240 x 240 to match the frame built by frameOf, so the scanner
        // reads the frame with the right dimensions.
        camera.parameters = camera.parameters.apply { setPreviewSize(240, 240) }
        // Hands the frame to the preview callback the fragment registered, as a real camera does
        // with each frame.
        shadowOf(camera).invokePreviewCallback(frameOf(text, 240))
    }

    /** A camera frame (NV21: the luminance plane first) showing text as a QR code. */
    private fun frameOf(text: String, size: Int): ByteArray {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // NV21 holds width x height luminance bytes followed by half as many interleaved chroma
        // bytes: at 240 that is 57 600 + 28 800 = 86 400. Filling every byte with 128 leaves the
        // chroma neutral.
        val frame = ByteArray(size * size * 3 / 2) { 128.toByte() }
        // BitMatrix is indexed (x, y). A set module is dark, so its luminance is 0 and the rest is
        // 255, which the scanner reads as a black-on-white code.
        for (y in 0 until size) for (x in 0 until size) frame[y * size + x] = if (matrix[x, y]) 0 else 255.toByte()
        return frame
    }

    @Test
    fun theReceiptIsSavedAsAPdfAndAChequeAndOpensItsFiscalCheck() {
        // Granted before sign-in, so the receipt's PDF can be written to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = AppRule.homeWithPin()
        paymentsTab(home)
        service(home, "MOBILE_BEELINE")
        form(home).let { it[0].setText("901234567"); it[1].setText("15000") }
        view(home, R.id.btn_continue).performClick()
        payOnConfirm(home)
        val id = records(app, "payment_transactions").last()["transact_id"].asString
        // The finished screen shows the transaction id, which ties the saved cheque and the fiscal
        // link to this payment.
        waitText(home, id)

        view(home, R.id.save_as_pdf).performClick()
        // Saving both writes the PDF to the app's folder and registers a cheque on the server; the
        // wait is on the server's record.
        waitFor { records(app, "saved_cheques").any { it["payment_id"].asString == id } }
        val pdf = File(FileUtils.getAppPath(home)).listFiles()!!.single { it.name.endsWith(".pdf") }
        // A PDF file starts with the bytes "%PDF".
        assertEquals("%PDF", pdf.readBytes().copyOf(4).toString(Charsets.US_ASCII))
        assertTrue(records(app, "saved_cheques").first { it["payment_id"].asString == id }["name"].asString.startsWith("Beeline / "))

        view(home, R.id.btn_fiscal_check).performClick()
        // The fiscal check opens in the shown fragment's parent manager rather than in the nav
        // graph, so it is looked up there by its class's simple name.
        val fragments = PaymentsFlow.shown(home).parentFragmentManager
        waitFor { fragments.fragments.any { it.javaClass.simpleName == "OpenChecksVebView" && it.view != null } }
        val web = fragments.fragments.first { it.javaClass.simpleName == "OpenChecksVebView" }
        // The WebView's last URL must carry the transaction id as its r parameter.
        assertTrue(shadowOf(web.requireView().let { v -> PaymentsFlow.all(v).filterIsInstance<WebView>().single() }).lastLoadedUrl.contains("r=$id"))
    }

    @Test
    fun savedChequesAreListedOpenedAndDeleted() {
        val home = savedCheques()
        waitText(home, "Natural gas / 02.12.2026")

        tap(home, "Natural gas / 02.12.2026")
        val cheque = screen(home, ChequeFragment::class.java)
        val web = cheque.requireView().findViewById<WebView>(R.id.webView)
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        // The cheque is rendered as HTML loaded with a base URL, and the service name, the account
        // and the amount must all appear in it.
        assertTrue(html.contains("Natural gas") && html.contains("2233445") && html.contains("42500.00 UZS"))
        waitFor { web.measuredHeight > 0 } // the page is laid out before it is shared
        view(home, R.id.save_as_pdf).performClick() // shared as a picture
        // Sharing starts an ACTION_SEND intent, which Robolectric records instead of launching.
        assertEquals(android.content.Intent.ACTION_SEND, shadowOf(home).nextStartedActivity.action)

        PaymentsFlow.nav(home).popBackStack()
        screen(home, ChecksFragment::class.java)
        waitText(home, "Natural gas / 02.12.2026")
        deleteFirstCheque(home)
        waitFor { !shows(home, "Natural gas / 02.12.2026") }
        // Deleting the only cheque of client 1001 leaves the server with none for that client.
        assertTrue(records(app, "saved_cheques").none { it["client_id"].asString == "1001" })
    }

    @Test
    fun theRowBelowADeletedChequeOpensItsOwnCheque() {
        // A second cheque is added to the server before sign-in, so the list opens with two rows
        // for client 1001.
        app.server!!.bank().list("saved_cheques").add(JsonObject().apply {
            addProperty("client_id", "1001"); addProperty("payment_id", "SV1000003"); addProperty("name", "Beeline / 13.12.2026")
        })
        val home = savedCheques()
        waitText(home, "Beeline / 13.12.2026")
        deleteFirstCheque(home) // the first row's
        waitFor { !shows(home, "Natural gas / 02.12.2026") }

        // Once the top row is removed, the remaining row must open its own cheque, SV1000003, and
        // not the deleted one; the server keeps only that record.
        tap(home, "Beeline / 13.12.2026")
        val cheque = screen(home, ChequeFragment::class.java)
        assertTrue(shadowOf(cheque.requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("SV1000003"))
        assertEquals(listOf("SV1000003"), records(app, "saved_cheques").filter { it["client_id"].asString == "1001" }.map { it["payment_id"].asString })
    }

    /** Signed in, Bank > Saved cheques. */
    private fun savedCheques(): HomeActivity {
        val home = AppRule.homeWithPin()
        PaymentsFlow.tab(home, R.id.action_bank)
        // The tab switch does not finish at once, so this waits until the bank tab's fragment has
        // laid out the saved-cheques entry.
        waitFor { PaymentsFlow.shown(home).view?.findViewById<View>(R.id.saved_checks) != null }
        view(home, R.id.saved_checks).performClick()
        screen(home, ChecksFragment::class.java)
        return home
    }

    /**
     * The first delete view in view order belongs to the top row, and the tests expect a single
     * tap on it to delete with no confirmation.
     */
    private fun deleteFirstCheque(home: HomeActivity) =
        PaymentsFlow.all(PaymentsFlow.shown(home).requireView()).first { it.id == R.id.txtDelete }.performClick()
}
