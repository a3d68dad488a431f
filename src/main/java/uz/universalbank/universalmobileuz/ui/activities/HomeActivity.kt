/*
 * Hosts the app's main navigation graph and ties the bottom bar and the drawer menu to one
 * NavController. It also offers helpers that fragments call: show or hide the bottom bar, the
 * progress overlay and snackbars, and lock or unlock the drawer. On creation it checks Play Core
 * for a flexible in-app update. If that flow returns OK, it registers a listener that offers a
 * snackbar to install the downloaded update, and onDestroy unregisters it. It can route straight
 * to the PIN screen and fills the view model's cards from the Paper-cached "client_info" response.
 * The branches entry needs fine location permission, which is requested with code PERMISSIONS and
 * resolved in onRequestPermissionsResult.
 */
package uz.universalbank.universalmobileuz.ui.activities

import android.Manifest
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.paperdb.Paper
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.base.models.CardResponse
import uz.universalbank.universalmobileuz.databinding.ActivityHomeBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.utils.extensions.getNavOptions

class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding
    /**
     * Assigned in onCreate, so handlers use the safe-call or non-null forms from then on.
     */
    private var navController: NavController? = null
    private val vm: HomeVM by viewModel()
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; its
     * value 1 differs from UPDATE_CODE 2.
     */
    private var PERMISSIONS = 1
    var appUpdateManager: AppUpdateManager? = null
    /**
     * Called on every install state change, but reacts only to DOWNLOADED; it is registered only
     * after the update flow returns RESULT_OK.
     */
    private val updateListener = InstallStateUpdatedListener {
        if (it.installStatus() == InstallStatus.DOWNLOADED) {
            popUpSnackForCompleteUpdate()
        }
    }

    /**
     * Companion values are shared by every instance in the process and are read by other classes;
     * they outlive activity recreation but not process death.
     */
    companion object {
        const val UPDATE_CODE = 2
        var cardList: ArrayList<Card>? = null
        var request = false
        var serviceNotWorking = false
        var lock = true
        var isPinShowing = true
        fun isRequest() = request
        /**
         * JvmName renames these for the JVM to putLock and putPinShowing, because the var
         * properties already generate setLock and setPinShowing with the same signatures.
         */
        @JvmName("putLock") fun setLock(lock: Boolean) { this.lock = lock }
        @JvmName("putPinShowing") fun setPinShowing(isPinShowing: Boolean) { this.isPinShowing = isPinShowing }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "require_pin" extra counts as false, so the PIN screen is skipped.
        val requirePin = intent.getBooleanExtra("require_pin", false)
        navController = Navigation.findNavController(this, R.id.host_fragment)
        // Bottom bar menu item ids must match destination ids for the selection to follow
        // navigation.
        NavigationUI.setupWithNavController(binding.bottomBar, navController!!)
        binding.drawerLayout.setStatusBarBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        NavigationUI.setupWithNavController(binding.navigationView, navController!!)
        setDrawerNavigation()
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Must run after appUpdateManager is created, since checkUpdate dereferences it with !!.
        checkUpdate()

        // Shows the PIN screen only when the caller asked for it and isPinShowing is still true;
        // it passes ppin_type 1 and the current flag.
        if (requirePin && isPinShowing) {
            navController?.navigate(
                R.id.setPinFragment2, bundleOf(
                    "ppin_type" to 1,
                    "isPinShowing" to isPinShowing
                )
            )
        }
        // Seeds cards only when the LiveData already holds an empty list and a cached
        // "client_info" entry exists; a null value or a missing cache entry skips this block.
        if (vm.cards.value != null &&vm.cards.value!!.isEmpty()&& Paper.book().read<Any>("client_info")!=null) {
            val respService:CardResponse = Paper.book().read("client_info")

            if (!respService.cardList.isNullOrEmpty()){
                vm.updateCards(respService.cardList)
                vm.updateBalance(respService.cardList)
                // Cached cards also go into the companion cardList so other classes can read them
                // without the view model.
                cardList  = respService.cardList as ArrayList<Card>
                // Sets serviceNotWorking when any card reports status "1", so statuses "0","1"
                // give true. Nothing here resets it to false, so a true value from earlier stays.
                for (i in 0 until cardList!!.size) {
                    if (cardList!![i].processingServerStatus == "1") {
                        serviceNotWorking = true
                    }
                }
            }
        }
    }

    private fun setDrawerNavigation() {
        // Fills the app_version format string with the literal version.
        findViewById<TextViewRegular>(R.id.version_text).text =
            getString(R.string.app_version, "1.7.2")
        findViewById<TextViewRegular>(R.id.app_name).setTypeface(
            Typeface.createFromAsset(App.context.assets, "fonts/google_bold_2.ttf")
        )
        // Each drawer entry closes the drawer first, then navigates through the host fragment's
        // controller with the shared nav options.
        findViewById<LinearLayoutCompat>(R.id.news).setOnClickListener {
            closeDrawer()
            Navigation.findNavController(this.findViewById(R.id.host_fragment))
                .navigate(R.id.newsFragment, null, getNavOptions())

        }
        findViewById<LinearLayoutCompat>(R.id.branches).setOnClickListener {
            closeDrawer()
            // Without the permission the tap only starts a request on API 23 and up, and
            // navigation waits for the grant in onRequestPermissionsResult. Below API 23 the tap
            // does nothing in that case.
            if (ContextCompat.checkSelfPermission(
                    App.context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    checkAndRequestPermissions()
                }
            } else {
                Navigation.findNavController(this.findViewById(R.id.host_fragment))
                    .navigate(R.id.branchesFragment, null, getNavOptions())
            }
        }
        findViewById<LinearLayoutCompat>(R.id.rates).setOnClickListener {
            closeDrawer()
            Navigation.findNavController(this.findViewById(R.id.host_fragment))
                .navigate(R.id.ratesFragment, null, getNavOptions())
        }
        findViewById<LinearLayoutCompat>(R.id.suggestion).setOnClickListener {
            closeDrawer()
            Navigation.findNavController(this.findViewById(R.id.host_fragment))
                .navigate(R.id.suggestionListFragment, null, getNavOptions())
        }
        findViewById<LinearLayoutCompat>(R.id.settings).setOnClickListener {
            closeDrawer()
            Navigation.findNavController(this.findViewById(R.id.host_fragment))
                .navigate(R.id.settingsFragment, null, getNavOptions())
        }
        // Finishes only this activity.
        findViewById<LinearLayoutCompat>(R.id.exit_from_app).setOnClickListener {
            finish()
        }
    }

    /**
     * Closes the start drawer only if it is open, so calling it when closed does nothing.
     */
    private fun closeDrawer() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * The progress overlay is hidden on every back press. An open drawer is closed and the press
     * stops there. On the PIN or no-connection screen, finish() is called and super.onBackPressed
     * still runs afterwards.
     */
    override fun onBackPressed() {
        hideProgress()
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        when {
            drawer.isDrawerOpen(GravityCompat.START) -> {
                drawer.closeDrawer(GravityCompat.START)
                return
            }
            navController?.currentDestination?.id == R.id.setPinFragment2 -> finish()
            navController?.currentDestination?.id == R.id.fragmentNoConnection -> finish()
        }
        super.onBackPressed()
    }

    /**
     * Called by fragments that need the full screen height.
     */
    fun hideBottomBar() {
        binding.bottomBar.visibility = View.GONE
    }

    fun showBottomBar() {
        binding.bottomBar.visibility = View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS -> {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                // After a grant the navigation happens without the drawer's nav options.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Navigation.findNavController(this.findViewById(R.id.host_fragment))
                        .navigate(R.id.branchesFragment)
                } else {
                    val snackbar =
                        Snackbar.make(findViewById(android.R.id.content), "Permission denied!", 3000)
                    snackbar.view.setBackgroundColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.positive_color
                        )
                    )
                    snackbar.show()
                }
                // Returning here keeps super from seeing the request handled above.
                return
            }
            else -> {
                // Ignore all other requests.
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkAndRequestPermissions(): Boolean {
        val locationPermission =
            ContextCompat.checkSelfPermission(App.context, ACCESS_FINE_LOCATION)
        val listPermissionsNeeded = ArrayList<String>()
        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(ACCESS_FINE_LOCATION)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            requestPermissions(listPermissionsNeeded.toTypedArray(), PERMISSIONS)
            return false
        }
        return true
    }


    override fun showSnackBar(msg: String, isError: Boolean) {
        val snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
        // Lets long error messages show on up to six lines.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 6
        // Red for errors, the positive color otherwise.
        if (isError) {
            snackbar.view.setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.negative_color
                )
            )
        } else {
            snackbar.view.setBackgroundColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.positive_color
                )
            )
        }
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.show()
    }

    /**
     * Fragments pass their own toolbar so the hamburger icon opens this drawer. The same string
     * serves as both open and close descriptions, and syncState matches the icon to the drawer's
     * current state.
     */
    fun initToggle(toolbar: Toolbar) {
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_open
        )
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.isDrawerIndicatorEnabled = true
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu)
        actionBarDrawerToggle.syncState()
    }

    /**
     * A null message falls back to the please_wait string.
     */
    override fun showProgress(msg: String?) {
        if (msg == null) {
            findViewById<TextViewRegular>(R.id.tv_progress).text =
                getString(R.string.please_wait)
        } else {
            findViewById<TextViewRegular>(R.id.tv_progress).text = msg
        }
        findViewById<ConstraintLayout>(R.id.loading_container).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<ConstraintLayout>(R.id.loading_container).visibility = View.GONE
    }

    /**
     * Locked closed keeps the drawer from opening by swipe; unlockDrawer restores it.
     */
    override fun lockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun unlockDrawer() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /**
     * Only an accepted flexible update (UPDATE_CODE with RESULT_OK) registers the download
     * listener; a cancelled flow leaves none registered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_CODE && resultCode == RESULT_OK) {
            appUpdateManager?.registerListener(updateListener)
        }
    }

    override fun onDestroy() {
        // Removes the listener before teardown so download events no longer reach a destroyed
        // activity.
        appUpdateManager?.unregisterListener(updateListener)
        super.onDestroy()
    }

    private fun checkUpdate() {
        // Called from onCreate, which is already on the UI thread, so the block runs at once.
        runOnUiThread {
            val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
            // Only UPDATE_AVAILABLE starts the FLEXIBLE flow; its result comes back to
            // onActivityResult under UPDATE_CODE.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.FLEXIBLE,
                            this,
                            UPDATE_CODE
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
            }
            appUpdateInfoTask.addOnFailureListener { e ->

            }
        }
    }

    /**
     * The snackbar stays until acted on. Its reopen action calls completeUpdate, which installs
     * the downloaded update and restarts the app.
     */
    private fun popUpSnackForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById(android.R.id.content),
            getString(R.string.update_downloaded),
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.reopen)) {
            appUpdateManager!!.completeUpdate()
        }
        snackbar.view.setBackgroundColor(
            ContextCompat.getColor(
                App.context,
                R.color.positive_color
            )
        )
        snackbar.setActionTextColor(ContextCompat.getColor(App.context, R.color.white))
        snackbar.show()
    }
}
