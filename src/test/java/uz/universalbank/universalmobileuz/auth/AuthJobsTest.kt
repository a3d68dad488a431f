/*
 * Robolectric end-to-end tests. Each one drives the real activities and navigation graphs by
 * typing, clicking and pressing PIN keys. It then checks the texts on screen and what the bank
 * behind AppRule's server recorded: clients, last SMS codes, cards and devices. The private
 * helpers at the end act for the user. They wait by advancing the main looper until a condition
 * holds or 30 seconds of real time pass. follow builds each new activity the app starts, and
 * recreated finds a recreated one through the resumed field that followResumedActivity keeps
 * current.
 */
package uz.universalbank.universalmobileuz.auth

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.Screen.keypad
import uz.universalbank.universalmobileuz.testsupport.Screen
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.LoginActivity
import uz.universalbank.universalmobileuz.ui.activities.SplashActivity
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.confirmsms.ConfirmSMSFragment
import uz.universalbank.universalmobileuz.ui.fragments.confirmsms.SmsBroadcastAutomatic
import uz.universalbank.universalmobileuz.ui.fragments.myid.activity.FaceIdActivity
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper
import java.time.Duration

/**
 * The ways into the app (sign-in, registration, forgotten password, the PIN) and the account's
 * screens (settings, devices, MyID identification), run from the start against the stand-in bank
 * server as a user runs them.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    @get:Rule
    val app = AppRule()

    /**
     * Read on each use, so it asks the current rule's server; the !! fails with a
     * NullPointerException when the rule has no server.
     */
    private val bank get() = app.server!!.bank()

    /** The activity on screen: a recreated activity (language, dark mode) replaces the one held. */
    private var resumed: Activity? = null

    /**
     * Runs before each test so that resumed follows every activity resume from the start of the
     * test; only onActivityResumed does anything.
     */
    @Before
    fun followResumedActivity() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) { resumed = activity }
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    // ---- the ways in ----

    @Test
    fun signInWithPasswordAndSmsCodeThenANewPinOpensHome() {
        // startFromSplash returns the activity the splash leads to, which here must be the sign-in
        // one.
        val login = AppRule.startFromSplash()
        assertTrue(login is LoginActivity)
        val home = signIn(login, "+998 90 123 45 67", "secret12", "2468")

        sees(home, "Quick operations")
        // The new PIN is kept in two places: on the bank's client record and in the local Paper
        // book under userPin.
        assertEquals("2468", client("998901234567")["pin"].asString)
        assertEquals("2468", Paper.book().read<String>("userPin"))
    }

    @Test
    fun registrationWithACardMakesAClientWhoThenSignsIn() {
        // Sign-up with a phone, a card awaiting registration, its expiry and a password typed
        // twice, then the SMS code.
        val login = AppRule.startFromSplash()
        click(login, R.id.btn_signup)
        // The destination changes only after the app's own callbacks run, so each step waits on
        // the nav controller instead of checking at once.
        until { at(login) == R.id.signUpFragment }
        type(login, R.id.phone_number_et, "+998 93 700 11 22")
        type(login, R.id.cardNumberEt, "8600 3456 7890 1234")
        type(login, R.id.expiration_et, "09/29")
        type(login, R.id.password_et, "Sardor@2024")
        type(login, R.id.confirm_password_et, "Sardor@2024")
        click(login, R.id.btn_signup)
        until { at(login) == R.id.confirmSMSFragment }
        // keypad enters the code the bank last sent to that number on the code screen.
        keypad(login, bank.lastSms("998937001122"))
        click(login, R.id.btn_signin)

        // registration done: sign-in opens again and says so
        val again = follow(login)
        sees(again, "Registration is complete")
        // The completion notice is a dialog, and its button closes it before the sign-in.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.goto_main_page).performClick()
        assertEquals("Aliyev Sardor", client("998937001122")["fio"].asString)
        // The registered card leaves the bank's unregistered_cards list.
        assertTrue(bank.list("unregistered_cards").none { it.asJsonObject["card_number"].asString == "8600345678901234" })

        val home = signIn(again, "+998 93 700 11 22", "Sardor@2024", "5151")
        sees(home, "Quick operations")
        assertEquals("5151", client("998937001122")["pin"].asString)
    }

    @Test
    fun aForgottenPasswordIsReplacedAfterTheSmsCodeAndAPinIsSet() {
        // The reset changes the stored password and PIN on the bank's client record, not only on
        // the device.
        sees(resetPassword("newpass99", "1111"), "Quick operations")
        assertEquals("newpass99", client("998901234567")["password"].asString)
        assertEquals("1111", client("998901234567")["pin"].asString)
    }

    @Test
    fun aReturningUserOpensHomeWithThePinAndTwoWrongPinsLeadToSignIn() {
        // With a signed-in user saved by signedInAs, the splash leads to home, and home opens on
        // the PIN entry screen.
        AppRule.signedInAs()
        val home = AppRule.startFromSplash()
        until { at(home) == R.id.setPinFragment2 }
        sees(home, "Enter your PIN code")
        // A wrong PIN shows a toast and leaves the PIN screen open for another try.
        pin(home, "1111")
        assertEquals("PIN codes do not match", ShadowToast.getTextOfLatestToast())
        pin(home, "1234")
        // The right PIN reaches the home tab.
        until { at(home) == R.id.action_home }
        sees(home, "3 250 000") // the two cards' balances, from the sign-in the PIN made

        // two wrong PINs at the next start lead back to sign-in
        val again = AppRule.startFromSplash()
        until { at(again) == R.id.setPinFragment2 }
        // Two wrong PINs in a row end the session: follow builds the activity the PIN screen
        // starts, which must be sign-in.
        pin(again, "1111")
        pin(again, "2222")
        assertTrue(follow(again) is LoginActivity)
    }

    // ---- home after an SMS sign-in, the PIN after a password reset, the languages ----

    @Test
    fun homeShowsTheCardsRightAfterAnSmsSignInAndTheNewPin() {
        // An SMS sign-in goes straight to home with the cards' data already loaded.
        val home = signIn(AppRule.startFromSplash(), "+998 90 123 45 67", "secret12", "2468")
        sees(home, "3 250 000") // the two cards' balances, with no pull to refresh
    }

    @Test
    fun theStartAfterAPasswordResetAsksForThePinSetDuringIt() {
        val home = resetPassword("newpass99", "1111") as HomeActivity
        until { AppRule.homeLoaded(home) } // the app is started again once home has loaded
        val again = AppRule.startFromSplash()
        until { at(again) == R.id.setPinFragment2 }
        // The PIN set during the reset is the one the next start asks for.
        pin(again, "1111")
        until { at(again) == R.id.action_home }
        sees(again, "3 250 000")
    }

    @Test
    fun theSignInScreenReadsRussianAfterChoosingRussian() {
        val login = AppRule.startFromSplash()
        // The language icon opens a dialog fragment; clickInDialog waits for it to resume before
        // choosing Russian.
        click(login, R.id.ic_choose_lang)
        clickInDialog(login, R.id.russian)
        sees(login, "Забыли пароль?")
        assertTrue(Screen.texts(login).containsAll(listOf("Вход", "Войти", "Регистрация")))
        // The hints live on the TextInputLayouts, so they are read from the layouts themselves.
        assertEquals("Номер телефона", login.findViewById<TextInputLayout>(R.id.phone_number_layout).hint.toString())
        assertEquals("Пароль", login.findViewById<TextInputLayout>(R.id.password_layout).hint.toString())
    }

    @Test
    fun theSmsRetrieversMessageFillsTheCodeAndSignsIn() {
        val login = AppRule.startFromSplash()
        type(login, R.id.phone_number_et, "+998 90 123 45 67")
        type(login, R.id.password_et, "secret12")
        click(login, R.id.btn_signin)
        until { at(login) == R.id.confirmSMSFragment }

        // Play services deliver SMS_RETRIEVED to the receiver the screen registers once the
        // retriever runs; there are none on this host, so the test hands over their broadcast.
        val retrieved = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Universal Bank code: ${bank.lastSms("998901234567")} FA+9qCX9VSu")
        // The fragment on screen is the nav host's primary navigation fragment.
        val screen = shown(login) as ConfirmSMSFragment
        // Reflection on the private smsBroadcastAutomatic field reaches the receiver the screen
        // set up.
        val automatic = ConfirmSMSFragment::class.java.getDeclaredField("smsBroadcastAutomatic")
            .apply { isAccessible = true }.get(screen) as SmsBroadcastAutomatic
        // Calling onReceive directly runs the app's own handling of the message, which has to pull
        // the code out of the text.
        automatic.smsBroadcastReceiver.onReceive(login, retrieved)

        until { at(login) == R.id.setPinFragment }
        // The code taken from the message is saved in Paper under sms_code, and the screen moves
        // on with no key pressed.
        assertEquals(bank.lastSms("998901234567"), Paper.book().read<String>("sms_code"))
    }

    @Test
    fun theNoConnectionScreenWaitsForTheNetworkAndTheSuccessScreenLeadsHome() {
        val home = AppRule.homeWithPin()
        // BaseFragment.navigateTo leads to it (the other way in, outside home, is fragmentNoConnection2)
        AppRule.setNetwork(false)
        (shown(home) as BaseFragment).navigateTo(R.id.fragmentNoConnection)
        until { at(home) == R.id.fragmentNoConnection }
        sees(home, "No internet connection")
        // Refresh while offline stays on the no-connection screen.
        click(home, R.id.btn_refresh)
        assertEquals(R.id.fragmentNoConnection, at(home))
        AppRule.setNetwork(true)
        // Once the network is back, refresh returns to the home tab.
        click(home, R.id.btn_refresh)
        until { at(home) == R.id.action_home }

        click(home, R.id.settings)
        until { at(home) == R.id.settingsFragment }
        // as the screens that finish an operation open it
        Navigation.findNavController(home, R.id.host_fragment).navigate(R.id.successFragment)
        until { at(home) == R.id.successFragment }
        sees(home, "Done successfully")
        // The success screen's button returns to the home tab, not to the settings it was opened
        // from.
        click(home, R.id.btn_goto_main)
        until { at(home) == R.id.action_home }
    }

    @Test
    fun theLanguageChosenOnTheSignInScreenStays() {
        val login = AppRule.startFromSplash()
        click(login, R.id.ic_choose_lang)
        clickInDialog(login, R.id.russian)
        // createdFromResId tells which drawable resource the icon was loaded from, here the
        // Russian flag.
        assertEquals(R.drawable.ic_russia, shadowOf((login.findViewById<ImageView>(R.id.ic_choose_lang)).drawable).createdFromResId)
        assertEquals("ru", login.resources.configuration.locales[0].language)

        // the next start of the screen (and every activity) reads the same choice
        val next = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        until { at(next) == R.id.signInFragment }
        assertEquals(R.drawable.ic_russia, shadowOf(next.findViewById<ImageView>(R.id.ic_choose_lang).drawable).createdFromResId)
        assertEquals("ru", next.resources.configuration.locales[0].language)
    }

    // ---- what these screens refuse ----

    @Test
    fun signInRefusesBadFieldsAWrongPasswordAWrongCodeAndUnequalPins() {
        val login = AppRule.startFromSplash()
        // An incomplete phone and an empty password are flagged together, each on its own layout.
        type(login, R.id.phone_number_et, "+998 90 123")
        click(login, R.id.btn_signin)
        assertEquals("Invalid phone number", error(login, R.id.phone_number_layout))
        assertEquals("This field is required", error(login, R.id.password_layout))
        type(login, R.id.phone_number_et, "+998 90 123 45 67")
        type(login, R.id.password_et, "abc")
        click(login, R.id.btn_signin)
        // A password that is too short is refused on the device, so the bank sent no SMS.
        assertEquals("Password is too short", error(login, R.id.password_layout))
        assertNull(bank.lastSms("998901234567"))

        // A wrong password reaches the bank, its refusal appears as a message, and the screen
        // stays.
        type(login, R.id.password_et, "secret99")
        click(login, R.id.btn_signin)
        sees(login, "Wrong phone number or password")
        assertEquals(R.id.signInFragment, at(login))

        type(login, R.id.password_et, "secret12")
        click(login, R.id.btn_signin)
        until { at(login) == R.id.confirmSMSFragment }
        val code = bank.lastSms("998901234567")
        // Each digit is raised by one, with 9 wrapping to 0, so every digit is wrong: 482913 would
        // become 593024.
        keypad(login, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        // The earlier wrong-password message must time out first.
        gone(login, "Wrong phone number or password")
        click(login, R.id.btn_signin)
        sees(login, "Смс неправильно введен!")
        // The wrong code empties the first code box.
        assertEquals("", login.findViewById<TextView>(R.id.tv_code1).text.toString())
        assertEquals(R.id.confirmSMSFragment, at(login))

        keypad(login, code)
        click(login, R.id.btn_signin)
        until { at(login) == R.id.setPinFragment }
        // Unequal PINs start the PIN creation over and leave the bank's PIN as it was.
        pin(login, "1111")
        pin(login, "2222")
        assertEquals("PIN codes do not match", ShadowToast.getTextOfLatestToast())
        sees(login, "Create a PIN code")
        assertEquals("1234", client("998901234567")["pin"].asString)
    }

    @Test
    fun registrationAndThePasswordResetRefuseWhatTheyCheck() {
        val login = AppRule.startFromSplash()
        click(login, R.id.btn_signup)
        until { at(login) == R.id.signUpFragment }
        // Each field is wrong in its own way: a short card number, an expiry with no month, and a
        // password lacking what the rules need.
        type(login, R.id.phone_number_et, "+998 93 700 11 22")
        type(login, R.id.cardNumberEt, "8600 3456")
        type(login, R.id.expiration_et, "29")
        type(login, R.id.password_et, "sardor2024")
        type(login, R.id.confirm_password_et, "sardor2024")
        click(login, R.id.btn_signup)
        assertEquals("Invalid card number", error(login, R.id.cardNumberLayout))
        assertEquals("Invalid expiry date", error(login, R.id.expiration_layout))
        // Only the start of the message is compared.
        assertTrue(error(login, R.id.confirm_password_layout)!!.startsWith("The password needs a digit"))
        // a card the bank did not issue for registration
        type(login, R.id.cardNumberEt, "8600 9999 0000 1111")
        type(login, R.id.expiration_et, "09/29")
        type(login, R.id.password_et, "Sardor@2024")
        type(login, R.id.confirm_password_et, "Sardor@2024")
        click(login, R.id.btn_signup)
        // The refusal comes before any SMS goes to the new number.
        sees(login, "No card with this number awaits registration")
        assertNull(bank.lastSms("998937001122"))

        // Back returns from sign-up to sign-in, where the forgotten-password link is.
        pressBack(login)
        click(login, R.id.tv_forget_password)
        until { at(login) == R.id.forgotPasswordFragment }
        type(login, R.id.card_number, "8600 4800 1122 3344") // another client's card
        type(login, R.id.phone_number_et, "+998 90 123 45 67")
        gone(login, "No card with this number awaits registration")
        click(login, R.id.btn_send)
        // The card must belong to the owner of the phone typed.
        sees(login, "This card is not the phone owner's card")
        type(login, R.id.card_number, "8600 1234 5678 1234")
        click(login, R.id.btn_send)
        until { at(login) == R.id.confirmSMSFragment }
        keypad(login, bank.lastSms("998901234567"))
        click(login, R.id.btn_signin)
        until { at(login) == R.id.newPasswordFragment }
        type(login, R.id.new_pswd_et, "abc12")
        type(login, R.id.confirm_pswd_et, "abc12")
        click(login, R.id.btn_confirm)
        // Both refusals show on the first password's layout, not on the confirmation's.
        assertEquals("The password must be at least 6 characters long", error(login, R.id.new_pswd_layout))
        type(login, R.id.new_pswd_et, "newpass99")
        type(login, R.id.confirm_pswd_et, "newpass98")
        click(login, R.id.btn_confirm)
        assertEquals("Passwords do not match", error(login, R.id.new_pswd_layout))
        // Neither refusal reached the bank, so the stored password is still the old one.
        assertEquals("secret12", client("998901234567")["password"].asString)
    }

    // ---- settings, devices, identification ----

    @Test
    fun settingsTurnOnFingerprintChangeLanguageAndThemeContactTheBankAndLogOut() {
        val home = AppRule.homeWithPin()
        click(home, R.id.settings)
        until { at(home) == R.id.settingsFragment }
        // The settings show the client's phone as bare digits.
        sees(home, "998901234567")

        click(home, R.id.wrapper_email)
        // nextStartedActivity takes the next intent the activity started, without launching it.
        assertEquals("mailto:info@bank.example", shadowOf(home).nextStartedActivity.dataString)
        click(home, R.id.wrapper_phone_for_info)
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).nextStartedActivity.action)
        click(home, R.id.bank_info)
        until { at(home) == R.id.bankInfoFragment }
        pressBack(home)
        until { at(home) == R.id.settingsFragment }

        // fingerprint login, turned on through the prompt
        click(home, R.id.wrapper_touchid)
        // The biometric prompt is answered as a successful authentication, and the switch turns on
        // once the app handles it.
        until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() // the user's finger
        until { home.findViewById<CompoundButton>(R.id.touch_switch).isChecked }

        // the language: the screen is created again, behind the PIN screen, which now asks for
        // the finger, in the chosen language
        click(home, R.id.language)
        clickInDialog(home, R.id.russian)
        var screen = recreated(home, R.id.setPinFragment2)
        // The finger icon shows because fingerprint login is now on.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ic_finger).visibility)
        until { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Passing the prompt returns to settings, now in Russian.
        until { at(screen) == R.id.settingsFragment }
        sees(screen, "Русский")
        assertEquals("ru", screen.resources.configuration.locales[0].language)

        // dark mode recreates the screen in the dark theme, and back
        keepOnlyActivity(screen)
        click(screen, R.id.dark_mode)
        screen = recreated(screen, R.id.settingsFragment)
        // Night mode is set app-wide through AppCompatDelegate and saved under THEME in the THEME
        // preferences.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(screen.getSharedPreferences("THEME", 0).getBoolean("THEME", false))
        click(screen, R.id.dark_mode)
        screen = recreated(screen, R.id.settingsFragment)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        click(screen, R.id.exit)
        clickInDialog(screen, R.id.logout_tv)
        // Logging out starts the splash and empties the Paper book.
        assertEquals(SplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(Paper.book().allKeys.isEmpty())
    }

    // ---- English chosen after another language ----

    @Test
    fun englishChosenInSettingsAfterUzbekReadsEnglishThereAndOnTheSignInScreen() {
        var screen: Activity = AppRule.homeWithPin()
        click(screen, R.id.settings)
        until { at(screen) == R.id.settingsFragment }
        // Uzbek in Latin script first, then English: each change recreates the screen at the PIN,
        // and the settings title proves the language.
        for ((choice, title) in listOf(R.id.uz_latin to "Sozlamalar", R.id.english to "Settings")) {
            click(screen, R.id.language)
            clickInDialog(screen, choice)
            screen = recreated(screen, R.id.setPinFragment2)
            pin(screen, "1234")
            until { at(screen) == R.id.settingsFragment }
            sees(screen, title)
        }
        sees(screen, "My phone number")

        click(screen, R.id.exit)
        clickInDialog(screen, R.id.logout_tv)
        // After logout the sign-in screen keeps the language last chosen in settings.
        val login = AppRule.startFromSplash()
        sees(login, "Forgot password?")
        assertTrue(Screen.texts(login).containsAll(listOf("Sign in", "Sign up")))
    }

    @Test
    fun anotherDeviceIsTerminatedWithTheSmsCode() {
        val home = AppRule.homeWithPin()
        click(home, R.id.settings)
        until { at(home) == R.id.settingsFragment }
        click(home, R.id.active_sessions)
        until { at(home) == R.id.userDevicesFragment }
        // The rows appear once the device list has loaded.
        until { devices(home).isNotEmpty() }
        // The current phone's name comes from the first text_name in the view tree.
        assertEquals(listOf("Redmi Note 11", "iPhone 13"), devices(home))
        assertEquals("SM-A525F", home.findViewById<TextView>(R.id.text_name).text.toString()) // this phone

        deviceRow(home, "Redmi Note 11").performClick()
        // Deleting asks for confirmation in a dialog, then for an SMS code.
        clickInDialog(home, R.id.delete_tv)
        until { at(home) == R.id.confirmSMSFragment2 }
        keypad(home, bank.lastSms("998901234567"))
        click(home, R.id.btn_signin)
        until { at(home) == R.id.userDevicesFragment }
        // The list reloads without the terminated device, and the bank's user_devices no longer
        // holds its device_code.
        until { devices(home) == listOf("iPhone 13") }
        assertTrue(bank.list("user_devices").none { it.asJsonObject["device_code"].asString == "a41c7e09d2b35f18" })
    }

    @Test
    fun identificationWithMyIdLetsTheClientAddCards() {
        // This client starts unidentified, with client_type_id 0, as the refusal test asserts.
        val home = AppRule.homeWithPin("998911234455", "Myid2024", "1357")
        passportScreen(home)
        type(home, R.id.pass_series, "AB")
        type(home, R.id.pass_number, "1234567")
        type(home, R.id.pass_birthday, "15.04.1990")
        click(home, R.id.btn_signup)

        var started: ShadowActivity.IntentForResult? = null
        // faceIdStarted consumes the intents it passes over, so its result is kept in started and
        // not asked for again.
        until { faceIdStarted(home)?.also { started = it } != null }
        // The capture activity is built from the intent home started, as the system would launch
        // it.
        val myId = Robolectric.buildActivity(FaceIdActivity::class.java, started!!.intent).setup().get()
        val capture = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        // The dialog's message proves that the intent carried the typed series, number and
        // birthday.
        assertEquals("Passport: AB1234567\nDate of birth: 15.04.1990", shadowOf(capture).message.toString())
        capture.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick() // the face matched
        settle()
        // The capture's result code and intent go to home's onActivityResult under the request
        // code home used.
        shadowOf(home).callOnActivityResult(started!!.requestCode, shadowOf(myId).resultCode, shadowOf(myId).resultIntent)

        until { at(home) == R.id.action_cards }
        sees(home, "Done successfully")
        // Identification turns client_type_id to 1, and adding a card then opens the add-card
        // screen.
        assertEquals("1", client("998911234455")["client_type_id"].asString)
        click(home, R.id.add_button)
        until { at(home) == R.id.addCardFragment }
    }

    @Test
    fun identificationAndDeviceTerminationRefuseWrongData() {
        val home = AppRule.homeWithPin("998911234455", "Myid2024", "1357")
        passportScreen(home)
        // An empty form is refused with the screen's own message.
        click(home, R.id.btn_signup)
        sees(home, "malumotlarni to'gri kiriting")
        type(home, R.id.pass_series, "AB")
        type(home, R.id.pass_number, "7654321")
        type(home, R.id.pass_birthday, "15.04.1990")
        gone(home, "malumotlarni to'gri kiriting")
        click(home, R.id.btn_signup)
        // A passport number that doesn't match leaves the capture unstarted and the client
        // unidentified.
        sees(home, "The passport data do not match the bank's records")
        assertNull(faceIdStarted(home))
        assertEquals("0", client("998911234455")["client_type_id"].asString)

        pressBack(home)
        click(home, R.id.settings)
        until { at(home) == R.id.settingsFragment }
        click(home, R.id.active_sessions)
        until { at(home) == R.id.userDevicesFragment }
        deviceRow(home, "Galaxy A12").performClick()
        clickInDialog(home, R.id.delete_tv)
        until { at(home) == R.id.confirmSMSFragment2 }
        // A wrong code keeps the SMS screen open and leaves the device in the bank's list.
        keypad(home, "000000")
        gone(home, "The passport data do not match the bank's records")
        click(home, R.id.btn_signin)
        sees(home, "Wrong SMS code")
        assertEquals(R.id.confirmSMSFragment2, at(home))
        assertTrue(bank.list("user_devices").any { it.asJsonObject["device_code"].asString == "b7d21e5a90c4f366" })
    }

    /**
     * On a night-mode change AppCompat recreates every activity it keeps a delegate of. Here the
     * finished splash, which the system would have destroyed, is still kept: only the activity on
     * screen stays.
     */
    private fun keepOnlyActivity(activity: Activity) {
        // AppCompat's private static sActivityDelegates holds weak references to activity
        // delegates; reading it by name ties this test to that internal field and its type.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>
        // Every entry whose delegate isn't this activity's is dropped, so only this activity is
        // recreated.
        delegates.removeIf { (it as java.lang.ref.WeakReference<*>).get() !== (activity as AppCompatActivity).delegate }
    }

    // ---- a user's hands ----

    /** Phone and password, the SMS code, a new PIN twice: the home screen that opens. */
    private fun signIn(login: Activity, phone: String, password: String, newPin: String): Activity {
        type(login, R.id.phone_number_et, phone)
        type(login, R.id.password_et, password)
        click(login, R.id.btn_signin)
        until { at(login) == R.id.confirmSMSFragment }
        sees(login, "A code was sent by SMS")
        // The bank keys its SMS log by digits only, so the formatted phone is stripped first.
        keypad(login, bank.lastSms(phone.filter { it.isDigit() }))
        click(login, R.id.btn_signin)
        until { at(login) == R.id.setPinFragment }
        sees(login, "Create a PIN code")
        pin(login, newPin)
        sees(login, "Repeat the PIN code")
        pin(login, newPin)
        // follow builds the activity that the PIN step starts.
        return follow(login)
    }

    /** Forgotten password from the sign-in screen: card, phone, SMS code, new password, a PIN twice. */
    private fun resetPassword(password: String, newPin: String): Activity {
        val login = AppRule.startFromSplash()
        click(login, R.id.tv_forget_password)
        until { at(login) == R.id.forgotPasswordFragment }
        type(login, R.id.card_number, "8600 1234 5678 1234")
        type(login, R.id.phone_number_et, "+998 90 123 45 67")
        click(login, R.id.btn_send)
        until { at(login) == R.id.confirmSMSFragment }
        keypad(login, bank.lastSms("998901234567"))
        click(login, R.id.btn_signin)
        until { at(login) == R.id.newPasswordFragment }
        type(login, R.id.new_pswd_et, password)
        type(login, R.id.confirm_pswd_et, password)
        click(login, R.id.btn_confirm)
        until { at(login) == R.id.setPinFragment }
        pin(login, newPin)
        pin(login, newPin)
        return follow(login)
    }

    /** From home: the cards tab, add, the identification notice and its button. */
    private fun passportScreen(home: Activity) {
        click(home, R.id.action_cards)
        until { at(home) == R.id.action_cards }
        click(home, R.id.add_button)
        sees(home, "Identification required")
        // The notice dialog's button leads to the passport form.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.goto_main_page).performClick()
        until { at(home) == R.id.pasportInfoFragment }
    }

    private fun client(phone: String): JsonObject = bank.client(phone)!!

    /**
     * HomeActivity hosts its graph in host_fragment; every other activity here uses
     * nav_host_fragment.
     */
    private fun host(activity: Activity) = if (activity is HomeActivity) R.id.host_fragment else R.id.nav_host_fragment

    /**
     * Null while the graph has no destination. findNavController throws if the host view is
     * missing, and recreated guards against that with runCatching.
     */
    private fun at(activity: Activity): Int? = Navigation.findNavController(activity, host(activity)).currentDestination?.id

    /**
     * The nav host's primaryNavigationFragment is the destination fragment on screen; each !!
     * fails if the host or the destination is absent.
     */
    private fun shown(activity: Activity): Fragment =
        (activity as FragmentActivity).supportFragmentManager.findFragmentById(host(activity))!!
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * setText runs the field's text watchers as typing does, but sends no focus or key events.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        // Each click lets the main looper run 600 ms of app time, so posted work and short
        // animations finish.
        settle()
    }

    private fun clickInDialog(activity: Activity, id: Int) {
        // Only dialog fragments of the destination's child fragment manager are looked for, and
        // only a resumed one counts.
        until { shown(activity).childFragmentManager.fragments.any { it is DialogFragment && it.isResumed } }
        // The last DialogFragment is the one added most recently.
        val dialog = shown(activity).childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        dialog.requireDialog().findViewById<View>(id).performClick()
        settle()
    }

    private fun pressBack(activity: Activity) {
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Null when the layout shows no error.
     */
    private fun error(activity: Activity, layout: Int): String? =
        activity.findViewById<TextInputLayout>(layout).error?.toString()

    /** Presses the digits on the PIN screen. */
    private fun pin(activity: Activity, digits: String) {
        val keys = intArrayOf(R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine)
        // keys is indexed by digit value: '7' - '0' = 7 picks tv_seven, and a non-digit gives an
        // index out of range.
        for (digit in digits) click(activity, keys[digit - '0'])
    }

    /** The rows of the other devices' list, laid out on a tall screen. */
    private fun deviceRows(home: Activity): List<View> {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        // Measured with unspecified specs and laid out at 1080×1920, so rows are created for every
        // item that fits in that height; items beyond it get no row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun devices(home: Activity) = deviceRows(home).map { it.findViewById<TextView>(R.id.text_name).text.toString() }

    /**
     * first throws NoSuchElementException when no row has that name.
     */
    private fun deviceRow(home: Activity, name: String) =
        deviceRows(home).first { it.findViewById<TextView>(R.id.text_name).text.toString() == name }

    /** The MyID capture the screen started for its result, if it did. */
    private fun faceIdStarted(home: Activity): ShadowActivity.IntentForResult? {
        while (true) {
            // Intents for other activities are popped and dropped, and an empty queue ends the
            // search with null.
            val started = shadowOf(home).nextStartedActivityForResult ?: return null
            if (started.intent.component?.className == FaceIdActivity::class.java.name) return started
        }
    }

    /** The activity the screen opens next, started as the system would. */
    private fun follow(activity: Activity): Activity {
        // Waits for a started intent, pops it and builds its activity class by name with that
        // intent; the old activity is left as it is.
        until { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The new instance of an activity that recreated itself, once it shows destination. */
    private fun recreated(activity: Activity, destination: Int): Activity {
        var current: Activity
        do { // until no further recreation follows
            // A candidate must be another instance, not destroyed, and showing destination; at
            // throws while the candidate's nav host isn't set up, hence runCatching.
            until { resumed.let { it != null && it !== activity && !it.isDestroyed && runCatching { at(it) }.getOrNull() == destination } }
            current = resumed!!
            settle()
        } while (resumed !== current)
        return current
    }

    /**
     * idleFor advances the paused main looper's clock by 600 ms and runs whatever comes due,
     * delayed posts included.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** Lets the app run, its clock too (delayed posts come due), until condition holds. */
    private fun until(condition: () -> Boolean) {
        // The 30 s limit is real time, while app time moves 50 ms per round, so a 4 s snackbar
        // goes within 80 rounds.
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            // The short real sleep gives other threads time to progress between rounds.
            Thread.sleep(10)
        }
    }

    /** Waits until the screen no longer shows text: a snackbar goes when its time is up. */
    private fun gone(activity: Activity, text: String) = until { Screen.texts(activity).none { it.contains(text) } }

    /** Waits until the screen shows text, failing with what it shows instead. */
    private fun sees(activity: Activity, text: String) {
        try {
            until { Screen.texts(activity).any { it.contains(text) } }
        } catch (e: AssertionError) {
            // The failure lists every text on screen instead of the bare timeout message.
            throw AssertionError("\"$text\" not shown; the screen shows ${Screen.texts(activity)}")
        }
    }
}
