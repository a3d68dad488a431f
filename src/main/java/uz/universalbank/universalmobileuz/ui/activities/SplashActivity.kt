/*
 * Gates app start-up: it makes sure READ_PHONE_STATE is granted, the device is online and is not
 * an emulator, then exchanges Diffie-Hellman values with the server before routing to HomeActivity
 * or LoginActivity. Control runs onCreate → init → checkPermission → initMvp → executeStartApp →
 * swapKey. A missing permission stops that chain until onRequestPermissionsResult re-enters init,
 * and no connection stops it until the refresh button re-enters init. After a successful exchange
 * the presenter's onSplashOpened is called, and navigateTo maps code -101 to HomeActivity and -102
 * to LoginActivity. The presenter is created in executeStartApp and detached in onDestroy.
 */
package uz.universalbank.universalmobileuz.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.paperdb.Paper
import org.koin.android.ext.android.getKoin
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.rest.ApiClient
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.getClientPassword
import uz.universalbank.universalmobileuz.base.rest.extensions.getUUID
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.dialogs.OpenAppSettingsDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BasePresenter
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.new_utils.Logger
import uz.universalbank.universalmobileuz.utils.security.SecurityCheck

class SplashActivity : BaseActivity(), MvpView, BaseInterface {

    companion object {
        /**
         * Request code passed to requestPermissions; onRequestPermissionsResult matches on the
         * permission name rather than on this code.
         */
        const val READ_PHONE_STATE = 1
    }

    override fun lockDrawer() {

    }

    override fun unlockDrawer() {

    }

    override fun showSnackBar(msg: String, isError: Boolean) {

    }

    /**
     * The msg argument is not read; only the anim ProgressBar is toggled, and the safe call skips
     * the change when the view is absent from the layout.
     */
    override fun showProgress(msg: String?) {
        val view = findViewById<ProgressBar>(R.id.anim)
        view?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        val view = findViewById<ProgressBar>(R.id.anim)
        view?.visibility = View.GONE
    }

    /**
     * Stays null until executeStartApp passes its checks, so the safe calls in decideNextActivity
     * and onDestroy do nothing before then.
     */
    private var presenter: BasePresenter<MvpView>? = null
    /**
     * Resolved from Koin on first access, which happens only when executeStartApp builds the
     * presenter.
     */
    val manager: BaseManager by lazy { getKoin().get<BaseManager>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The refresh button is shown only when initMvp finds no connection; a tap hides it, shows
        // progress and reruns the whole start-up chain.
        findViewById<TextViewRegular>(R.id.btn_refresh_splash).setOnClickListener {
            showProgress()
            findViewById<TextViewRegular>(R.id.btn_refresh_splash).visibility = View.GONE
            init()
        }
        init()
    }

    private fun init() {
        val isGranted = checkPermission()
        if (isGranted) {
            initMvp()
        }
    }

    /**
     * Returns false as soon as it issues a request; the user's answer arrives later in
     * onRequestPermissionsResult, which calls init again on a grant.
     */
    private fun checkPermission(): Boolean {
        return if (
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                READ_PHONE_STATE
            )
            false
        } else {
            true
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one option: exit finishes the
     * activity, and repeat starts a fresh SplashActivity and finishes this one, which reruns every
     * start-up check.
     */
    private fun showDialogMessage(error: String) {

        val builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
        builder.setTitle(getString(R.string.error_data))
        builder.setMessage(error)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.exit)) { _, _ ->
            this.finish()
        }

