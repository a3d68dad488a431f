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
    }

    abstract fun showProgress(msg: String? = null)

    abstract fun hideProgress()

    abstract fun showSnackBar(msg: String, isError: Boolean)

    abstract fun lockDrawer()

    abstract fun unlockDrawer()
}
