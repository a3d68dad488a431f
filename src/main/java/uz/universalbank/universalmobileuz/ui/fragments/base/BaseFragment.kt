/*
 * A shared base for fragments that passes snackbar, progress and drawer calls to the hosting
 * BaseActivity and recovers the session. Recovery runs in a fixed order. recoverSession shows
 * progress, then swapKey sends this device's Diffie-Hellman values and the stored phone. A
 * successful reply stores the server key through SetKeyB, and only after that does
 * sendSignInRequest hand a sign-in map to the injected BaseManager. Any failure along the way
 * hides progress and shows the error in a snackbar. When hosted by HomeActivity, navigateTo
 * restarts this exchange for two reserved ids.
 */
package uz.universalbank.universalmobileuz.ui.fragments.base

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.base.network.StartAppHandlerResult
import uz.universalbank.universalmobileuz.base.rest.ApiClient
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.base.rest.extensions.getUUID
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse
import uz.universalbank.universalmobileuz.ui.activities.BaseActivity
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.toast

open class BaseFragment : Fragment(), MvpView, BaseInterface {

    /**
     * Koin resolves this lazily on first access, which here happens only in sendSignInRequest.
     */
    private val manager: BaseManager by inject()

    private var counter = 5

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button pops the nav back stack. The view check keeps requireView from
        // throwing when there is no view, and the event is reported as handled either way.
        return if (item.itemId == android.R.id.home) {
            if (view != null)
                Navigation.findNavController(requireView()).popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    fun showSnackBar(msg: String, isError: Boolean = true) {
        if (activity is BaseActivity) (activity as BaseActivity).showSnackBar(msg, isError)
    }

    /**
     * Unlike showSnackBar, this has no type check, so a non-null host must be a BaseActivity or
     * the cast throws.
     */
    fun showProgress(msg: String? = null) {
        if (activity != null) (activity as BaseActivity).showProgress(msg)
    }

    /**
     * Requires the fragment to be attached to a BaseActivity, or the cast throws.
     */
    fun lockDrawer() {
        val mainActivity = (activity as BaseActivity)
        mainActivity.lockDrawer()
    }

    fun unlockDrawer() {
        val mainActivity = (activity as BaseActivity)
        mainActivity.unlockDrawer()
    }

    fun hideProgress() {

        // The activity is captured now, so the hide still reaches it after the 500 ms delay even
        // if the fragment detaches meanwhile. If already detached, it returns without hiding.
        val mainActivity = activity ?: return

        Handler(Looper.getMainLooper()).postDelayed({
            (mainActivity as BaseActivity).hideProgress()
        }, 500)

    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Pipeline messages are shown with isError set to false.
        pipeLineResponse.message?.let { showSnackBar(it, false) }
    }

    override fun startAppResult(results: StartAppHandlerResult) {
        if (results.result == 0)
            when (results.error_code?.toInt()) {

            }
        else {
            // A non-zero result ends the wait and toasts the server's message.
            hideProgress()
            context?.toast(results.msg)
        }
    }

    private fun swapKey() {
        showProgress()
        ApiClient.retrofitServiceKey()
            .swapKey(
                SwapKeysRequest(
                    getUUID(),
                    DiffieHellman.getDiffieHellman().get_g(),
                    DiffieHellman.getDiffieHellman().get_p(),
                    DiffieHellman.getDiffieHellman().getKeyA(),
                    Paper.book().read("userPhone", "") as String
                )
            )
            .enqueue(object : Callback<SwapKeysResponse> {
                override fun onResponse(
                    call: Call<SwapKeysResponse>,
                    response: Response<SwapKeysResponse>
                ) {
                    if (response.isSuccessful && response.body() != null) {
                            // Key B is stored from the reply body, and only then is the sign-in
                            // request sent, so sign-in uses the completed exchange.
                            DiffieHellman.getDiffieHellman().SetKeyB(response.body()!!.ecnryptData)
                            sendSignInRequest()
                    } else {
                        hideProgress()
                        // Falls back to the numeric status when the message is blank, for example
                        // showing "500".
                        showSnackBar(response.message().ifBlank { response.code().toString() })
                    }
                }

                override fun onFailure(call: Call<SwapKeysResponse>, t: Throwable) {
                    hideProgress()
                    showSnackBar(t.message ?: t.toString())
                }

            })


    }

    override fun recoverSession() {
        // The interface's default runs first, then progress with the recovering text, then the key
        // exchange.
        super<BaseInterface>.recoverSession()
        showProgress(getString(R.string.recovering))
        swapKey()
    }

    override fun navigateTo(fragmentId: Int) {
        // Progress is hidden on every path. Outside HomeActivity, any id is replaced by the
        // no-connection screen.
        hideProgress()
        // Ids -102 and -101 start a new key exchange instead of navigating
        if (activity is HomeActivity) if (fragmentId == -102 || fragmentId == -101) {
           swapKey()
        } else goto_(fragmentId)
        else goto_(R.id.fragmentNoConnection2)
    }

    fun languageID():String = "1"

    private fun sendSignInRequest() {
        showProgress()
        // Unlike swapKey, this read has no default value, so the phone must already be stored.
        val phone: String = Paper.book().read("userPhone") as String
        // Needs an attached activity to open the database helper, even though this runs from an
        // asynchronous reply.
        val version: String =
            MobileDBHelper.getInstance(requireActivity()).getVersionId().toString()

        val map: HashMap<String, String> = HashMap()
        map["userPhone"] = phone
        map["version_id"] = version
        map["language_id"] = languageID()

        manager.sendRequest(
            map,
            DB_TYPES.SIGN_IN
        )
    }



}
