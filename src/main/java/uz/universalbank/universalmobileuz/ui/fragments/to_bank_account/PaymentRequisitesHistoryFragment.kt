/*
 * Lists saved one-time payment templates, meaning those whose contractId is "-7", and lets the
 * user reuse, edit or delete them through TemplatePresenter. onCreate attaches the presenter and
 * may first download the payments catalog. Otherwise onCreateView requests the templates at once.
 * Every answer comes back through responseMessage, which branches on dbTypes or on the result's
 * class. Click handlers set operationType and service before calling getTempData, and the response
 * uses both to choose between returning to the previous screen and opening the payment input
 * screen.
 */
package uz.universalbank.universalmobileuz.ui.fragments.to_bank_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.paperdb.Paper

import org.koin.android.ext.android.inject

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
import uz.universalbank.universalmobileuz.ui.adapters.TemplatesAdapter
import uz.universalbank.universalmobileuz.ui.dialogs.BottomDialogWithImage
import uz.universalbank.universalmobileuz.ui.dialogs.DeleteTempDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.templates.TemplateMvpView
import uz.universalbank.universalmobileuz.ui.fragments.templates.TemplatePresenter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto__2
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow
import uz.universalbank.universalmobileuz.utils.ui.MarginItemDecorator

class PaymentRequisitesHistoryFragment : BaseFragment(), View.OnClickListener, BaseInterface, TemplateMvpView{

    private lateinit var binding: FragmentTemplateBinding
    private val manager: BaseManager by inject()
    private lateinit var adapter: TemplatesAdapter

    /**
     * Created in onCreate, before any view exists, so the download started in init can use it.
     */
    private lateinit var presenter: TemplatePresenter<TemplateMvpView>
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Gates the template request: templates are fetched only once the payments catalog is known to
     * be present.
     */
    private var hasPaymentsList: Boolean = false

    /**
     * Holds only the filtered "-7" templates, assigned in responseMessage and read by isTempEmpty.
     */
    lateinit var temlateList: List<Template>
    var hasData: Boolean = false
    var dialog: BottomDialogWithImage? = null
    private var service = PaymentService()
    val dialogDelete = DeleteTempDialog(this)
    private var operationType: String = ""

