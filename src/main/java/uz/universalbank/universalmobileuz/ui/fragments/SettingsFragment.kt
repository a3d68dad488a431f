/*
 * Runs the settings screen: its rows toggle dark mode, turn biometric login on or off, open the
 * mail app or dialer, navigate to bank info or active sessions, and show the log-out and language
 * dialogs. onCreateView inflates the binding and calls initViews, which reads stored state and
 * wires the click listeners. onStart sets up the toolbar and language label and locks the drawer,
 * and onDestroy unlocks it again. Biometric state is kept in the "isEnable" boolean of preferences
 * file "A", mirrored in the companion flag, and it can be switched on only after fingerAuth's
 * prompt succeeds. Language ids are also handled in onClick, which stores the choice and then
 * recreates the activity through dismiss.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.Manifest.permission.USE_BIOMETRIC
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import io.paperdb.Paper

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentSettingsBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.dialogs.ChooseLangFragment
import uz.universalbank.universalmobileuz.ui.dialogs.LogOutDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.locale.LocaleHelper

class SettingsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentSettingsBinding
    lateinit var sharedPref: SharedPreferences
    /**
     * Created once per fragment instance, so the same dialog object is shown by the language row
     * and dismissed after a pick.
     */
    private var dialogChooseLang = ChooseLangFragment(this)
    /**
     * Passed as the mode to getSharedPreferences; 0 is the value of Context.MODE_PRIVATE.
     */
    private var PRIVATE_MODE = 0
    /**
     * Request code handed to requestPermissions in checkAndRequestPermissions.
     */
    private var PERMISSIONS = 2

    /**
     * Serves as both the preferences file name and the key of the dark-mode boolean inside it.
     */
    private val PREF_NAME = "THEME"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before initViews, since every step there reads views from it.
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }


    private fun initViews() {
        // Must be assigned here, before any dark_mode click, because onClick edits sharedPref
        // without checking it.
        sharedPref = requireContext().getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        changeToolbarFont(binding.toolbar)
        setOnClickListeners()
        binding.tvMyphone.text = Paper.book().read("userPhone")

        // The switch shows the stored flag, not whether the device can authenticate right now.
        binding.touchSwitch.isChecked = hasFingerPrint()
        // Hides the row on API level 23 and lower, so it is visible only from API 24 up.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            binding.wrapperTouchid.visibility = View.GONE

        // Only the day-mode case is handled, so in night mode the switch keeps whatever state the
        // layout gives it.
        when (requireContext().resources.configuration.uiMode
                and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                binding.darkModeSwitch.isChecked = false
            }

        }
    }

    override fun onStart() {
        // initLangIcon runs on every start, so after the activity is recreated for a new locale
        // the label shows the new language.
        setHasOptionsMenu(true)
        initLangIcon()
        initToolbarWithArrow(this, binding.toolbar)
        lockDrawer()
        super.onStart()
    }

    private fun hasFingerPrint(): Boolean {
        val pref = requireContext().getSharedPreferences("A", Context.MODE_PRIVATE)
        // Defaults to false when the key has never been written, so a fresh install starts with
        // biometrics off.
        return pref.getBoolean("isEnable", false)
    }


    private fun notifyUser(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns true for any canAuthenticate result other than the three listed errors, for example
     * BIOMETRIC_SUCCESS. With no hardware the row is hidden without a message, while unavailable
     * hardware and no enrolled biometrics each show a toast. Below API 23 the row is hidden and
     * false is returned.
     */
    private fun checkBiometricSupport2(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricManager = androidx.biometric.BiometricManager.from(requireContext())
            when (biometricManager.canAuthenticate()) {
                androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    binding.wrapperTouchid.visibility = View.GONE
                    false
                }
                androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    val notSetup = getString(R.string.add_lock_in_settings)
                    notifyUser(notSetup)
                    false
                }
                androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    val notGranted = getString(R.string.fingerprint_not_granted)
                    notifyUser(notGranted)
                    false
                }
                else -> true

            }
        } else {
            binding.wrapperTouchid.visibility = View.GONE
            false
        }
    }

    /**
     * The language ids handled in onClick are not wired here.
     */
    private fun setOnClickListeners() {
        binding.wrapperEmail.setOnClickListener(this)
        binding.wrapperPhoneForInfo.setOnClickListener(this)
        binding.bankInfo.setOnClickListener(this)
        binding.block2.setOnClickListener(this)
        binding.exit.setOnClickListener(this)
        binding.wrapperTouchid.setOnClickListener(this)
        binding.language.setOnClickListener(this)
        binding.darkMode.setOnClickListener(this)
        binding.activeSessions.setOnClickListener(this)
    }

    /**
     * Dispatches on the clicked view's id; a null view matches no branch and does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.dark_mode -> {
                val editor = sharedPref.edit()

                // Toggle the theme opposite to the current night mode
                when (requireContext().resources.configuration.uiMode
                        and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        binding.darkModeSwitch.isChecked = true
                        HomeActivity.setPinShowing(false)
                        // AppCompat applies a changed default night mode to running activities,
                        // which recreates them, so the switch and preference are set in the same
                        // click.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        // Writes true for night mode under the "THEME" key; nothing in this
                        // fragment reads this value back.
                        editor.putBoolean(PREF_NAME, true)
                        editor.apply()

                    }

                    Configuration.UI_MODE_NIGHT_YES -> {
                        binding.darkModeSwitch.isChecked = false
                        HomeActivity.setPinShowing(false)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        editor.putBoolean(PREF_NAME, false)
                        editor.apply()
                    }
                }
            }
            R.id.bank_info -> {
                gotoWithTransition(this, R.id.bankInfoFragment)
            }
            R.id.block_2 -> {
                // This row can only enable biometrics; if the flag is already true, the tap does
                // nothing.
                if (!hasFingerPrint()) fingerAuth()
            }
            R.id.wrapper_email -> {
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.type = "message/rfc822"
                emailIntent.putExtra(Intent.EXTRA_EMAIL, "info@bank.example")
                emailIntent.data = Uri.parse("mailto:info@bank.example")
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                emailIntent.addFlags(Intent.FLAG_FROM_BACKGROUND)
                startActivity(emailIntent)
            }
            R.id.wrapper_phone_for_info -> {
                val callIntent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in and places no call.
                callIntent.data = Uri.parse("tel: 000000000")
                startActivity(callIntent)
            }
            // The stored flag picks the branch. Enabling goes through the biometric prompt, and
            // the switch and preference change only on success. Disabling needs no prompt.
            R.id.wrapper_touchid -> {
                if (!hasFingerPrint()) {
                    fingerAuth()
                } else {
                    binding.touchSwitch.isChecked = false
                    // Keeps the companion flag in step with the stored "isEnable" value.
                    isFingerPrintAvailable = false
                    val pref = requireContext().getSharedPreferences("A", Context.MODE_PRIVATE)
                    val editor = pref.edit()
                    editor.putBoolean("isEnable", isFingerPrintAvailable)
                    editor.apply()
                }
            }
            R.id.exit -> {
                LogOutDialog().show(childFragmentManager, LogOutDialog.TAG)
            }
            R.id.language -> {
                dialogChooseLang.show(childFragmentManager, ChooseLangFragment.TAG)
            }
            R.id.russian -> {
                // Each language branch sets the locale code, stores a display name under "Lang" in
                // file "A", then calls dismiss. For example, uz_kirill sets "kr", which
                // initLangIcon maps to lang_uz_kr after the reload.
                LocaleHelper.setLocale(context, "ru")
                val pref = requireContext().getSharedPreferences("A", Context.MODE_PRIVATE)
                val editor = pref.edit()
                editor.putString("Lang", "Русский")
                editor.apply()
                dismiss()
            }
            R.id.uz_latin -> {
                LocaleHelper.setLocale(context, "uz")
                val pref = requireContext().getSharedPreferences("A", Context.MODE_PRIVATE)
                val editor = pref.edit()
                editor.putString("Lang", "O'zbekcha")
                editor.apply()
                dismiss()
                // Only the uz_latin branch also dismisses the dialog at once, and the delayed
                // dismiss calls it a second time 300 ms later.
                dialogChooseLang.dismiss()
            }
            R.id.uz_kirill -> {
                LocaleHelper.setLocale(context, "kr")
                val pref = requireContext().getSharedPreferences("A", Context.MODE_PRIVATE)
                val editor = pref.edit()
                editor.putString("Lang", "Ўзбекча")
                editor.apply()
                dismiss()
            }
            R.id.english -> {
                LocaleHelper.setLocale(context, "en")
                val pref = requireContext().getSharedPreferences("A", Context.MODE_PRIVATE)
                val editor = pref.edit()
                editor.putString("Lang", "English")
                editor.apply()
                dismiss()
            }
            R.id.active_sessions -> {
                gotoWithTransition(this, R.id.userDevicesFragment)
            }
        }
    }


    /**
     * Builds and shows the prompt only when checkBiometricSupport2 returns true, with callbacks
     * running on the main executor. A cancel via the negative button leaves everything as it is.
     * Any other error turns the switch off, and success sets the switch, the companion flag and
     * the stored "isEnable" to true.
     */
    private fun fingerAuth() {
        if (checkBiometricSupport2()) {
            val executor = ContextCompat.getMainExecutor(requireContext())
            // Captured once and cast to HomeActivity inside both callbacks.
            val activity = this.activity
            val biometricPrompt = BiometricPrompt(
                    requireActivity(),
                    executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                return
                            } else {
                                (activity as HomeActivity).runOnUiThread {
                                    binding.touchSwitch.isChecked = false
                                }
                            }
                        }

                        override fun onAuthenticationSucceeded
                                    (result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            (activity as HomeActivity).runOnUiThread {
                                binding.touchSwitch.isChecked = true
                                isFingerPrintAvailable = true
                                val pref = (activity as HomeActivity).getSharedPreferences("A", Context.MODE_PRIVATE)
                                val editor = pref.edit()
                                editor.putBoolean("isEnable", isFingerPrintAvailable)
                                editor.apply()
                            }
                        }
                    })
            // PromptInfo.Builder.build throws when neither a negative button text nor device
            // credentials are set, so the cancel text is required here.
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.header_touch))
                    .setDescription(getString(R.string.fingerprint_confirm_2))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .build()
            biometricPrompt.authenticate(promptInfo)
        }
    }

    /**
     * Returns true when USE_BIOMETRIC is already granted. Otherwise it asks for it with request
     * code PERMISSIONS and returns false, so the outcome of the request is not in the return
     * value.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val bluetooth = ContextCompat.checkSelfPermission(requireContext(), USE_BIOMETRIC)
        val listPermissionsNeeded = ArrayList<String>()
        if (bluetooth != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(USE_BIOMETRIC)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(listPermissionsNeeded.toTypedArray(), PERMISSIONS)
            return false
        }
        return true
    }

    private fun dismiss() {
        // The no-argument Handler posts to the current thread's looper. After 300 ms it closes the
        // language dialog and recreates the activity so the new locale takes effect.
        Handler().postDelayed({
            dialogChooseLang.dismiss()
            reload()
        }, 300)
    }

    private fun initLangIcon() {
        // Any code other than the four listed leaves the label unchanged.
        when (LocaleHelper.getLanguage(context)) {
            "kr" -> {
                binding.tvLang.text = getString(R.string.lang_uz_kr)
            }
            "uz" -> {
                binding.tvLang.text = getString(R.string.lang_uz_l)
            }
            "ru" -> {
                binding.tvLang.text = getString(R.string.lang_rus)
            }
            "en" -> {
                binding.tvLang.text = getString(R.string.lang_eng)
            }
        }
    }

    private fun reload() {
        // The safe call means nothing happens if the fragment is no longer attached when the
        // delayed reload fires.
        this.activity?.recreate()
    }

    override fun onDestroy() {
        // Pairs with lockDrawer in onStart so the drawer is usable again once this screen goes
        // away.
        unlockDrawer()
        super.onDestroy()
    }


    companion object {
        /**
         * Shared by all instances and held only for the life of the process; the "isEnable"
         * preference is the stored copy that survives restarts.
         */
        var isFingerPrintAvailable = false

    }

}
