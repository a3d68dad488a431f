/*
 * Shows the details of one card-monitoring transaction in a bottom sheet, filled from the
 * fragment's string arguments, and lets the user fetch a fiscal check or save a cheque. Two
 * presenters share the BaseManager taken from Koin. Both are attached in onCreateView and detached
 * in onDestroyView. Their replies come back through responseMessage, where the field number, set
 * by the last button pressed, decides how a SUB_PROTOCOL reply is read. A fiscal check reply with
 * result "0" opens its QR code URL in a full-screen view once the URL passes validation, and
 * failures show their message in a CheckdialogUrl dialog.
 */
package uz.universalbank.universalmobileuz.ui.fragments.card_monitoring

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.URLUtil
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.MalformedURLException
import java.net.URL
import org.koin.android.ext.android.getKoin
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.FiscalCheck
import uz.universalbank.universalmobileuz.base.models.payment.Check
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.DialogMonitoringInfoBinding
import uz.universalbank.universalmobileuz.ui.adapters.AdapterPaymentHistoryChecks
import uz.universalbank.universalmobileuz.ui.dialogs.CheckdialogUrl
import uz.universalbank.universalmobileuz.ui.fragments.base.MvpView
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.control.MonitoringPresenter
import uz.universalbank.universalmobileuz.ui.fragments.saved_check.ChecksMvpView
import uz.universalbank.universalmobileuz.ui.fragments.saved_check.ChecksPresenter
import uz.universalbank.universalmobileuz.utils.extensions.getCurrentDateNumber

class MonitoringInfoFragment : BottomSheetDialogFragment(), ChecksMvpView, MvpView, BaseInterface {

    /**
     * Filled from the JSON in the "check" argument on a check-button click. It stays empty when
     * that argument is missing or parses to null.
     */
    private var checks: List<Check> = ArrayList()
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var presenter: ChecksPresenter<ChecksMvpView>
    private lateinit var monitoringPresenter: MonitoringPresenter<MvpView>
    lateinit var adapterPaymentHistoryChecks: AdapterPaymentHistoryChecks
    private lateinit var binding: DialogMonitoringInfoBinding
    /**
     * Resolved lazily, so Koin is first asked for the manager when initMvp builds the presenters.
     */
    private val manager by lazy { getKoin().get<BaseManager>() }
    private var dialogcheck: CheckdialogUrl? = null