    private var templateName: String = ""
    private var templateId: String = ""
    /**
     * Rebuilt from scratch on every successful template response, so reloads after a delete don't
     * append to old entries.
     */
    private var oneTimePayList: ArrayList<Template> = arrayListOf()
  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMvp()
        init()
    }

    private fun init() {
        // Downloads the catalog when App.needUpdate is 1 or 2, or when Paper has nothing stored
        // under "HAS_PAYMENTS". Otherwise it marks the catalog ready so getTemplates can fetch
        // immediately.
        if (App.needUpdate == 1 || App.needUpdate == 2 || Paper.book().read<Any>("HAS_PAYMENTS", null) == null) {
            showProgress(getString(R.string.downloading_payments))
            hasPaymentsList = false
            presenter.downloadPayments(requireActivity())
        } else hasPaymentsList = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentTemplateBinding.inflate(inflater, container, false)
        binding.toolbar.changeToolbarFont()
        initList()
        setHasOptionsMenu(true)
        getTemplates()
        return binding.root
    }

    private fun getTemplates() {
        binding.request.visibility = View.GONE
        // When the fragment instance survives a view recreation, for example on returning from
        // another screen, hasData is already true. The loaded list is then reused and only the
        // empty-state view is refreshed.
        if (!hasData) {
            // While the catalog is still downloading, nothing is requested here. The
            // DOWNLOAD_PAYMENTS branch of responseMessage issues the request instead.
            if (hasPaymentsList) {
                showProgress()
                presenter.getTemplateList()
            }
        } else {
            isTempEmpty()
        }
    }


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        lockDrawer()
        hideBottomNav()
        initToolbarWithArrow(binding.toolbar)
    }

    private fun initMvp() {
        presenter = TemplatePresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface( this)
    }

    private fun initList() {
        // Keeps the existing adapter, and the list already submitted to it, when data was loaded
        // before this view was inflated.
        if (!hasData)
            adapter = TemplatesAdapter(requireContext(), this)
        layoutManager = LinearLayoutManager(this.requireContext(), RecyclerView.VERTICAL, false)
        binding.templatesList.adapter = adapter
        binding.templatesList.layoutManager = layoutManager
        // Each onCreateView inflates a fresh RecyclerView, so the divider decoration is added once
        // per view.
        binding.templatesList.addItemDecoration(
                MarginItemDecorator(context?.resources?.getDimension(R.dimen.divider_mini)!!.toInt()))
    }

    private fun isTempEmpty() {
        if (temlateList.isEmpty()) binding.noTemp.visibility = View.VISIBLE
        else binding.noTemp.visibility = View.GONE
    }

    /**
     * Row and dialog views share this listener, and each carries its Template in the view tag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_more -> {
                val template = v.tag as Template

                dialog = BottomDialogWithImage(this, template, template.name)
                dialog!!.show(childFragmentManager, "Info")
            }
            R.id.edit -> {
                showProgress()
                operationType = "edit"
                dialog?.dismiss()
                val template = v.tag as Template

                // Name and id are kept for the bundle built once the template data arrives.
                templateName = template.name
                templateId = template.tempId

                // The service for the template's contract is looked up now, so the response
                // handler can serialize it for the edit screen.
                service = MobileDBHelper.getInstance(activity).getServiceByContract_id(template.contractId)

                presenter.getTempData(template.tempId)
            }
            R.id.delete -> {
                val template = v.tag as Template
                // The id goes to Paper under "TEMP_ID" before confirmation. delete_tv later calls
                // deleteTemp with no arguments.
                Paper.book().write("TEMP_ID", template.tempId)
                dialog?.dismiss()
                dialogDelete.show(childFragmentManager, "DELETE_TEMP")
            }
            R.id.father -> {
                operationType="saved"
                showProgress()

                val template = v.tag as Template

                service = MobileDBHelper.getInstance(activity).getServiceByContract_id(template.contractId)

                presenter.getTempData(template.tempId)
            }
            R.id.delete_tv -> {
                dialogDelete.dismiss()
                presenter.deleteTemp()
                showProgress()
            }
        }
    }

  override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Catalog download finished: needUpdate is reset to 0, so the next onCreate skips the
        // download if "HAS_PAYMENTS" is present. The template request is then issued.
        if (pipeLineResponse.dbTypes == DB_TYPES.DOWNLOAD_PAYMENTS) {
            App.needUpdate = 0
            hasPaymentsList = true
            presenter.getTemplateList()
            showProgress()
        }
        // This is a separate if, not an else-if, so a download response is still checked against
        // the result types below.
        if (pipeLineResponse.result is TemplateResponse) {
            hideProgress()
            val response: TemplateResponse = pipeLineResponse.result as TemplateResponse
            if (response.result == 0) {
                hasData = true
                // Start from an empty list so reloads don't duplicate entries
                oneTimePayList = arrayListOf()
                for (template in response.list) {
                    // Only one-time payment templates are shown. For example, 5 templates of which
                    // 2 have contractId "-7" leave 2 rows.
                    if (template.contractId == "-7") {
                        oneTimePayList.add(template)
                    }
                }
                temlateList = oneTimePayList
                adapter.submitList(temlateList)
                isTempEmpty()
            }
        }else if (pipeLineResponse.result is TemplateDataResponse) {
            hideProgress()
            // Success here is the string "0", unlike the integer result checked for
            // TemplateResponse.
            if (pipeLineResponse.resultCode == "0") {
                val response: TemplateDataResponse = pipeLineResponse.result as TemplateDataResponse
                // The payment details are stored in Paper under "temp_data" for whichever screen
                // opens next.
                Paper.book().write("temp_data", response.payment_details)

                // Any operationType other than "saved", including "edit", takes the edit path.
                if (operationType == "saved") {
                    val bundle = bundleOf(
                            "OPERATION" to operationType
                    )
                    // The previous fragment receives key "201" carrying OPERATION = "saved" before
                    // this screen is popped.
                    setFragmentResult("201", bundle)

                    Navigation.findNavController(requireView()).navigateUp()
                } else {
                    val bundle = bundleOf("payment_service" to Gson().toJson(service), "type" to "edit")
                    bundle.putString("tempId",templateId)
                    bundle.putString("tempName",templateName)

                    goto__2(R.id.paymentInputFragment1, bundle)
                }
            }
        } else if (pipeLineResponse.dbTypes == DB_TYPES.DELETE_PAYMENT_TEMPLATE){
            // After a delete, the list is reloaded, and its answer goes back through the
            // TemplateResponse branch.
            hideProgress()
            presenter.getTemplateList()
        }
    }

    /**
     * Undoes the drawer lock set in onStart and detaches the presenter attached in initMvp.
     */
    override fun onDestroy() {
        super.onDestroy()
        unlockDrawer()
        presenter.onDetach()
    }
}
