/*
 * Shows a web page for a deposit or credit product and then lets the user continue to the matching
 * creation screen. onCreateView reads `type` from the arguments and parses either `extra_deposit`
 * or `extra_credit` from JSON. onViewCreated then loads a page chosen from that data. The Continue
 * button passes the same object on, serialized again, to the create screen. `type` must be set
 * before the page loads or a click happens, because both branch on it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.list

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.google.gson.Gson
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.models.Deposit
import uz.universalbank.universalmobileuz.databinding.PolicyWebViewBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditGroupTypes
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.extensions.pop

class PrivacyWebView : BaseFragment(), View.OnClickListener {

    /* ------------------------------------------Global variables------------------------------------------------------ */

    // global properties
    private lateinit var binding: PolicyWebViewBinding

    /**
     * Only one of `deposit` or `credit` is filled, depending on `type`; the other stays null.
     */
    private var deposit: Deposit? = null
    private var credit: CreditGroupTypes? = null

    /**
     * The empty default, and any value other than "deposit", sends every branch in this class down
     * the credit path, including when there are no arguments.
     */
    private var type: String = ""

    /* ----------------------------------------fragment Create (CallBack Methods)---------------------------------------------- */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layout inflater
        binding = PolicyWebViewBinding.inflate(inflater, container, false)

        // deposit type
        getDepositType()

        // click events
        setOnClickListeners()

        // has menu
        setHasOptionsMenu(true)

        return binding.root
    }

    private fun getDepositType() {
        if (arguments != null) {
            // The "" fallback covers a bundle that has no "type" key, which also leads to the
            // credit path.
            type = requireArguments().getString("type", "")
            if (type == "deposit"){
                // Gson parses the caller's JSON string into a Deposit; the key must match the one
                // the sender used.
                deposit = Gson().fromJson(arguments?.getString("extra_deposit"), Deposit::class.java)
            }else{
                credit = Gson().fromJson(arguments?.getString("extra_credit"), CreditGroupTypes::class.java)
            }
        }
    }

    /**
     * Settings are applied in order, so `defaultFontSize` ends at 16 and the dimension-based value
     * assigned first does not remain.
     */
    private fun zoomVebView() {
        binding.webview.settings.setBuiltInZoomControls(true)
        binding.webview.settings.setSupportZoom(true)
        binding.webview.settings.defaultFontSize = resources.getDimension(R.dimen._12sp).toInt()
        binding.webview.settings.setNeedInitialFocus(true)
        binding.webview.settings.defaultTextEncodingName = "utf-8"
        binding.webview.settings.defaultFontSize = 16
        binding.webview.settings.minimumFontSize = 12
        binding.webview.settings.setGeolocationEnabled(true)
    }

    /* ----------------------------------------Main(CallBack Methods)---------------------------------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // webView
        depositVewbView()

    }

    // webView
    private fun depositVewbView() {

        // The WebViewClient is installed only on the deposit path, so the progress bar and
        // Continue button visibility change only for deposits.
        if (type=="deposit"){
            binding.webview.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view2: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view2, url, favicon)
                    // Shows the spinner as soon as loading begins.
                    binding.progressbar.visibility = View.VISIBLE
                }

                override fun onPageFinished(view2: WebView?, url: String?) {
                    super.onPageFinished(view2, url)
                    binding.progressbar.visibility = View.GONE
                    // Continue appears only after the page has finished loading, so the user
                    // cannot move on before the content is shown.
                    binding.btnContinue.visibility = View.VISIBLE
                }

            }

            // The match is an exact string comparison on the deposit name, spaces and parentheses
            // included; any other name falls through to the default page.
            when (deposit!!.name) {
                "Zo'r imkoniyat-24(onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/24.html")

                "Yubiley (onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/yubiley.html")

                "Qulay daromad (onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/qulay_daromad.html")

                "Yuksalish (onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/yuksalish.html")

                "Zo'r imkoniyat-3(onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/3.html")

                "Daromadli (onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/daromadli.html")

                "Daromadli kun (onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/main.htm")

                "Daromadli oy (onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/main2.htm")

                "Zo'r imkoniyat-12(onlayn)" -> binding.webview.loadUrl("https://offers.example/cib/12.html")

                // default
                else -> binding.webview.loadUrl("https://offers.example/cib/default.htm")
            }
        }else{
            // Every credit product loads this one fixed page, whatever `credit` contains.
            binding.webview.loadUrl("https://offers.example/cib/kredit.html")
        }
    }

    /* ----------------------------------------OnClick(Triggers)---------------------------------------------- */

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {
                if (type == "deposit"){
                    // The deposit is serialized again under the same `extra_deposit` key that
                    // getDepositType reads, so the create screen gets the same payload format.
                    val bundle = bundleOf("extra_deposit" to Gson().toJson(deposit))
                    pop()
                    goto(R.id.createDepositFragment, bundle)
                }else{
                    // Credit data goes under "data" with "type" set to "create", a different key
                    // scheme from the deposit branch.
                    val bundle = bundleOf("data" to Gson().toJson(credit), "type" to "create")
                    pop()
                    goto(R.id.createCreditFragment, bundle)
                }
            }
        }
    }

    // set click listener
    private fun setOnClickListeners() {
        binding.btnContinue.setOnClickListener(this)
    }

    // set toolbar
    override fun onStart() {
        // The toolbar is set up in onStart, so it is applied again each time the fragment becomes
        // visible.
        super.onStart()

        // toolbar
        initToolbarWithArrow(binding.toolbar)
    }

}
