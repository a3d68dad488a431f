/*
 * Shows the user's saved payment templates in a list and routes a tapped template to the payment
 * input screen or the bank account transfer screen. Before the list is fetched, the payments
 * catalogue may need downloading first. The presenter runs each request, and every reply comes
 * back through responseMessage, which branches on the request type. operationType, contractId,
 * service and the template id and name are set in onClick and read later when the template's
 * details arrive, so one tap is expected to be followed by its own reply.
 */
package uz.universalbank.universalmobileuz.ui.fragments.templates

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.paperdb.Paper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MobileDBHelper
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.base.models.TemplateDataResponse
import uz.universalbank.universalmobileuz.base.models.TemplateResponse
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentTemplateBinding
import uz.universalbank.universalmobileuz.ui.activities.home_activity.HomeVM
import uz.universalbank.universalmobileuz.ui.adapters.TemplatesAdapter
import uz.universalbank.universalmobileuz.ui.dialogs.BottomDialogWithImage
import uz.universalbank.universalmobileuz.ui.dialogs.DeleteTempDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class TemplatesFragment : BaseFragment(), View.OnClickListener, BaseInterface, TemplateMvpView {
    private lateinit var binding: FragmentTemplateBinding
    private lateinit var adapter: TemplatesAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var listtemplate: List<Template>
    /**
     * Set once a template list has been received. Because the fragment can outlive its view, it
     * tells onCreateView to reuse the existing adapter and list instead of fetching again.
     */
    var hasData = false
    private lateinit var dialog: BottomDialogWithImage
    private var presenter: TemplatePresenter<TemplateMvpView>? = null
    private val manager: BaseManager by inject()
    private var service: PaymentService = PaymentService()
    private val dialogDelete = DeleteTempDialog(this)
    private val vm by sharedViewModel<HomeVM>()
    private var hasPaymentsList = false
    /**
     * Contract id of the last tapped template. "-7" sends the details reply to the bank account
     * transfer screen instead of the payment input screen.
     */
    private var contractId = "0"
    private var operationType: String = ""
    private var templateName: String = ""
    private var templateId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMvp()
        init()
    }

    /**
     * The cached catalogue is trusted only when the HAS_PAYMENTS key exists in Paper and
     * App.needUpdate is neither 1 nor 2. Otherwise it is downloaded first, and the template list
     * is requested only after the DOWNLOAD_PAYMENTS reply.
     */
    private fun init() {
        if (App.needUpdate != 1 && App.needUpdate != 2 && Paper.book()
                .read<Any>("HAS_PAYMENTS", null) != null
        ) hasPaymentsList = true else {
            showProgress(getString(R.string.downloading_payments))
            hasPaymentsList = false
            presenter?.downloadPayments(requireActivity())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTemplateBinding.inflate(inflater, container, false)
        // Back from a screen that took the shared reply handler, the list's requests answer here again
        presenter?.setBaseInterface(this)
        binding.toolbar.changeToolbarFont()
        initList()
        setHasOptionsMenu(true)
        setOnClickListeners()
        checkTemplates()
        return binding.root
    }

    /**
     * With no data and no catalogue yet, nothing is requested here, because downloadPayment will
     * request the list. With data already loaded, only the empty placeholder is refreshed.
     */
    private fun checkTemplates() {
        if (!hasData) {
            if (hasPaymentsList) {
                showProgress()
                presenter?.getTemplateList()
            }
        } else isTempEmpty()
    }

    override fun onStart() {
        super.onStart()
        lockDrawer()
        hideBottomNav()
        initToolbarWithArrow(binding.toolbar)
    }

    /**
     * The presenter must exist before init, which calls downloadPayments through it.
     */
    private fun initMvp() {
        presenter = TemplatePresenter(manager)
        presenter?.onAttach(this)
        presenter?.setBaseInterface(this)
    }

    fun setOnClickListeners() {
        binding.request.setOnClickListener(this)
    }

    /**
     * The adapter is created only before the first list arrives. After that, the existing adapter
     * is attached to the new view, so the loaded templates appear without a new request.
     */
    private fun initList() {
        if (!hasData) adapter = TemplatesAdapter(requireContext(), this)
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.templatesList.adapter = adapter
        binding.templatesList.layoutManager = layoutManager
        val padding = context!!.resources.getDimension(R.dimen.divider_mini).toInt()
        binding.templatesList.addItemDecoration(MarginItemDecorator(padding))
    }

    /**
     * Reads listtemplate, which is uninitialised until submitPaymentTemplateList runs. Callers
     * reach this only when hasData is true or right after the list is set.
     */
    private fun isTempEmpty() {
        if (listtemplate.isEmpty()) binding.noTemp.visibility = View.VISIBLE else binding.noTemp.visibility =
            View.GONE
    }

    /**
     * List rows and dialog buttons carry their Template in the view tag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.father -> {
                operationType = "saved"
                showProgress()
                val template = v.tag as Template
                contractId = template.contractId
                // Contract "-7" is a bank account transfer template with no payment service
                if (template.contractId == "-7") {
                    presenter?.getTempData(template.tempId)
                } else {
                    service =
                        MobileDBHelper.getInstance(activity as Activity?).getServiceByContract_id(
                            template.contractId
                        )
                    presenter?.getTempData(template.tempId)
                }
            }
            R.id.ic_more -> {
                val template = v.tag as Template
                dialog = BottomDialogWithImage(this@TemplatesFragment, template, template.name)
                dialog.show(childFragmentManager, "Info")
            }
            // dialog is assigned only in the ic_more branch, so an edit tap is expected to come
            // from that bottom dialog.
            R.id.edit -> {
                showProgress()
                operationType = "edit"
                dialog.dismiss()
                val template = v.tag as Template
                templateName = template.name
                templateId = template.tempId
                service =
                    MobileDBHelper.getInstance(activity as Activity?).getServiceByContract_id(
                        template.contractId
                    )
                presenter?.getTempData(template.tempId)
            }
            // deleteTemp takes no id. The chosen template id is written to Paper under TEMP_ID
            // before the confirmation dialog opens.
            R.id.delete -> {
                val template = v.tag as Template
                Paper.book().write("TEMP_ID", template.tempId)
                dialog.dismiss()
                dialogDelete.show(childFragmentManager, "DELETE_TEMP")
            }
            R.id.request -> {
                val bundle = bundleOf("type" to "add_template")
                goto(R.id.action_templatesFragment_to_action_payments, bundle)
            }
            R.id.delete_tv -> {
                dialogDelete.dismiss()
                presenter?.deleteTemp()
                showProgress()

            }
        }


    }


    /**
     * The progress indicator is hidden for every reply type. Branches that start another request
     * show it again.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {

        hideProgress()
        when (pipeLineResponse.dbTypes) {
            DB_TYPES.DOWNLOAD_PAYMENTS -> downloadPayment()
            DB_TYPES.GET_PAYMENT_TEMPLATE_LIST -> submitPaymentTemplateList(pipeLineResponse.result as TemplateResponse)
            DB_TYPES.GET_PAYMENT_TEMPLATE -> templateOperation(pipeLineResponse)
            DB_TYPES.DELETE_PAYMENT_TEMPLATE -> getTemplateList()
            else -> {}
        }
    }


    /**
     * Resetting needUpdate to 0 means a later init trusts the downloaded catalogue, provided
     * HAS_PAYMENTS is present.
     */
    private fun downloadPayment() {
        App.needUpdate = 0
        hasPaymentsList = true
        presenter?.getTemplateList()
        showProgress()
    }


    /**
     * Nothing happens unless resultCode is "0". The template's payment details are written to
     * Paper under temp_data before navigation, and the next screen receives only the service JSON
     * and type. The edit check comes first, so an edited template always goes to the payment input
     * screen whatever its contract.
     */
    private fun templateOperation(pipeLineResponse: PipeLineResponse) {
        if (pipeLineResponse.resultCode == "0") {

            val tempdata = pipeLineResponse.result as TemplateDataResponse
            Paper.book().write("temp_data", tempdata.payment_details)
            if (operationType == "edit") {
                val bundle = bundleOf(
                    "payment_service" to Gson().toJson(service),
                    "type" to "edit"
                )
                bundle.putString("tempId", templateId)
                bundle.putString("tempName", templateName)
                goto(R.id.paymentInputFragment1, bundle)
            } else if (contractId != "-7") {
                val bundle = bundleOf(
                    "payment_service" to Gson().toJson(service),
                    "type" to "saved"
                )
                bundle.putString("tempId", templateId)
                goto(R.id.paymentInputFragment1, bundle)
            } else {
                gotoWithTransition(
                    R.id.transferBankAccountFragment,
                    bundleOf("OPERATION" to "template")
                )
            }

        }
    }

    /**
     * Only a result of 0 is applied. The list also goes to the shared HomeVM, so the home activity
     * sees the same saved payments.
     */
    private fun submitPaymentTemplateList(tempResp: TemplateResponse) {
        if (tempResp.result == 0) {
            hasData = true
            listtemplate = tempResp.list
            adapter.submitList(listtemplate)
            vm.updateSavedPayments(listtemplate)
            isTempEmpty()
        }
    }

    /**
     * Called after a delete reply, so the list and the empty placeholder reflect the removal.
     */
    private fun getTemplateList() {
        presenter?.getTemplateList()

    }


    /**
     * The presenter is detached here rather than in onDestroyView, because it is created in
     * onCreate and must survive view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        unlockDrawer()
        presenter?.onDetach()
    }
}
