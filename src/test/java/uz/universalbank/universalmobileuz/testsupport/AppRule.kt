package uz.universalbank.universalmobileuz.testsupport

import android.Manifest
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import bankserver.BankServer
import io.paperdb.Paper
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkInfo
import uz.universalbank.universalmobileuz.base.rest.extensions.setClientPassword
import uz.universalbank.universalmobileuz.ui.activities.SplashActivity
import java.nio.file.Path

/**
 * The host's part of every test: a device that looks like a phone (the app's emulator check stays
 * in force), with network and the permissions a user grants, nothing saved by an earlier test, and
 * the stand-in bank server with fresh state. Koin, which the app starts in App.onCreate, is stopped
 * afterwards so the next test's App can start it.
 */
class AppRule(private val withServer: Boolean = true) : ExternalResource() {
    var server: BankServer? = null
        private set

    override fun before() {
        // Paper keeps its books across the tests of one run: each test starts with nothing saved
        Paper.book().destroy()
        preparePhone()
        if (withServer) server = BankServer.start(Path.of(SEED), HTTP_PORT, SOCKET_PORT)
    }

    override fun after() {
        server?.stop()
        stopKoin()
    }

    companion object {
        const val SEED = "stubs/bank-server/data/seed.json"
        const val HTTP_PORT = 8080
        const val SOCKET_PORT = 9080
        val USER_GRANTS = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS
        )

        /** A handset on Wi-Fi, with the permissions a user grants. */
        fun preparePhone() {
            looksLikeAPhone()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*USER_GRANTS)
            setNetwork(true)
        }

        /** Build fields and ANDROID_ID of an ordinary handset. */
        fun looksLikeAPhone() {
            ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXU4CWB1:user/release-keys")
            ShadowBuild.setManufacturer("samsung")
            ShadowBuild.setBrand("samsung")
            ShadowBuild.setModel("SM-A525F")
            ShadowBuild.setDevice("a52q")
            ShadowBuild.setProduct("a52qnsxx")
            ShadowBuild.setHardware("qcom")
            Settings.Secure.putString(
                RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e81d04b77"
            )
        }

        /** Connects the device to a Wi-Fi network, or takes it off every network. */
        @Suppress("DEPRECATION")
        fun setNetwork(connected: Boolean) {
            val connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(connectivity).setActiveNetworkInfo(
                if (!connected) null else ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
                )
            )
        }

        /** What a signed-in user's phone keeps (as sign-in and the PIN screen leave it). */
        fun signedInAs(phone: String = "998901234567", password: String = "secret12", pin: String = "1234") {
            Paper.book().write("userPhone", phone)
            setClientPassword(password)
            Paper.book().write("userPin", pin)
        }

        /**
         * Launches SplashActivity and follows every activity the start flow opens, until it rests
         * (nothing new opened for settleMs); returns the activity on screen.
         */
        fun startFromSplash(settleMs: Long = 5_000): Activity {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            while (true) {
                val next = try {
                    waitFor(settleMs) { shadowOf(activity).peekNextStartedActivity() != null }
                    shadowOf(activity).nextStartedActivity
                } catch (settled: AssertionError) {
                    return activity
                }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
        }

        /** Runs the main looper until condition holds (background work goes on meanwhile). */
        fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMs
            while (true) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
                Thread.sleep(20)
            }
        }
    }
}
