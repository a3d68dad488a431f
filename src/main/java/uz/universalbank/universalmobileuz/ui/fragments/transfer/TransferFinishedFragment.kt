/*
 * Shows the result screen after a transfer, conversion or payment, fills it from the fragment
 * arguments, and lets the user go home, save a PDF receipt or open a fiscal check. onCreate parses
 * the payment service and the check lines from JSON arguments. onCreateView fills the labels by
 * the "type" argument, attaches the presenter and wires the clicks, and onViewCreated hands the
 * check lines to the list. The save and fiscal buttons send a request through the presenter and
 * set `number`, which responseMessage reads to decide how to treat the answer. The two PDF
 * builders write a receipt with iText, but only once the storage write permission is granted.
 */
package uz.universalbank.universalmobileuz.ui.fragments.transfer

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.danikula.videocache.HttpProxyCacheServer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.Phrase
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.itextpdf.text.pdf.draw.LineSeparator

import io.paperdb.Paper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.FiscalCheck
import uz.universalbank.universalmobileuz.base.models.payment.Check
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentTransferSuccessBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.AdapterPaymentChecks
import uz.universalbank.universalmobileuz.ui.dialogs.CheckdialogUrl
import uz.universalbank.universalmobileuz.ui.dialogs.DialogFileSaved
import uz.universalbank.universalmobileuz.ui.dialogs.DialogSuccessPayment
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.card_monitoring.OpenChecksVebView
import uz.universalbank.universalmobileuz.ui.fragments.saved_check.ChecksMvpView
import uz.universalbank.universalmobileuz.ui.fragments.saved_check.ChecksPresenter
import uz.universalbank.universalmobileuz.utils.extensions.FileUtils
import uz.universalbank.universalmobileuz.utils.extensions.getCurrentDateNumber
import uz.universalbank.universalmobileuz.utils.extensions.getCurrentTime
import uz.universalbank.universalmobileuz.utils.extensions.getCurrentTime2
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter

/**
 * Acts as its own click listener and as the presenter's view, so presenter answers come back to
 * responseMessage and errorMessage here.
 */
