/*
 * Starts SplashActivity under AppRule and checks where it leads. With nothing saved it goes to
 * sign-in, and with a saved, signed-in user to home. It starts nothing while the network is off or
 * while the device looks like an emulator. Each test reads the started intent through the splash's
 * Robolectric shadow and, where needed, builds that activity itself. AppRule resets saved state,
 * network and build fields before each test, so a change made here does not outlast its test.
 */
package uz.universalbank.universalmobileuz.ui.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.AppRule.Companion.waitFor

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val app = AppRule()

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun withoutSavedPhoneTheSplashOpensSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Read with no waitFor: with nothing saved, the splash has already started login by the
        // end of setup().
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // The login graph gets its destination only after the looper runs, so the test waits
        // before reading it.
        waitFor { Navigation.findNavController(login, R.id.nav_host_fragment).currentDestination != null }
        assertEquals(
            R.id.signInFragment,
            Navigation.findNavController(login, R.id.nav_host_fragment).currentDestination!!.id
        )
    }

    @Test
    fun withoutNetworkTheRefreshButtonWaitsForIt() {
        // Turned off before setup so the splash's first check finds no network.
        AppRule.setNetwork(false)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val refresh = splash.findViewById<View>(R.id.btn_refresh_splash)
        assertEquals(View.VISIBLE, refresh.visibility)
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        AppRule.setNetwork(true)
        // With the network back, one click hides the button and starts login.
        refresh.performClick()
        assertEquals(View.GONE, refresh.visibility)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun onAnEmulatorANonCancelableDialogStopsTheStart() {
        // Build fields of an emulator image replace the handset's fields that AppRule set.
        ShadowBuild.setFingerprint("generic/sdk_gphone64_x86_64/emu64x:14/UE1A.230829.036/10:userdebug/dev-keys")
        ShadowBuild.setProduct("sdk_gphone64_x86_64")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(context.getString(R.string.emulator_not_supported), shadowOf(dialog).message.toString())
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        // The negative button starts a new SplashActivity and finishes this one.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // repeat
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aSignedInUserWithAPinGoesHomeAfterTheServerKnowsThePhone() {
        AppRule.signedInAs(phone = "998901234567", password = "secret12", pin = "1234")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Unlike sign-in, going home waits for the server's answer, hence waitFor. The intent's
        // require_pin extra has home ask for the PIN.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("require_pin", false))
    }
}
