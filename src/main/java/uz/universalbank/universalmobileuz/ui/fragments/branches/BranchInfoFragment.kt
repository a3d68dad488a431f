/*
 * Full-screen dialog that shows one branch's details from string arguments and opens a Google Maps
 * route to it. onCreateView inflates the binding, wires the route button and calls init, which
 * copies name, phone, hours, workdays, address and transport into the views and parses x and y as
 * the destination. onClick later builds the maps request from x, y and, when present, the location
 * held in BranchesFragment.currentLatLng.
 */
package uz.universalbank.universalmobileuz.ui.fragments.branches

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.databinding.DialogBranchInfoBinding
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont

class BranchInfoFragment : DialogFragment(), View.OnClickListener {
    private var binding: DialogBranchInfoBinding?=null
    /**
     * Destination coordinates; they stay 0.0 when the dialog has no arguments, since init only
     * sets them inside its arguments check.
     */
    var x = 0.0
    var y = 0.0


    override fun onCreate(savedInstanceState: Bundle?) {
        // The dialog style is set before super.onCreate; the two flags change the hosting
        // activity's window, not the dialog's.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
        val window = requireActivity().window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBranchInfoBinding.inflate(inflater, container, false)
        binding?.toolbar?.changeToolbarFont()
        setOnClickListeners()
        init()
        return binding?.root
    }

    fun init() {
        if (arguments != null) {

            // A missing key returns null, which passes the != "" check and sets the text to null;
            // only transport also excludes null, so its view keeps whatever text it had.
            if (arguments?.getString("name") != "") {
                binding?.state?.text = arguments?.getString("name")
                binding?.toolbar?.title = arguments?.getString("name")
            }

            if (arguments?.getString("phone") != "") {
                binding?.phone?.text = arguments?.getString("phone")
            }

            if (arguments?.getString("mode") != "") {

                binding?.modeWork?.text = arguments?.getString("mode")
            }

            if (arguments?.getString("workdays") != "") {

                binding?.workDays?.text = arguments?.getString("workdays")
            }

            if (arguments?.getString("address") != "") {
                binding?.address?.text = arguments?.getString("address")
            }

            if (arguments?.getString("transport") != "" && arguments?.getString("transport") != null) {
                binding?.security?.text = arguments?.getString("transport")
            }

            // Fall back to default coordinates when none are given
            x = if (arguments?.getString("x") != null && arguments?.getString("x") != "") {
                arguments?.getString("x")!!.toDouble()
            } else {
                41.311081
            }
            y = if (arguments?.getString("y") != null && arguments?.getString("y") != "") {
                arguments?.getString("y")!!.toDouble()
            } else {
                69.240562
            }
        }

        // Set whether or not arguments exist, so the toolbar's navigation icon always closes the
        // dialog.
        binding?.toolbar?.setNavigationOnClickListener { dialog?.dismiss() }
    }

    fun setOnClickListeners() {

        binding?.bestRoute?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // With currentLatLng at (1.5, 2.5) and x=3.0, y=4.0 the query is
        // saddr=1.5,2.5&daddr=3.0,4.0; without a location it is just daddr=3.0,4.0.
        if (v?.id == R.id.best_route) {
            // The start point, when known, is the location held in BranchesFragment.currentLatLng,
            // and the destination is x,y.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "http://maps.google.com/maps?" + (BranchesFragment.currentLatLng?.let { "saddr=" + it.latitude.toString() + "," + it.longitude.toString() + "&" } ?: "") + "daddr=" + (x.toString() + "," + y.toString())
                    )
                )
            );
        }
    }

    companion object {
        val TAG = "FULLSCREEN"
    }
}
