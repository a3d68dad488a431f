package uz.universalbank.universalmobileuz.ui.activities

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper

/**
 * Host of the app's screens: applies the saved language and offers the progress overlay, snackbar
 * and drawer lock that the fragments call on it.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.setLocale(newBase, LocaleHelper.getLanguage(newBase)))
        // Resources are shared per configuration, and a language set in place on an earlier
        // screen's (by LocaleHelper or the sign-in screen) stays in those AppCompat hands on here
        LocaleHelper.applyTo(this, LocaleHelper.getLanguage(this))
    }

    abstract fun showProgress(msg: String? = null)

    abstract fun hideProgress()

    abstract fun showSnackBar(msg: String, isError: Boolean)

    abstract fun lockDrawer()

    abstract fun unlockDrawer()
}