    //   0 nothing, 1 save chek, 2 watch and view saved check
    private var number = 0
    /**
     * The dialog window gets a transparent background and no title before the view is returned.
     * The presenters are attached here, so their callbacks can reach this fragment from the start.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DialogMonitoringInfoBinding.inflate(inflater, container, false)
        if (dialog != null && dialog!!.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        initMvp()
        init()
        return binding.root
    }

    /**
     * Each presenter gets this fragment both as its view and as its BaseInterface. Because of
     * this, responseMessage and errorMessage below receive the results of both presenters.
     */
    private fun initMvp() {
        presenter = ChecksPresenter(manager)
        monitoringPresenter = MonitoringPresenter(manager)
        monitoringPresenter.onAttach(this)
        monitoringPresenter.setBaseInterface(this)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    /**
     * Fills the layout only for the types "payment_histories", "out" and "in". Any other type, or
     * no arguments at all, leaves the layout as inflated. Each field is written only when its
     * argument is not the empty string. A missing key gives null, which does not equal "", so the
     * fields read with !! need their keys to be present.
     */
    fun init() {

        if (arguments != null) {
            when (arguments?.getString("type")) {

                "payment_histories" -> {
                    if (arguments?.getString("name") != "") {
                        binding.name.text = (arguments?.getString("name"))
                    }
                    if (arguments?.getString("transaction_id") != "") {
                        binding.transactionId.text = (arguments?.getString("transaction_id"))
                    }
                    if (arguments?.getString("card_number") != "") {
                        binding.cardNumber.text = (arguments?.getString("card_number")!!)
                    }

                    if (arguments?.getString("amount") != "") {
                        // The raw amount goes through App.formatMoney, and then a space and the
                        // currency string are appended.
                        binding.amount.text = (App.formatMoney(arguments?.getString("amount")!!) + " " +
                                getString(R.string.currency_sum))
                    }
                    if (arguments?.getString("date") != "") {
                        // Joins the two arguments as "date | time". The time value is not checked,
                        // so a missing time shows as "null".
                        binding.date.text = (arguments?.getString("date") + " | " + arguments?.getString("time"))
                    }
                    // This kind of entry has no terminal or location data, so those labels are
                    // hidden.
                    binding.terminalText.visibility = View.GONE
                    binding.locationText.visibility = View.GONE

                }

                "out", "in" -> {
                    binding.apply {
                        amountLayout.visibility = View.VISIBLE
                        cardNumberLayout.visibility = View.VISIBLE
                    }
                    if (arguments?.getString("name") != "") {
                        binding.name.text = (arguments?.getString("name"))
                    }
                    if (arguments?.getString("transaction_id") != "") {
                        binding.transactionId.text = (arguments?.getString("transaction_id"))
                        // The check button is shown only when a transaction id exists, because its
                        // click sends that id to request the fiscal check.
                        binding.btncheck.visibility = View.VISIBLE
                    } else {
                        binding.btncheck.visibility = View.GONE
                    }

                    if (arguments?.getString("card_number") != "") {
                        binding.cardNumber.text = (arguments?.getString("card_number")!!)
                    }

                    if (arguments?.getString("amount") != "") {
                        binding.amount.text = (App.formatMoney(arguments?.getString("amount")!!) + " " +
                                getString(R.string.currency_sum))
                    }
                    if (arguments?.getString("date") != "") {
                        binding.date.text = (arguments?.getString("date") + " | " + arguments?.getString("time"))
                    }

                    if (arguments?.getString("terminal") != "") {
                        binding.terminal.text = (arguments?.getString("terminal"))
                    }

                    if (arguments?.getString("location") != "") {
                        // The location is trimmed before it is shown.
                        binding.location.text = (arguments?.getString("location")!!.trim())
                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // All of the work happens on a check-button click. The save-cheque listener is only
        // attached inside this click, so saving is possible only after the check has been opened
        // once.
        requireView().findViewById<MaterialButton>(R.id.btncheck).setOnClickListener {

            val map0 = HashMap<String, String>()
            map0["sub_protocol"] = SubProtocol.FISCAL_CHECK.toString()
            map0["transaction_id"] = arguments?.getString("transaction_id")!!
            monitoringPresenter.getFiscalCheck(map0)
            // Marks that the next SUB_PROTOCOL reply should be read as a FiscalCheck in
            // responseMessage.
            number = 2
            arguments?.let {
                binding.content.visibility = View.VISIBLE
                var typeToken = object : TypeToken<List<Check>>() {}.type
                // Gson returns null for null or empty input, so the list is only replaced when the
                // "check" argument holds real JSON. The JSON is parsed twice: once to test the
                // result and once to store it.
                if (Gson().fromJson<List<Check>>(it.getString("check"), typeToken) != null) {
                    checks = Gson().fromJson(it.getString("check"), typeToken)
                }
                // A new layout manager and adapter are created on every click, replacing the
                // previous ones on the RecyclerView.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                adapterPaymentHistoryChecks = AdapterPaymentHistoryChecks(requireContext())
                binding.content.adapter = adapterPaymentHistoryChecks
                binding.content.layoutManager = layoutManager
                adapterPaymentHistoryChecks.submitList(checks)
            }

            // When checks exist, the list takes the place of the amount and card rows. When it is
            // empty, those rows are shown again.
            if (checks.isEmpty()) {
                binding.apply {
                    amountLayout.visibility = View.VISIBLE
                    cardNumberLayout.visibility = View.VISIBLE
                }
            } else {
                binding.apply {
                    amountLayout.visibility = View.GONE
                    cardNumberLayout.visibility = View.GONE
                }
            }

            binding.saveCheck.setOnClickListener {
                val map3 = HashMap<String, String>()
                map3["payment_id"] = requireArguments().getString("transaction_id").toString()
                // The saved name is the transaction name, a slash, and the current date number,
                // for example "Shop / " followed by that number.
                map3["name"] = requireArguments().getString("name") + " / " + getCurrentDateNumber()
                map3["sub_protocol"] = SubProtocol.Save_Cheque.toString()
                presenter.saveCheque(map3)
                // Marks that the next SUB_PROTOCOL reply is a save result, so success is reported
                // with a toast.
                number = 1

            }
        }
    }

    /**
     * Does nothing when the URL fails isValidUrl. Otherwise it shows the web view dialog under
     * TAG.
     */
    private fun openChecksVebView(url: String) {
        if (isValidUrl(url)) {
            openChecksVebView = OpenChecksVebView(url)
            val transaction = requireFragmentManager().beginTransaction()
            openChecksVebView.show(transaction, TAG)
        }
    }

    companion object {
        /**
         * Tag for the full-screen check dialog shown in openChecksVebView.
         */
        const val TAG = "FULLSCREEN"
    }

    private lateinit var openChecksVebView: OpenChecksVebView

    /**
     * The URL constructor throws MalformedURLException for an unknown or missing protocol, and
     * that path returns false. A URL that parses must also be accepted by both URLUtil.isValidUrl
     * and Patterns.WEB_URL.
     */
    private fun isValidUrl(urlString: String): Boolean {
        return try {
            URL(urlString)
            // check with URLUtil
            URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
        } catch (malformedURLException: MalformedURLException) {
            false
        }
    }

    /**
     *    presenters preparing data
     */

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // The default BaseInterface handling runs first. After that, only SUB_PROTOCOL replies are
        // acted on here.
        super<BaseInterface>.responseMessage(pipeLineResponse)
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.SUB_PROTOCOL -> {
                if (number == 2) {
                    // The result is cast safely, so a reply that is not a FiscalCheck, or a result
                    // other than "0", opens nothing.
                    val check = pipeLineResponse.result as? FiscalCheck
                    if (check != null && check.result == "0") {
                        openChecksVebView(check.fiscal_qr_code_url)
                    }
                }
                // With 1 the result code is compared with "0". Any other value ends silently here;
                // errors take the errorMessage path instead.
                if (number == 1) {
                    if (pipeLineResponse.resultCode == "0") {
                        Toast.makeText(
                            requireContext(), getString(R.string.successfully_saved), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Every error creates and shows a new CheckdialogUrl. Because the message goes through
     * toString, a null message is displayed as "null".
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        dialogcheck = CheckdialogUrl(pipeLineResponse.message.toString())
        dialogcheck?.show(childFragmentManager, CheckdialogUrl.TAG)
    }

    /**
     * Detaching both presenters after the view is destroyed keeps late replies from reaching a
     * view that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        monitoringPresenter.onDetach()
        presenter.onDetach()
    }

}
