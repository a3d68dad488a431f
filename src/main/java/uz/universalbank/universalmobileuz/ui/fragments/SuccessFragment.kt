/*
 * Shows the final success screen after an operation. On view creation it sets the success text,
 * hides the amount and "more" button, and calls setShouldUpdate(true) on the activity-shared
 * HomeVM. On start it plays the Lottie success animation and hides the bottom navigation. Both
 * buttons go through one click handler that reads the "operation" argument: "new_item" restarts
 * from SplashActivity and finishes the current activity, and any other value pops the navigation
 * stack back to action_home.
 */
package uz.universalbank.universalmobileuz.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.airbnb.lottie.LottieAnimationView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.FragmentSuccessBinding
import uz.universalbank.universalmobileuz.ui.activities.SplashActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav

class SuccessFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding : FragmentSuccessBinding
    private var header = ""
    private var amount = ""
    private var curr = ""
    private var transactID = ""
    private var service = ""
    /**
     * sharedViewModel scopes HomeVM to the host activity, so the update flag set here is visible
     * to other fragments that use the same instance.
     */
    private val vm : HomeVM by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSuccessBinding.inflate(inflater, container, false)
        isVisibleView()
        setOnClickListeners()

        return binding.root
    }

    private fun isVisibleView() {
        binding.tvSuccess.text = getString(R.string.successfully)
        binding.tvAmount.visibility = View.GONE
        binding.btnMore.visibility = View.GONE
        // This runs on every view inflation, including when the view is recreated, so the flag is
        // set again each time.
        vm.setShouldUpdate(true)
    }

    private fun setOnClickListeners() {
        binding.btnGotoMain.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onCreateView, so requireView() has a view here; the ?. calls skip the
        // animation if the layout has no view with this id.
        val transferSuccessLottie = requireView().findViewById<LottieAnimationView>(
            R.id.transferSuccessLottie
        )
        transferSuccessLottie?.setAnimation(R.raw.success)
        transferSuccessLottie?.playAnimation()
        hideBottomNav()
    }

    override fun onClick(v: View?) {
        if (v != null && (v.id == R.id.btn_goto_main || v.id == R.id.btn_close)) {
            // operation is "" when the key is absent and null when there are no arguments; both
            // cases take the else branch.
            val operation = arguments?.getString("operation", "")
            if (operation == "new_item") {
                startActivity(Intent(requireContext(), SplashActivity::class.java))
                requireActivity().finish()
            } else {
                // With inclusive set to false, the action_home destination stays on the stack and
                // only the entries above it are removed.
                Navigation.findNavController(v).popBackStack(R.id.action_home, false)
            }
        }
    }
}