        builder.setNegativeButton(getString(R.string.repeat)) { dialog, _ ->
            dialog.dismiss()
            startActivity(Intent(this, SplashActivity::class.java))
            this.finish()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun initMvp() {
        // Offline: progress is hidden and the refresh button is shown instead of retrying on its
        // own.
        if (isNetworkConnected().not()) {
            hideProgress()
            findViewById<TextViewRegular>(R.id.btn_refresh_splash).visibility = View.VISIBLE
            return
        }
        executeStartApp()
    }

    private fun executeStartApp() {
        // The emulator check runs before the presenter is created or any network call is made, so
        // nothing further happens on an emulator.
        if (SecurityCheck.isFromEmulator()) {
            val error = getString(R.string.emulator_not_supported)
            showDialogMessage(error)
            return
        }
        // Checks the permission a second time; if it is no longer granted, a new request is issued
        // and the key exchange does not start.
        if (checkPermission()) {
            presenter = BasePresenter<MvpView>(manager).apply {
                onAttach(this@SplashActivity)
            }
            presenter?.setBaseInterface(this@SplashActivity)
            swapKey()
        }
    }

    private fun swapKey() {
        showProgress()
        Logger.writeLog("pppppppppppppppppppppppppppppp" + Paper.book().read<String>("userPhone", "123"))
        // Paper returns "" for a missing userPhone, so a phone number that was never stored and an
        // empty client password both skip the exchange and open sign-in.
        if (Paper.book().read<String>("userPhone", "") == "" || getClientPassword() == "") {
            hideProgress()
            gotoSignIn()
            return
        }
        val apiInterface1 = ApiClient.retrofitServiceKey()
        // Sends the device UUID, the DiffieHellman _g, _p and keyA values, and the stored phone;
        // the callback runs on the main thread, so it can touch views.
        apiInterface1.swapKey(
            SwapKeysRequest(
                getUUID(),
                DiffieHellman.getDiffieHellman()._g,
                DiffieHellman.getDiffieHellman()._p,
                DiffieHellman.getDiffieHellman().keyA,
                Paper.book().read<String>("userPhone", "") as String
            )
        )
            .enqueue(object : Callback<SwapKeysResponse> {
                override fun onResponse(
                    call: Call<SwapKeysResponse>,
                    response: Response<SwapKeysResponse>
                ) {

                    if (response.isSuccessful && response.body() != null) {
                        // The server's ecnryptData is stored as key B in the DiffieHellman
                        // singleton before onSplashOpened runs.
                        DiffieHellman.getDiffieHellman().SetKeyB(response.body()!!.ecnryptData)
                        decideNextActivity()
                    } else {
                        hideProgress()
                        showDialogMessage(getString(R.string.error_data))
                    }
                }

                override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                    hideProgress()
                    // When the throwable has no localized message, progress is hidden but no
                    // dialog appears.
                    t.localizedMessage?.let { showDialogMessage(it) }
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each result index is paired with the permission at the same index; if the request is
        // interrupted, both arrays are empty and nothing happens.
        for (index in grantResults.indices) {
            if (permissions[index] == Manifest.permission.READ_PHONE_STATE) {
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // A denial opens the app-settings dialog instead of asking again.
                    OpenAppSettingsDialog(this).launch()
                } else {
                    init()
                }
            }
        }
    }

    private fun decideNextActivity() {
        presenter?.onSplashOpened()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDetach()
    }

    private fun gotoSignIn() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun gotoMain() {
        val mIntent = Intent(this, HomeActivity::class.java)
        // Passes require_pin as true to HomeActivity.
        mIntent.putExtra("require_pin", true)
        startActivity(mIntent)
        finish()
    }

    override fun navigateTo(fragmentId: Int) {
        // Codes other than -101 and -102 are ignored, which leaves the splash screen open.
        when (fragmentId) {
            -101 -> {
                gotoMain()
            }
            -102 -> {
                gotoSignIn()
            }
        }
    }

    private fun isNetworkConnected(): Boolean {
        var isConnected = false
        try {
            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo means no network, so the method returns false; a caught
            // NullPointerException also leaves the result false.
            val activeNetwork = connectivityManager.activeNetworkInfo
            isConnected = activeNetwork != null && activeNetwork.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return isConnected
    }
}
