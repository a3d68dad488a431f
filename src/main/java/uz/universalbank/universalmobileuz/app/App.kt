/*
 * Sets up the application when it starts: it starts Koin with appModule, applies the saved
 * night-mode choice, applies the stored language, initialises Paper storage and publishes the
 * application context through the companion. The companion holds process-wide state used by other
 * code, plus money-formatting helpers. attachBaseContext runs before onCreate, so the stored
 * locale is applied to the base context first and then again in initLocal. The video cache proxy
 * is created lazily and kept on the App instance.
 */
package uz.universalbank.universalmobileuz.app

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import com.danikula.videocache.HttpProxyCacheServer
import io.paperdb.Paper
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import uz.universalbank.universalmobileuz.di.appModule
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper

class App : Application() {
    /**
     * Null until the first getProxy call; every later call returns this same server.
     */
    private var proxy: HttpProxyCacheServer? = null
    /**
     * Used both as the preferences file name and as the boolean key read in onCreate.
     */
    private val PREF_NAME = "THEME"
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    private var PRIVATE_MODE = 0

    // Returns the shared video cache proxy, creating it on first use
    fun getProxy(context: Context): HttpProxyCacheServer {
        // Works from any Context because the proxy is stored on the App reached through
        // applicationContext.
        val app = context.applicationContext as App
        return app.proxy ?: app.newProxy().also { app.proxy = it }
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        @JvmName("appContext") fun getContext(): Context = context
        lateinit var key: ByteArray
        var showBottomNav = MutableLiveData<Boolean>()
        var needUpdate = 0


        fun formatMoney(input: String): String? {
            return try {
                // Goes through Double first, so "1234567.891" formats as "1 234 567.89" using
                // DecimalFormat's default HALF_EVEN rounding; input that does not parse, such as
                // "abc", returns "0".
                decimalFormat?.format(BigDecimal(input.toDouble().toString()))
            } catch (numberFormatException: NumberFormatException) {
                "0"
            }
        }

        var pattern = "#,###.##"

        /**
         * Each getter below builds a new object on every read and overwrites any assigned value,
         * so a change to pattern takes effect on the next formatMoney call.
         */
        var locale: Locale? = null
            get() {
                field = Locale("en", "UK")
                return field
            }

        var formatSymbols: DecimalFormatSymbols? = null
            get() {
                field = DecimalFormatSymbols(locale)
                field!!.decimalSeparator = '.'
                field!!.groupingSeparator = ' '
                return field
            }

        var decimalFormat: DecimalFormat? = null
            get() {
                field = DecimalFormat(pattern, formatSymbols)
                return field
            }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            androidContext(this@App)
            modules(appModule)
        }

        val prefs = getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        // A stored true selects night mode; a missing or false value selects day mode.
        if (prefs.getBoolean(PREF_NAME, false))
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        showBottomNav.postValue(true)
        context = applicationContext
        initLocal()
        // Runs after context is assigned, because it reads the companion context.
        Paper.init(context)
    }

    /**
     * Does nothing when no language is stored; the empty else branch only lets the if serve as the
     * expression body.
     */
    private fun initLocal() = if (LocaleHelper.getLanguage(applicationContext) != null) {
        LocaleHelper.setLocale(
            applicationContext,
            LocaleHelper.getLanguage(applicationContext)
        )
    } else {
    }

    private fun newProxy(): HttpProxyCacheServer {
        return HttpProxyCacheServer(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(base, LocaleHelper.getLanguage(base)))
    }

}
