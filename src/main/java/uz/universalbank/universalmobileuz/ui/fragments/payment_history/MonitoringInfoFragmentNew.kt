/*
 * Shows one card operation or payment in a full-screen dialog, with every value read from the
 * fragment's argument bundle. onCreateView runs init to fill the text fields and keep iconName,
 * then gets the caching proxy. onViewCreated then calls downloadImgUrl, which needs both iconName
 * and the proxy, so that order must hold. initAdapter runs last and parses the "check" JSON into
 * the receipt list. Because it runs after init, its choice to show or hide the amount and
 * card-number rows replaces the one init made.
 */
package uz.universalbank.universalmobileuz.ui.fragments.payment_history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.URLUtil
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.URL
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.payment.Check
import uz.universalbank.universalmobileuz.databinding.FragmentMonitroingInfoBinding
import uz.universalbank.universalmobileuz.ui.adapters.AdapterPaymentHistoryChecks
import uz.universalbank.universalmobileuz.ui.dialogs.CheckdialogUrl
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.OpenChecksVebView
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont

class MonitoringInfoFragmentNew : DialogFragment() {
    private val manager: BaseManager by inject()
    private lateinit var binding: FragmentMonitroingInfoBinding
    lateinit var adapterPaymentHistoryChecks: AdapterPaymentHistoryChecks
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Starts empty and is replaced only when the "check" argument parses to a non-null list, so a
     * missing or null argument leaves an empty list.
     */
    private var checks: List<Check> = mutableListOf()

    private var dialogcheck: CheckdialogUrl? = null
    /**
     * Set only by init, and only for the "payment_histories" type with a non-empty icon_name.
     * Otherwise it stays "", and downloadImgUrl then falls back to a bundled icon unless the name
     * matches a listed provider.
     */
    private var iconName = ""
    private lateinit var openChecksVebView: OpenChecksVebView

    companion object {
        const val TAG = "FULLSCREEN"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so its animation and theme
        // apply to the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogAnimationForMonitoringInfo)
    }

    private var proxy: HttpProxyCacheServer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMonitroingInfoBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()

        // The window feature request has to come before the dialog's content view is set, and
        // onCreateView runs before that happens.
        if (dialog != null && dialog!!.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // init runs here, ahead of onViewCreated, so iconName is already filled when
        // downloadImgUrl reads it.
        init()

        val app = App()
        // getProxyUrl later rewrites the remote icon URL into an address served by this caching
        // proxy.
        proxy = app.getProxy(requireContext())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        downloadImgUrl()
        initAdapter()
    }