class TransferFinishedFragment : BaseFragment(), View.OnClickListener,
    BaseInterface, ChecksMvpView {
    companion object {
        /**
         * Request code sent with the storage permission request by both PDF builders.
         */
        const val WRITE_EXTERNAL_STORAGE = 11
    }

    /**
     * Created in initMvp during onCreateView, so it exists before any button can be tapped.
     */
    private lateinit var presenter: ChecksPresenter<ChecksMvpView>
    private val manager: BaseManager by inject()
    private lateinit var binding: FragmentTransferSuccessBinding
    private val vm: HomeVM by sharedViewModel()
    private lateinit var baseFont: BaseFont
    private lateinit var baseFont2: BaseFont
    private lateinit var font16: Font
    private lateinit var font18: Font
    private lateinit var font20: Font
    private lateinit var font24: Font
    /**
     * Kept so the error dialog stays reachable after it is shown.
     */
    private var dialogcheck: CheckdialogUrl? = null
    /**
     * Starts empty and is replaced only when the "check" argument parses to a non-null list, so
     * the adapter and the payment PDF table always get a list.
     */
    private var checks: List<Check> = ArrayList()
    /**
     * Records which request was sent last: 1 for save, 2 for fiscal check, 0 before any tap. A
     * later tap overwrites it, so only the latest request's answer is acted on.
     */
    private var number = 0
    /**
     * Filled in initDetails through a string template, so a missing argument becomes the text
     * "null" rather than a null value.
     */
    private var transactionID = ""
    private lateinit var openChecksVebView: OpenChecksVebView
    private lateinit var paymentService: PaymentService
    lateinit var adapterPaymentChecks: AdapterPaymentChecks
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Must be set before initDetails runs, because the payment branch builds the icon URL through
     * it.
     */
    private lateinit var proxy: HttpProxyCacheServer

    /**
     * Parses arguments here, before the view exists, so initDetails and the click handlers can
     * rely on paymentService and checks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Gson returns null for a null JSON string, so a missing "payment_service" argument
            // falls back to a service with empty fields instead of failing.
            paymentService = Gson().fromJson(
                it.getString("payment_service"),
                PaymentService::class.java
            ) ?: PaymentService("", 0, "", "", "", "", "", "")
            // A TypeToken keeps the generic List<Check> type, which is erased at runtime and would
            // otherwise not reach Gson.
            val listType = object : TypeToken<List<Check?>>() {}.type
            // The JSON is parsed once to test for null and again to assign. If it is null, checks
            // keeps its empty default.
            if (Gson().fromJson<List<Check>>(it.getString("check"), listType) != null) {
                checks = Gson().fromJson<List<Check>>(it.getString("check"), listType)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated first because initDetails, initMvp and setOnClickListeners all
        // write to its views.
        binding = FragmentTransferSuccessBinding.inflate(inflater, container, false)
        proxy = App().getProxy(requireContext())
        initDetails()
        initMvp()
        setOnClickListeners()
        // Set on the ViewModel shared with the host activity, so that side sees the flag once this
        // screen has opened.
        vm.shouldUpdate = true
        return binding.root
    }

    /**
     * Fills the labels for one of three types: "transfer", "conversion" or "payment". Any other
     * type leaves the layout as inflated, apart from the header, transaction number and dates set
     * above.
     */
    private fun initDetails() {
        arguments?.let {
            binding.state.text = it.getString("success_header")
            binding.tvTransactionNum.text = it.getString("success_transact_id")
            transactionID = "${it.getString("success_transact_id")}"
            // Both dates show the device clock at the moment the screen is built, not a time from
            // the server.
            binding.tvDateCreated.text = "${getCurrentDateNumber()} / ${getCurrentTime()}"
            binding.tvDatePayment.text = "${getCurrentDateNumber()} / ${getCurrentTime()}"
            when (it.getString("type")) {
                "transfer" -> {
                    val dialog = DialogSuccessPayment(getString(R.string.transfer_successfully))
                    dialog.show(childFragmentManager, "")

                    // The `!!` throws if the transfer arguments lack a sender card. The receiver
                    // number has its spaces removed before formatting.
                    binding.tvCard.text = formatCardHideCenter(it.getString("sender_card_number")!!)
                    binding.tvCardReceiver.text =
                        formatCardHideCenter(it.getString("receiver_card_number")!!.replace(" ", ""))
                    // amount including the stored commission percentage
                    binding.tvSum.text =
                        App.formatMoney((it.getString("success_amount")!!.toDouble() * (1 + (Paper.book()
                            .read("PERCENTAGE", "").toDouble() / 100))).toString())
                    binding.tvInterest.visibility = View.VISIBLE
                    binding.interest.visibility = View.VISIBLE
                    // The commission label shows the "PERCENTAGE" argument, while the sum above
                    // uses the value stored in Paper.
                    binding.tvInterest.text = it.getString("PERCENTAGE")!!
                }
                "conversion" -> {
                    val dialog = DialogSuccessPayment(getString(R.string.conversion_successfully))
                    dialog.show(childFragmentManager, "")
                    binding.labelTransactionNum.visibility = View.GONE
                    binding.tvTransactionNum.visibility = View.GONE
                    binding.dash.visibility = View.GONE
                    binding.tvInterest.visibility = View.VISIBLE
                    binding.interest.visibility = View.VISIBLE
                    binding.tvSum.text = App.formatMoney("${it.getString("success_amount")}")
                    binding.interest.text = "${getString(R.string.currency)}"
                    // A "000" currency code selects the dollar label; any other code, including a
                    // missing one (the text "null"), selects the sum label.
                    binding.tvInterest.text =
                        if ("${it.getString("success_currency")}" == "000") getString(R.string.currency_dollar) else getString(
                            R.string.currency_sum
                        )
                    binding.tvCard.text = formatCardHideCenter(it.getString("sender_card_number")!!)
                    val receiverCard = it.getString("receiver_card_number")!!
                    // Debug log only; the label below repeats the same formatting.
                    Log.d("===", formatCardHideCenter(receiverCard.replace(" ", "")))
                    binding.tvCardReceiver.text =
                        formatCardHideCenter(it.getString("receiver_card_number")!!.replace(" ", ""))
                    binding.saveAsPdf.visibility = View.GONE
                }
                "payment" -> {
                    val dialog = DialogSuccessPayment(getString(R.string.payment_successfully_text))
                    dialog.show(childFragmentManager, "")
                    binding.tvSum.visibility = View.GONE
                    binding.labelSumma.visibility = View.GONE
                    binding.tvCard.visibility = View.GONE
                    binding.labelCard.visibility = View.GONE
                    binding.labelCardReceiver.visibility = View.GONE
                    binding.tvCardReceiver.visibility = View.GONE
                    binding.payment.visibility = View.VISIBLE
                    binding.paymentName.text = paymentService.nameIndex
                    // The icon address is built around paymentService.icon_name and passed through
                    // the cache proxy, so Glide loads it through the proxy's local URL.
                    val imageUrl =
                        "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID" + ".appspot.com/o/" + paymentService.icon_name + "?alt=media&token=" + "YOUR_STORAGE_TOKEN"
                    val proxyUrl =
                        proxy.getProxyUrl(imageUrl)

                    // Four provider names use icons bundled in the app. All others load the remote
                    // icon unless icon_name is null, empty or one of the listed names, in which
                    // case the icon is hidden.
                    when (paymentService.nameIndex) {
                        "Spectr-IT Интернет" -> {
                            binding.icon.setImageResource(R.drawable.ic_spectrit)
                        }
                        "DGT" -> {
                            binding.icon.setImageResource(R.drawable.dgt)
                        }
                        "TNET" -> {
                            binding.icon.setImageResource(R.drawable.t_net)
                        }
                        "SmartComTV" -> {
                            binding.icon.setImageResource(R.drawable.smartcom)
                        }
                        else -> {
                            if (paymentService.icon_name != null && paymentService.icon_name != "" && paymentService.icon_name != "beeline.png"&&paymentService.icon_name!="ic_npb.png"&&paymentService.icon_name!="ic_dono.png"&&paymentService.icon_name!="ic_conversion") {
                                Glide.with(requireContext()).load(
                                    proxyUrl
                                ).into(
                                    binding.icon
                                )
                            } else binding.icon.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The adapter is made here because the RecyclerView exists only after inflation. It receives
     * the list parsed in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.content.adapter = AdapterPaymentChecks(requireContext()).also {
            adapterPaymentChecks = it
        }
        binding.content.layoutManager = layoutManager
        adapterPaymentChecks.submitList(checks)
    }

    override fun onStart() {
        super.onStart()
        hideBottomNav()
    }

    /**
     * The presenter is attached with this fragment as both its view and its base interface, so
     * hideProgress and the response callbacks go to this screen.
     */
    private fun initMvp() {
        presenter = ChecksPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
    }

    private fun setOnClickListeners() {
        binding.btnGotoMain.setOnClickListener(this)
        binding.saveAsPdf.setOnClickListener(this)
        binding.btnFiscalCheck.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Sets rateApp on the shared ViewModel, then pops back to action_home and keeps that
            // destination on the stack.
            R.id.btn_goto_main -> {
                vm.rateApp = true
                Navigation.findNavController(v).popBackStack(
                    R.id.action_home,
                    false
                )
            }
            // Sends the save request to the server first and marks number as 1, then builds the
            // local PDF. Both happen on the same tap whatever the server answers.
            R.id.save_as_pdf -> {
                val map = hashMapOf<String, String>()
                map["payment_id"] = transactionID
                map["name"] = "${paymentService.nameIndex} / ${getCurrentDateNumber()}"
                map["sub_protocol"] = SubProtocol.Save_Cheque.toString()
                presenter.saveCheque(map)
                number = 1
                // The `!!` throws if the fragment has no arguments. A "conversion" type matches no
                // branch, so nothing is written.
                arguments!!.let {
                    when (it.getString("type")) {
                        "payment" -> {
                            // The file name joins the app path, "Check|", the date and a time
                            // string. A second save whose name is the same replaces the first,
                            // because the builder deletes an existing file.
                            val file = FileUtils.getAppPath(context) + "Check|" + getCurrentDateNumber() + "|" + getCurrentTime2() + ".pdf"
                            // The payment receipt uses the raw amount argument with "UZS"
                            // appended, not the commission-adjusted value shown on screen.
                            createPdfForPayment(
                                getString(R.string.check_for_payment),
                                file,
                                it.getString("success_transact_id")!!,
                                "${getCurrentDateNumber()} / ${getCurrentTime()}",
                                formatCardHideCenter(it.getString("sender_card_number")!!),
                                "${it.getString("success_amount")} UZS",
                                paymentService.nameIndex
                            )
                        }
                        "transfer" -> {
                            val file = FileUtils.getAppPath(context) + "Check|" + getCurrentDateNumber() + "|" + getCurrentTime2() + ".pdf"
                            // The transfer receipt passes the "PERCENTAGE" argument as its
                            // commission and the raw amount with "UZS" appended.
                            createPdfForTransfer(
                                getString(R.string.check_for_transfer),
                                file,
                                "${it.getString("success_transact_id")}",
                                "${it.getString("PERCENTAGE")}",
                                "${getCurrentDateNumber()} / ${getCurrentTime()}",
                                formatCardHideCenter(it.getString("sender_card_number")!!),
                                formatCardHideCenter(
                                    it.getString("receiver_card_number")!!.replace(" ", "")
                                ),
                                "${it.getString("success_amount")} UZS"
                            )
                        }
                    }
                }
            }
            // Requests the fiscal check for the current transaction and marks number as 2, so a
            // SUB_PROTOCOL answer is read as a FiscalCheck.
            R.id.btn_fiscal_check -> {
                val mapFiscalCheck = hashMapOf<String, String>()
                mapFiscalCheck["sub_protocol"] = SubProtocol.FISCAL_CHECK.toString()
                mapFiscalCheck["transaction_id"] = transactionID
                presenter.getFiscalCheck(mapFiscalCheck)
                number = 2
            }
        }
    }

    /**
     * Hides the progress first, so the indicator clears even when the answer is ignored.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.SUB_PROTOCOL -> {
                // The result is read as a FiscalCheck only when the last tap was the fiscal check
                // button and the result is one. A result of "0" opens the viewer, and any other
                // code is ignored.
                if (number == 2) {
                    val checkInfo = pipeLineResponse.result as? FiscalCheck
                    if (checkInfo != null && checkInfo.result == "0") {
                        openChecksVebView(checkInfo.fiscal_qr_code_url)
                    }
                }
                // For the save request the result code, a String, tells it: "0" means saved.
                // Anything else shows nothing.
                if (number == 1) {
                    val successResult = pipeLineResponse.resultCode
                    if (successResult is String) {
                        if (successResult == "0")
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.successfully_saved),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Opens the viewer only for a URL that passes isValidUrl. Otherwise the fiscal check response
     * is dropped without any message.
     */
    private fun openChecksVebView(url: String) {
        if (isValidUrl(url)) {
            openChecksVebView =
                OpenChecksVebView(
                    url
                )
            // The dialog is shown through this fragment's own fragment manager, not
            // childFragmentManager, so it is not a child of this screen.
            val transaction = requireFragmentManager().beginTransaction()
            openChecksVebView.show(transaction, "FULLSCREEN")
        }
    }

    /**
     * Any failed request, save or fiscal, shows the server message in the same dialog.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {

        dialogcheck =
            CheckdialogUrl(pipeLineResponse.message.toString())
        dialogcheck?.show(
            childFragmentManager, CheckdialogUrl.TAG
        )

    }

    /**
     * Accepts a string only if the URL constructor parses it and both URLUtil and the WEB_URL
     * pattern agree. For example, an empty string makes URL throw MalformedURLException, so the
     * result is false.
     */
    private fun isValidUrl(urlString: String): Boolean {
        return try {
            URL(urlString)
            URLUtil.isValidUrl(urlString) && Patterns.WEB_URL.matcher(urlString).matches()
        } catch (e: MalformedURLException) {
            false
        }
    }


    /**
     * Without the storage write permission, this only requests it and returns. Nothing is written,
     * so the user has to tap save again after granting it.
     */
    private fun createPdfForTransfer(
        name: String, dest: String,
        transactionID: String, commission: String,
        time: String, sender_card: String,
        receiver_card: String, amount: String
    ) {


        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_STORAGE
            )
        } else {
            // Removes a file left at the same path so the writer starts a fresh document.
            if (File(dest).exists()) {
                File(dest).delete()
            }
            try {
                val document = Document()
                // The writer must be bound to the document before open(), otherwise the content
                // added later would not reach the file.
                PdfWriter.getInstance(document, FileOutputStream(dest))
                document.open()
                document.setPageSize(PageSize.A4)
                document.addCreationDate()
                document.addAuthor("Example Pay")
                // Set color
                val colorAccent = BaseColor(0, 153, 204, 255)
                // Loads the bold font from the given path and embeds it in the PDF. A failure here
                // throws into the catches below, before anything is added.
                val bfBold = BaseFont.createFont(
                    "res/font/google_bold_2.ttf",
                    "UTF-8",
                    BaseFont.EMBEDDED
                )
                // One separator line, drawn in translucent black, is reused between every section.
                val lineSeparator = LineSeparator()
                lineSeparator.lineColor = BaseColor(0, 0, 0, 68)


                //title
                val fontap = Font(bfBold, 14.0f, Font.NORMAL, BaseColor(222, 171, 82))
                val apchunk =
                    com.itextpdf.text.Chunk("Example Pay", fontap)
                val apparagraph =
                    com.itextpdf.text.Paragraph(apchunk)
                apparagraph.alignment = com.itextpdf.text.Element.ALIGN_RIGHT
                document.add(apparagraph)


                // Empty paragraphs act as vertical spacers around each separator.
                document.add(Paragraph(""))


                ///sum///
                val fontMoneyAmount = Font(bfBold, 24.0f, Font.NORMAL, BaseColor(222, 171, 82))
                val mchunk =
                    com.itextpdf.text.Chunk(amount, fontMoneyAmount)
                val mparagraph =
                    com.itextpdf.text.Paragraph(mchunk)
                mparagraph.alignment = com.itextpdf.text.Element.ALIGN_CENTER
                document.add(mparagraph)

                val fontHeader = Font(bfBold, 24.0f, Font.NORMAL, BaseColor.BLACK)
                val headerChunk =
                    com.itextpdf.text.Chunk("O\'tkazma uchun chek", fontHeader)
                val headerParagraph = Paragraph(headerChunk)
                headerParagraph.alignment = Element.ALIGN_CENTER
                document.add(headerParagraph)
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))


                // Each section is a 16pt accent label, then a 20pt value, then a separator. The
                // sections run: sender card, receiver card, transaction ID, commission, time and
                // amount.
                val fontCardFrom = Font(bfBold, 16.0f, Font.NORMAL, colorAccent)
                val cardFromChunk =
                    com.itextpdf.text.Chunk("Yuboruvchi karta", fontCardFrom)
                document.add(Paragraph(cardFromChunk))

                val fontCard = Font(bfBold, 20.0f, Font.NORMAL, BaseColor.BLACK)
                val cardChunk =
                    com.itextpdf.text.Chunk(sender_card, fontCard)
                document.add(Paragraph(cardChunk))
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))


                val fonttoCard = Font(bfBold, 16.0f, Font.NORMAL, colorAccent)
                val cardTOChunk =
                    com.itextpdf.text.Chunk("Qabul qiluvchi karta", fonttoCard)
                document.add(Paragraph(cardTOChunk))

                val fontCardTo = Font(bfBold, 20.0f, Font.NORMAL, BaseColor.BLACK)
                val cardToChunk =
                    com.itextpdf.text.Chunk(receiver_card, fontCardTo)
                document.add(Paragraph(cardToChunk))
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))



                val fontTID = Font(bfBold, 16.0f, Font.NORMAL, colorAccent)
                val TIDChunk =
                    com.itextpdf.text.Chunk("Transaction ID", fontTID)
                document.add(Paragraph(TIDChunk))

                val fonttID = Font(bfBold, 20.0f, Font.NORMAL, BaseColor(38, 38, 38))
                val tIDChunk =
                    com.itextpdf.text.Chunk(transactionID, fonttID)
                document.add(Paragraph(tIDChunk))
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))



                val fontPrsn = Font(bfBold, 16.0f, Font.NORMAL, colorAccent)
                val prsChunk =
                    com.itextpdf.text.Chunk("Komissiya", fontPrsn)
                document.add(Paragraph(prsChunk))

                val fontPrsnTitle = Font(bfBold, 20.0f, Font.NORMAL, BaseColor.BLACK)
                val prsnTitleChunk =
                    com.itextpdf.text.Chunk(commission, fontPrsnTitle)
                document.add(Paragraph(prsnTitleChunk))
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))



                val fontPrsn1 = Font(bfBold, 16.0f, Font.NORMAL, colorAccent)
                val prsChunk1 =
                    com.itextpdf.text.Chunk("Operatsiya vaqti", fontPrsn1)
                document.add(Paragraph(prsChunk1))

                val fontPrsnTitle1 = Font(bfBold, 20.0f, Font.NORMAL, BaseColor.BLACK)
                val prsnTitleChunk1 =
                    com.itextpdf.text.Chunk(time, fontPrsnTitle1)
                document.add(Paragraph(prsnTitleChunk1))
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))

                val fontAmount = Font(bfBold, 16.0f, Font.NORMAL, colorAccent)
                val amountChunk =
                    com.itextpdf.text.Chunk("O\'tkazma miqdori", fontAmount)
                document.add(Paragraph(amountChunk))

                val fontAmountTitle = Font(bfBold, 20.0f, Font.NORMAL, BaseColor.BLACK)
                val amountTitleChunk =
                    com.itextpdf.text.Chunk(amount, fontAmountTitle)
                document.add(Paragraph(amountTitleChunk))
                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))



                // Closing the document flushes and finishes the file; it has to happen before the
                // success toast and navigation.
                document.close()

                Toast.makeText(requireContext(), "${getString(R.string.saved_pdf)}... :)", Toast.LENGTH_SHORT)
                    .show()
                vm.shouldUpdate = true
                // After a successful transfer receipt, the screen returns to action_home, while
                // the payment receipt keeps the user here.
                Navigation.findNavController(requireView()).popBackStack(
                    R.id.action_home,
                    false
                )
            } catch (ie: IOException) {
                // IO and document errors are logged and shown, the partial file is removed, and the
                // screen stays as it is.
                Log.e("qqq", "createPdf1: Error " + ie.localizedMessage)
                // The partial file is removed so a broken PDF is not left at the path.
                File(dest).delete()
                Toast.makeText(requireContext(), "${ie.localizedMessage}", Toast.LENGTH_SHORT).show()
            } catch (ae: DocumentException) {
                Log.e("qqq", "createPdf2: Error " + ae.localizedMessage)
                File(dest).delete()
                Toast.makeText(requireContext(), "${ae.localizedMessage}", Toast.LENGTH_SHORT).show()
            } catch (ae: ActivityNotFoundException) {
                Toast.makeText(requireContext(), getString(R.string.no_apk_for_open), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    /**
     * Same permission gate as the transfer builder. Besides the fixed fields, this receipt lists
     * each entry of checks.
     */
    private fun createPdfForPayment(
        name: String, dest: String, transactionID: String,
        time: String, sender_card: String, amount: String, provider_name: String
    ) {

        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                WRITE_EXTERNAL_STORAGE
            )

        } else {
            if (File(dest).exists()) {
                Log.d("qqq", "exist")
                File(dest).delete()
            }

            try {
                // The font is created twice, and the IDENTITY_H version replaces the CP1250 one.
                // Failures here are only printed; the same fonts are loaded again inside the next
                // try, where a failure stops the PDF.
                baseFont = BaseFont.createFont(
                    "/assets/fonts/for_check.ttf",
                    BaseFont.CP1250,
                    BaseFont.EMBEDDED
                )
                baseFont =
                    BaseFont.createFont(
                        "/assets/fonts/for_check.ttf",
                        BaseFont.IDENTITY_H,
                        BaseFont.EMBEDDED
                    )
            } catch (e: DocumentException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                val document = Document()
                PdfWriter.getInstance(document, FileOutputStream(dest))
                document.open()
                document.setPageSize(PageSize.A4)
                document.addCreationDate()
                document.addAuthor("Example Pay")

                // Set color
                val colorAccent = BaseColor(0, 153, 204, 255)
                baseFont = BaseFont.createFont(
                    "/assets/fonts/for_check.ttf",
                    BaseFont.CP1250,
                    BaseFont.EMBEDDED
                )
                baseFont =
                    BaseFont.createFont(
                        "/assets/fonts/for_check.ttf",
                        BaseFont.IDENTITY_H,
                        BaseFont.EMBEDDED
                    )
                baseFont2 = BaseFont.createFont(
                    "/assets/fonts/for_check.ttf",
                    BaseFont.CP1250,
                    BaseFont.EMBEDDED
                )
                baseFont2 =
                    BaseFont.createFont(
                        "/assets/fonts/for_check.ttf",
                        BaseFont.IDENTITY_H,
                        BaseFont.EMBEDDED
                    )
                // font16 styles the accent labels, font18 and font20 style the 20pt black values,
                // and font24 styles the bold header. All are built on the IDENTITY_H font.
                font16 = Font(baseFont, 16.0f, Font.NORMAL, colorAccent)
                font18 = Font(baseFont, 20.0f, Font.NORMAL, BaseColor.BLACK)
                font20 = Font(baseFont, 20.0f, Font.NORMAL, BaseColor.BLACK)
                font24 = Font(baseFont, 24.0f, Font.BOLD, BaseColor.BLACK)

                // The bold font is used only for the top brand line and the large amount.
                val bfBold = BaseFont.createFont(
                    "res/font/google_bold_2.ttf",
                    "UTF-8",
                    BaseFont.EMBEDDED
                )

                val lineSeparator = LineSeparator()
                lineSeparator.lineColor = BaseColor(0, 0, 0, 68)

                //title
                document.add(Paragraph(""))
                val font = Font(bfBold, 14.0f, Font.NORMAL, BaseColor(222, 171, 82))
                val chunk =
                    com.itextpdf.text.Chunk("Example Pay", font)
                val paragraph =
                    com.itextpdf.text.Paragraph(chunk)
                paragraph.alignment = com.itextpdf.text.Element.ALIGN_RIGHT
                document.add(paragraph)

                document.add(Paragraph(""))

                ///sum///
                val fontMoneyAmount = Font(bfBold, 24.0f, Font.NORMAL, BaseColor(222, 171, 82))
                val mchunk =
                    com.itextpdf.text.Chunk(amount, fontMoneyAmount)
                val mparagraph =
                    com.itextpdf.text.Paragraph(mchunk)
                mparagraph.alignment = com.itextpdf.text.Element.ALIGN_CENTER
                document.add(mparagraph)


                //Чек на оплату
                val checkchunk =
                    com.itextpdf.text.Chunk("Чек на оплату", font24)
                val checkparagraph =
                    com.itextpdf.text.Paragraph(checkchunk)
                checkparagraph.alignment = com.itextpdf.text.Element.ALIGN_CENTER
                document.add(checkparagraph)


                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))



                val nameChunk =
                    com.itextpdf.text.Chunk("Имя провайдера", font16)
                    document.add(Paragraph(nameChunk))

                    val providerName =
                    com.itextpdf.text.Chunk(provider_name, font18)
                    document.add(Paragraph(providerName))


                document.add(Paragraph(""))
                document.add(Chunk(lineSeparator))
                document.add(Paragraph(""))




                // A one-column table stacks each label cell above its value cell. The width is set
                // to 108% of the text area, and default borders are turned off.
                val table = PdfPTable(1)
                table.widthPercentage = 108.0f
                table.defaultCell.border = 0
                table.horizontalAlignment = Element.ALIGN_LEFT
                // These placeholders are replaced on every pass of the loop and are never added
                // unless the loop runs.
                var cell = PdfPCell()
                var cell2 = PdfPCell()

                // Each check line adds two rows. Card codes get a fixed label and a formatted
                // number; all others use the line's own name and value. For example, [CARD_NUMBER,
                // X] gives four rows: label, card, X's name, X's value. An empty list gives an
                // empty table.
                for (checkItem in checks) {
                    if (checkItem.code == "CARD_NUMBER" || checkItem.code == "CARD_RECEIVER") {
                        cell = PdfPCell(Phrase("Карта", font16))
                        cell2 = PdfPCell(
                            Phrase(
                                formatCardHideCenter(
                                    checkItem.value
                                ), font20
                            )
                        )
                        cell.paddingTop = 8.0f
                        cell2.paddingTop = 4.0f
                        cell.border = 0
                        cell2.border = 0
                    } else {
                        cell = PdfPCell(Phrase(checkItem.name, font16))
                        cell2 = PdfPCell(Phrase(checkItem.value, font20))
                        cell.paddingTop = 8.0f
                        cell2.paddingTop = 4.0f
                        cell.border = 0
                        cell2.border = 0
                    }
                    table.addCell(cell)
                    table.addCell(cell2)
                }


                table.setPaddingTop(20.0f)
                    document.add(table)


                    // The transaction ID and date sections follow the table, in the same label,
                    // value and separator pattern.
                    val transactionIDChunk =
                    com.itextpdf.text.Chunk("ID транзакции", font16)
                    document.add(Paragraph(transactionIDChunk))

                    val transactionIDPayment =
                    com.itextpdf.text.Chunk(transactionID, font20)
                    document.add(Paragraph(transactionIDPayment))

                    document.add(Paragraph(""))
                    document.add(Chunk(lineSeparator))
                    document.add(Paragraph(""))

                    val timeChunk =
                    com.itextpdf.text.Chunk("Дата", font16)
                    document.add(Paragraph(timeChunk))

                    val timeDate =
                    com.itextpdf.text.Chunk(time, font20)
                    document.add(Paragraph(timeDate))


                    document.add(Paragraph(""))
                    document.add(Chunk(lineSeparator))
                    document.add(Paragraph(""))


                    // After closing, the ViewModel flag is set and a saved dialog is shown, and
                    // the screen stays open.
                    document.close()

                    vm.shouldUpdate = true
                    DialogFileSaved(getString(R.string.saved)).show(childFragmentManager, "")

                } catch (ie: IOException) {
                    File(dest).delete()
                    Toast.makeText(requireContext(), "${ie.localizedMessage}", Toast.LENGTH_SHORT).show()
                } catch (ae: DocumentException) {
                    File(dest).delete()
                    Toast.makeText(requireContext(), "${ae.localizedMessage}", Toast.LENGTH_SHORT).show()
                } catch (ae: ActivityNotFoundException) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.no_apk_for_open),
                    Toast.LENGTH_SHORT
                ).show()
                }
            }
        }
    }
