package uz.universalbank.universalmobileuz.launcher

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import bankserver.BankServer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import uz.universalbank.universalmobileuz.testsupport.AppRule
import uz.universalbank.universalmobileuz.testsupport.Screen
import java.net.Socket
import java.nio.channels.FileChannel
import java.nio.file.Path
import java.nio.file.StandardOpenOption

/**
 * Starts the app the way a phone would: Robolectric creates the real App and SplashActivity from
 * the manifest, on a device that looks like a handset, with the permissions a user grants. The
 * start flow runs against the stand-in bank server (started here unless one already listens), each
 * activity it opens is started in turn, and what the screen shows is printed.
 * Run: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        // test runs on this machine start their own servers on the same ports: take turns with them
        val lock = FileChannel.open(Path.of(AppRule.LOCK), StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock()
        val server = if (listening()) null else BankServer.start(Path.of(AppRule.SEED), AppRule.HTTP_PORT, AppRule.SOCKET_PORT)
        try {
            AppRule.preparePhone()
            show(AppRule.startFromSplash())
        } finally {
            server?.stop()
            lock.channel().close()
            stopKoin()
        }
    }

    private fun show(activity: Activity) {
        println("==== screen: ${activity.javaClass.simpleName}" + (fragmentOf(activity)?.let { " / $it" } ?: ""))
        Screen.texts(activity).forEach { println("  $it") }
        println("====")
    }

    private fun fragmentOf(activity: Activity): String? {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment ?: return null
        return host.childFragmentManager.primaryNavigationFragment?.javaClass?.simpleName
    }

    private fun listening() = try {
        Socket("127.0.0.1", AppRule.SOCKET_PORT).close()
        true
    } catch (e: Exception) {
        false
    }
}
