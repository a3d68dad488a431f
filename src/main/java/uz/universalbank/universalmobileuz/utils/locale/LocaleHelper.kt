package uz.universalbank.universalmobileuz.utils.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import uz.universalbank.universalmobileuz.utils.app.AppPreferences

/**
 * Keeps the chosen language ("ru", "uz", "kr", "en") in SharedPreferences, since it is read in
 * attachBaseContext, before Paper is initialised, and applies it to a context's resources.
 */
object LocaleHelper {
    private const val PREFS = "LocaleHelper"
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    /** The saved language, or the device's own when none was chosen yet. */
    @JvmStatic
    fun getLanguage(context: Context?): String {
        val default = Locale.getDefault().language
        return context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            ?.getString(SELECTED_LANGUAGE, default) ?: default
    }

    /** The language as one of the AppPreferences codes the payment catalogue is read with. */
    @JvmStatic
    fun getSelectedLang(context: Context?): Int = when (getLanguage(context)) {
        "ru" -> AppPreferences.LANG_RU
        "kr" -> AppPreferences.LANG_UC
        "uz" -> AppPreferences.LANG_UL
        else -> AppPreferences.LANG_EN
    }

    /** Saves the language and returns a context whose resources use it. */
    @JvmStatic
    fun setLocale(context: Context?, language: String?): Context? {
        if (context == null || language == null) return context
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(SELECTED_LANGUAGE, language).apply()
        Locale.setDefault(Locale(language))
        return context.createConfigurationContext(applyTo(context, language))
    }

    /** Sets the language on the context's own resources, in place, and returns their configuration. */
    @JvmStatic
    fun applyTo(context: Context, language: String): Configuration {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(language))
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return configuration
    }
}
