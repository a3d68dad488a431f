package uz.universalbank.universalmobileuz.testsupport

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import bankserver.BankServer
import io.paperdb.Paper
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowNetworkInfo
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.rest.extensions.setClientPassword
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.SplashActivity
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The host's part of every test: a device that looks like a phone (the app's emulator check stays
 * in force), with network and the permissions a user grants, nothing saved by an earlier test, and
 * the stand-in bank server with fresh state. Koin, which the app starts in App.onCreate, is stopped
 * afterwards so the next test's App can start it.
 */
class AppRule(private val withServer: Boolean = true) : ExternalResource() {
    var server: BankServer? = null
        private set
    private var lock: FileLock? = null

    override fun before() {
        // Paper keeps its books across the tests of one run: each test starts with nothing saved
        Paper.book().destroy()
        // and, as in a fresh process, with the app's static state (home screen flags, the payment
        // catalogue's database helper) at its start values
        HomeActivity.request = false
        HomeActivity.isPinShowing = true
        MobileDBHelper.mInstance = null
        // and no snackbar of an earlier test's screens still queued before this test's ones
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        // and no activity of an earlier test left for a night-mode change to recreate
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        preparePhone()
        if (withServer) {
            // the server's ports are fixed: test runs on this machine take turns with them
            lock = FileChannel.open(Path.of(LOCK), StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock()
            server = try {
                BankServer.start(Path.of(SEED), HTTP_PORT, SOCKET_PORT)
            } catch (e: Exception) {
                after() // JUnit does not run it when before() fails
                throw e
            }
        }
    }

    override fun after() {
        server?.stop()
        // the app's requests still queued or under way end now (the server is gone), not in the next test
        val drained = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { drained.countDown() }
        drained.await(60, TimeUnit.SECONDS)
        lock?.channel()?.close()
        stopKoin()
    }

    companion object {
        const val SEED = "stubs/bank-server/data/seed.json"
        const val HTTP_PORT = 8080
        const val SOCKET_PORT = 9080
        const val LOCK = "/tmp/bank-server.lock"
        val USER_GRANTS = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_CONTACTS
        )

        /** A handset on Wi-Fi with a GPS fix (in Tashkent), with the permissions a user grants. */
        fun preparePhone() {
            looksLikeAPhone()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*USER_GRANTS)
            setNetwork(true)
            val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 41.2995; longitude = 69.2401; time = System.currentTimeMillis()
            })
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
         * Launches SplashActivity (by intent, if given: e.g. the one the app started to restart itself)
         * and starts the activity it opens (LoginActivity or HomeActivity, which open none by
         * themselves); returns that one, or the splash if it opens none in settleMs.
         */
        fun startFromSplash(settleMs: Long = 15_000, intent: Intent? = null): Activity {
            val splashController = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
            val splash = splashController.get()
            val next = try {
                waitFor(settleMs) { shadowOf(splash).peekNextStartedActivity() != null }
                shadowOf(splash).nextStartedActivity
            } catch (settled: AssertionError) {
                return splash
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            val shown = Robolectric.buildActivity(type, next).setup().get()
            // the splash finished itself on opening it: as on a phone, it is destroyed
            if (splash.isFinishing) splashController.pause().stop().destroy()
            return shown
        }

        /**
         * Starts from the splash as the signed-in user (signedInAs), types the PIN on the PIN screen
         * HomeActivity opens, and waits until sign-in is done and the home tab shows, loaded (unless
         * loaded is false: home still loading, as a user who doesn't wait sees it).
         */
        fun homeWithPin(
            phone: String = "998901234567", password: String = "secret12", pin: String = "1234", loaded: Boolean = true
        ): HomeActivity {
            signedInAs(phone, password, pin)
            val home = startFromSplash() as HomeActivity
            val nav = Navigation.findNavController(home, R.id.host_fragment)
            waitFor { nav.currentDestination?.id == R.id.setPinFragment2 }
            for (digit in pin) home.findViewById<View>(PIN_DIGITS[digit - '0']).performClick()
            waitFor { nav.currentDestination?.id == R.id.action_home && HomeActivity.isRequest() }
            if (loaded) waitFor { homeLoaded(home) }
            return home
        }

        /**
         * Turns the phone: the system makes home again, as it does on any change of configuration,
         * and the PIN that it then asks for is typed. Returns the new home, back where it was.
         */
        fun turned(home: HomeActivity, pin: String = "1234"): HomeActivity {
            home.recreate()
            lateinit var again: HomeActivity
            waitFor {
                ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                    .filterIsInstance<HomeActivity>().firstOrNull { it !== home }?.also { again = it } != null
            }
            val nav = Navigation.findNavController(again, R.id.host_fragment)
            waitFor { nav.currentDestination?.id == R.id.setPinFragment2 }
            for (digit in pin) again.findViewById<View>(PIN_DIGITS[digit - '0']).performClick()
            waitFor { nav.currentDestination?.id != R.id.setPinFragment2 }
            return again
        }

        /**
         * Home as its user sees it loaded: the rates shown and no list left with placeholder rows. Its
         * first load asks for cards, deposits, templates, rates and history in turn, and every screen
         * gets the replies: one opened before they are in would take them as its own.
         */
        fun homeLoaded(home: HomeActivity): Boolean {
            val lists = intArrayOf(R.id.ratesRecyclerView, R.id.saved_payments, R.id.transfers_list, R.id.deposits)
                .map { home.findViewById<RecyclerView>(it) }
            return (lists[0].adapter?.itemCount ?: 0) > 0 &&
                lists.none { it.adapter?.javaClass?.name?.startsWith("com.ethanhua.skeleton") == true }
        }

        private val PIN_DIGITS = intArrayOf(
            R.id.tv_zero, R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine
        )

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
