/*
 * Hosts the sign-in screen's navigation host and gives its fragments, through BaseInterface, a
 * shared loading overlay and a snackbar. onCreate inflates the binding before anything else runs,
 * because hideProgress, showProgress and showSnackBar all write to it.
 */
package uz.universalbank.universalmobileuz.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.ActivityMainBinding

class LoginActivity : BaseActivity(), BaseInterface {

    /**
     * Lateinit, so calling any progress or snackbar method before onCreate has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Resolves the controller from the nav_host_fragment container in the inflated layout, so
        // this line must come after setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    /**
     * Hides the overlay first so a spinner shown by the current screen does not stay visible over
     * the screen it returns to.
     */
    override fun onBackPressed() {
        hideProgress()
        super.onBackPressed()
    }

    override fun hideProgress() {
        binding.loadingContainer.visibility = View.GONE
    }

    /**
     * A null msg falls back to the please_wait string; any other text, even an empty one, is shown
     * as given.
     */
    override fun showProgress(msg: String?) {
        if (msg == null) {
            binding.tvProgress.text = applicationContext.getString(R.string.please_wait)
        } else {
            binding.tvProgress.text = msg
        }
        binding.loadingContainer.visibility = View.VISIBLE
    }

    override fun lockDrawer() {

    }

    override fun unlockDrawer() {

    }

    override fun showSnackBar(msg: String, isError: Boolean) {
        val snack: Snackbar =
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
        snack.view.setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.negative_color
            )
        )
        snack.setActionTextColor(Color.WHITE)
        snack.show()
    }
}
