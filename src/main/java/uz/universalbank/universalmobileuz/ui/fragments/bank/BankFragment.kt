/*
 * Shows the main banking menu and sends each card's click to a screen. On view creation it
 * inflates the layout, calls HomeActivity.setPinShowing(true), applies a bold asset font to the
 * toolbar title and passes the toolbar to HomeActivity.initToggle. One onClick maps view ids to
 * navigation destinations. Conversion shows a toast instead when the shared view model's visaCards
 * list is loaded but empty. QR payment needs the camera permission: if it is missing, camera and
 * storage permissions are requested and the scanner opens from onRequestPermissionsResult. The
 * money-transfers card opens an external web page.
 */
package uz.universalbank.universalmobileuz.ui.fragments.bank

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.databinding.FragmentBankNewBinding
import uz.universalbank.universalmobileuz.ui.activities.HomeActivity
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewRegular
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.showBottomNav

class BankFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentBankNewBinding
    /**
     * This HomeVM is scoped to the activity, so visaCards holds whatever another screen loaded
     * into it; this fragment only reads it.
     */
    private val vmCards: HomeVM by sharedViewModel()
    /**
     * This is the request code. It is passed to requestPermissions and matched in
     * onRequestPermissionsResult, and both read this one field, so the two stay in step.
     */
    private var PERMISSIONS = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBankNewBinding.inflate(inflater, container, false)
        HomeActivity.setPinShowing(true)
        // The font is loaded from the app's assets on each view creation; Typeface.createFromAsset
        // throws if the file is not found.
        binding.toolbar.findViewById<TextViewRegular>(R.id.app_name).setTypeface(
            Typeface.createFromAsset(
                App.context.assets,
                "fonts/google_bold_2.ttf"
            )
        )
        hideSoftKeyboard()
        (activity as HomeActivity).initToggle(binding.toolbar)
        setOnClickListeners()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This shows the bottom navigation again after screens such as SuccessFragment hide it in
        // their own onStart.
        this.showBottomNav()
    }

    private fun setOnClickListeners() {
        binding.cardTransfer.setOnClickListener(this)
        binding.cardMonitoring.setOnClickListener(this)
        binding.cardConverion.setOnClickListener(this)
        binding.cardLoans.setOnClickListener(this)
        binding.cardDeposit.setOnClickListener(this)
        binding.cardTemplate.setOnClickListener(this)
        binding.cardQrPayment.setOnClickListener(this)
        binding.moneyTransfers.setOnClickListener(this)
        binding.connectSms.setOnClickListener(this)
        binding.savedChecks.setOnClickListener(this)
        binding.paymentHistory.setOnClickListener(this)
        binding.toBankAccount.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        when (v?.id) {
            R.id.card_monitoring -> {
                gotoWithTransition(R.id.monitoringFragment2)
            }
            R.id.card_transfer -> {
                gotoWithTransition(R.id.transferFragment)
            }
            R.id.card_converion -> {
                // The toast appears only when the list is non-null and empty. A null list, meaning
                // it has not been loaded yet, still navigates, and so does a list with one or more
                // cards.
                if (vmCards.visaCards.value != null && vmCards.visaCards.value!!.isEmpty())
                    Toast.makeText(
                        context,
                        getString(R.string.no_currency_card2),
                        Toast.LENGTH_SHORT
                    ).show()
                else
                    gotoWithTransition(R.id.conversionFragment)
            }
            R.id.card_qr_payment -> {
                // When the camera permission is missing, nothing opens here; navigation waits for
                // the result callback after the system dialog.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    checkAndRequestPermissions()
                } else
                    goto_(R.id.qrCodeScannerFragment)
            }
            R.id.card_loans -> {
                gotoWithTransition(R.id.loanFragment)
            }
            R.id.card_deposit -> {
                gotoWithTransition(R.id.depositsFragment)
            }
            R.id.card_template -> {
                gotoWithTransition(R.id.templatesFragment)
            }
            R.id.money_transfers -> {
                // ACTION_VIEW hands the URI to whichever app handles https links; startActivity
                // throws ActivityNotFoundException if no app can handle it.
                val webIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://transfers.bank.example/")
                )
                startActivity(webIntent)
            }
            R.id.connect_sms -> {
                gotoWithTransition(R.id.connectSMSInfoFragment)
            }
            R.id.saved_checks -> {
                gotoWithTransition(R.id.checksFragment)
            }
            R.id.payment_history -> {
                gotoWithTransition(R.id.paymentHistoriesFragment)
            }
            R.id.to_bank_account -> {
                gotoWithTransition(R.id.transferBankAccountFragment)
            }
        }
    }

    /**
     * The list contains only the permissions not yet granted. For example, if camera is granted
     * but both storage permissions are not, two are requested. If all three are granted, no dialog
     * appears and the method returns true. It returns false whenever a request was sent.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )
        val readPermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writePermission = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded: ArrayList<String> = ArrayList()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (readPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            // The Fragment version of requestPermissions delivers the answer to this fragment's
            // onRequestPermissionsResult, not only to the activity.
            requestPermissions(
                listPermissionsNeeded.toTypedArray(),
                PERMISSIONS
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        when (requestCode) {
            PERMISSIONS -> {
                // After the dialog, the scanner opens when the camera permission is granted; the
                // storage permissions are not required to open it.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) goto_(R.id.qrCodeScannerFragment)
            }
        }
    }
}