    /**
     * Fills the text fields from the bundle. The "in" and "out" types show the amount and card
     * rows and also set the terminal and location. "payment_histories" keeps icon_name and hides
     * the terminal and location labels. Any other type, or a null bundle, leaves the layout as
     * inflated. A missing key reads as null, which passes the != "" test.
     */
    fun init() {
        val arguments = arguments

        if (arguments != null) {
            when (arguments.getString("type")) {
                "in", "out" -> {
                    binding.amountLayout.visibility = View.VISIBLE
                    binding.cardNumberLayout.visibility = View.VISIBLE
                    if (arguments.getString("name") != "") {
                        binding.name.text = arguments.getString("name")
                    }
                    if (arguments.getString("transaction_id") != "") {
                        binding.transactionId.text = arguments.getString("transaction_id")
                    }
                    if (arguments.getString("card_number") != "") {
                        binding.cardNumber.text = arguments.getString("card_number")!!
                    }
                    if (arguments.getString("amount") != "") {
                        // The formatted amount is followed by a space and the currency label.
                        binding.amount.text = App.formatMoney(
                            (arguments.getString("amount")!!)
                        ) + " " + getString(R.string.currency_sum)
                    }
                    if (arguments.getString("date") != "") {
                        // Date and time are joined with " | ", and only the date is tested for
                        // emptiness.
                        binding.date.text =
                            arguments.getString("date") + " | " + arguments.getString("time")
                    }

                    if (arguments.getString("terminal") != "") {
                        binding.terminal.text = arguments.getString("terminal")
                    }
                    if (arguments.getString("location") != "") {
                        binding.location.text = arguments.getString("location")
                    }
                }
                "payment_histories" -> {
                    if (arguments.getString("name") != "") {
                        binding.name.text = arguments.getString("name")
                    }
                    if (arguments.getString("transaction_id") != "") {
                        binding.transactionId.text = arguments.getString("transaction_id")
                    }
                    if (arguments.getString("card_number") != "") {
                        binding.cardNumber.text = arguments.getString("card_number")!!
                    }
                    if (arguments.getString("amount") != "") {
                        binding.amount.text = App.formatMoney(
                            (arguments.getString("amount")!!)
                        ) + " " + getString(R.string.currency_sum)
                    }
                    if (arguments.getString("date") != "") {
                        binding.date.text =
                            arguments.getString("date") + " | " + arguments.getString("time")
                    }
                    if (arguments.getString("icon_name") != "") {
                        iconName = arguments.getString("icon_name")!!
                    }

                    // Only the labels are hidden. The terminal and location values are not set for
                    // this type.
                    binding.terminalText.visibility = View.GONE
                    binding.locationText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Gson returns null for a null JSON string, so the null check keeps checks as its empty
     * default when no "check" argument was passed.
     */
    private fun initAdapter() {
        val arguments = arguments
        binding.content.visibility = View.VISIBLE
        val listCountriesType: Type = object : TypeToken<List<Check>>() {}.type
        if (Gson().fromJson<List<Check>>(arguments?.getString("check"), listCountriesType) != null) {
            checks = Gson().fromJson<List<Check>>(arguments?.getString("check"), listCountriesType)
        }

        // The receipt button is shown for the first fiscal QR check with a value, hidden otherwise
        for (check in checks) {
            // Both name and code must match. For example, with checks [fiscal with an empty value,
            // fiscal with a value], the first hides the button and the loop goes on, while the
            // second shows it and stops. An empty list skips the loop, so the button keeps its
            // inflated visibility.
            if (check.name == "QR_code" && check.code == "QR_CODE_FISCAL") {
                if (check.name.isNotEmpty() && check.code.isNotEmpty() && check.value.isNotEmpty()) {
                    binding.btncheck.visibility = View.VISIBLE
                    // The loop stops here, so the button opens the value of this fiscal QR
                    // check.
                    openChecksVebView(check.value)
                    break
                } else {
                    binding.btncheck.visibility = View.GONE
                }
            } else {
                binding.btncheck.visibility = View.GONE
            }
        }

        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapterPaymentHistoryChecks = AdapterPaymentHistoryChecks(requireContext())
        binding.content.adapter = adapterPaymentHistoryChecks
        binding.content.layoutManager = layoutManager
        adapterPaymentHistoryChecks.submitList(checks)
        // With no receipt rows, the amount and card rows are shown. Otherwise the list replaces
        // them and they are hidden, whatever init set for the "in" and "out" types.
        if (checks.isEmpty()) {
            binding.amountLayout.visibility = View.VISIBLE
            binding.cardNumberLayout.visibility = View.VISIBLE
        } else {
            binding.amountLayout.visibility = View.GONE
            binding.cardNumberLayout.visibility = View.GONE
        }
    }

    /**
     * This only installs the click listener. The URL is checked on each tap, and an invalid URL
     * makes the tap do nothing.
     */
    private fun openChecksVebView(url: String){
        binding.btncheck.setOnClickListener{
            if (isValidUrl(url)){
                openChecksVebView = OpenChecksVebView(url)
                openChecksVebView.show(requireFragmentManager().beginTransaction(), "FULLSCREEN")
            }
        }
    }

    /**
     * All three tests must pass. For example, "example.com" has no scheme, so the URL constructor
     * throws MalformedURLException and the result is false.
     */
    private fun isValidUrl(urlString: String): Boolean {
        return try {
            URL(urlString)
            URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
        } catch (e: MalformedURLException) {
            false
        }
    }

    private fun setGlideRes(
        res: Int,
        icService: AppCompatImageView,
    ) {
        // Loads a bundled drawable into the given view, with Glide tied to this fragment's
        // lifecycle.
        Glide.with(this).load(res).into(icService)
    }

    private fun downloadImgUrl() {
        // The icon file name is placed into the storage path of the image URL.
        val imgUrl =
            "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/${iconName}?alt=media&token=YOUR_DOWNLOAD_TOKEN"
        // The proxied URL is built before the provider check, even when a bundled drawable ends up
        // being used.
        val url = proxy!!.getProxyUrl(imgUrl)

        // Some providers use bundled icons instead of the remote image
        when(arguments?.getString("name")){
            "Spectr-IT \u0418\u043d\u0442\u0435\u0440\u043d\u0435\u0442" -> setGlideRes(R.drawable.ic_spectrit,binding.icService)
            "DGT" -> setGlideRes(R.drawable.dgt,binding.icService)
            "TNET" -> setGlideRes(R.drawable.t_net,binding.icService)
            "SmartComTV" -> setGlideRes(R.drawable.smartcom,binding.icService)
            else -> {
                // An empty iconName, or one of the listed names, gets the bundled transfer icon.
                // Any other name is fetched through the proxy URL.
                if (iconName != "" && iconName != "beeline.png" && iconName != "ic_npb.png" && iconName != "ic_dono.png" && iconName != "ic_conversion") {
                    Glide.with(requireContext()).load(url)
                        .into(binding.icService)
                } else {
                    setGlideRes(R.drawable.ic_transfer_from, binding.icService)
                }
            }
        }

        // Only "ic_conversion" gives the transfer badge. Every other value, including an empty
        // one, gets the payment badge text, background and color.
        if (iconName == "ic_conversion") {
            binding.type.text = requireContext().getString(R.string.transfer)
            binding.type.background =
                (requireContext().getDrawable(R.drawable.item_type_transfer))
            binding.type.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.type_transfer_text
                )
            )
        } else {
            binding.type.text = requireContext().getString(R.string.payment)
            binding.type.background =
                (requireContext().getDrawable(R.drawable.item_type_payment))
            binding.type.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.type_payment_text
                )
            )
        }
    }
}
