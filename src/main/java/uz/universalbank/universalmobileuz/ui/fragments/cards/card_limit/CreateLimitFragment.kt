/*
 * Lets the user create or edit a spending limit on a card by collecting card number, amount, limit
 * type, cycle and end date, then sending them through CardPresenter. A "type" argument switches to
 * edit mode and preloads a LimitInfo; without it the fragment creates a new limit. On creation the
 * presenter fetches the available limit types, which arrive in responseMessage and are handed to
 * LimitTypeDialog. Cycle choices come back through onClick and the limit id is stored by
 * selectLimitParam. A successful save publishes fragment result "101" and navigates up.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.LimitIdName
import uz.universalbank.universalmobileuz.base.models.LimitInfo
import uz.universalbank.universalmobileuz.base.models.LimitParamList
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentCreateLimitBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog.LimitCycleTypeDialog
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog.LimitTypeDialog
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

/**
 * Being a View.OnClickListener lets one onClick serve both this layout's views and the cycle
 * buttons inside LimitCycleTypeDialog, which is built with this fragment.
 */
class CreateLimitFragment : BaseFragment(), View.OnClickListener, BaseInterface,CardMvpView {

    private lateinit var binding: FragmentCreateLimitBinding
    private val manager: BaseManager by inject()
    private lateinit var presenter: CardPresenter<CardMvpView>
    private lateinit var dialog: LimitCycleTypeDialog
    private lateinit var dialogLimitType: LimitTypeDialog
    private lateinit var myCalendar: Calendar
    /**
     * Code sent as cycle_type; empty until a cycle is picked in create mode, taken from limit.tdy
     * in edit mode.
     */
    private var cycleType = ""
    private val myFormat = "yyyy-MM-dd HH:mm:ss"
    private val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    private var mainCardNumber = ""
    private var childCardNumber = ""
    private var childCard = ""
    /**
     * Stays "create" unless arguments carry "type"; any other value is treated as edit mode.
     */
    private var type = "create"
    /**
     * Id checked by checkValidations and sent on create; in edit mode it comes from limit.lmt_id.
     */
    private var limitId: String = ""
    private lateinit var limit: LimitInfo
    /**
     * Sent as limit_id instead of limitId when editing.
     */
    private var editLimitId: String = ""

    /**
     * Empty until the limit params response arrives, then replaced as a whole rather than appended
     * to.
     */
    var list: ArrayList<LimitIdName> = ArrayList<LimitIdName>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateLimitBinding.inflate(inflater, container, false)
        // Only edit mode passes "type", so its presence selects editing and the prefilled fields.
        if (arguments?.getString("type") != null) {
            type = requireArguments().getString("type").toString()
            editLimitId = requireArguments().getString("limitId").toString()
            // The cycle row is hidden when editing, so cycleType keeps the value from limit.tdy.
            binding.periodLimitLayout.visibility = View.GONE
            childCardNumber = requireArguments().getString("card_number").toString()
            limit =
                (requireArguments().getSerializable("limit") as LimitInfo?)!!
            binding.periodLimit.text = limit.tdy
            limitId = limit.lmt_id
            cycleType = limit.tdy
         }
         // requireArguments throws when no bundle was passed, so both modes need arguments.
         mainCardNumber = requireArguments().getString("main_card_number").toString()

        // toString() on a missing value yields the text "null", which then appears in the card
        // field.
        childCard = arguments?.getString("card_number").toString()

        myCalendar = Calendar.getInstance()
        // The date picker opens on the fifth of the current month.
        myCalendar[Calendar.DAY_OF_MONTH] = 5

        initMvp()

        return binding.root
    }

    private fun initMvp() {
        // The progress shown here is hidden in responseMessage once the params reply arrives.
        showProgress()
        presenter  = CardPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
        // Runs after onAttach and setBaseInterface so the reply can reach responseMessage.
        presenter.getLimitParams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.periodLimitLayout.setOnClickListener(this)
        binding.expireDateLayout.setOnClickListener(this)
        binding.limitTypeLayout.setOnClickListener(this)
        binding.cardNumber.setText(childCard)

        if (type == "create") {
            binding.buttonSave.text = getString(R.string.set)
            binding.toolbar.title = getString(R.string.create_limit)
        } else {
            binding.buttonSave.text = getString(R.string.edit)
            binding.toolbar.title = getString(R.string.edit_limit)
            binding.cardNumber.setText(childCardNumber)
            binding.amountLimit.setText(limit.lmt)
            binding.expireDate.text = limit.end_date
            binding.periodLimit.text = limit.tdy
            // toInt throws NumberFormatException if lmt_id is not numeric.
            binding.limitType.text = setLimitParam(limit.lmt_id.toInt())
        }

        binding.buttonSave.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // The four cycle ids below belong to buttons in LimitCycleTypeDialog; they can only fire
        // after the periodLimitLayout branch has created dialog.
        when (v!!.id) {
            R.id.periodLimitLayout -> {
                dialog = LimitCycleTypeDialog(this)
                dialog.show(childFragmentManager, "TAG")
            }
            // Each cycle button stores its code and label: fourth gives "8", week "2", month "4",
            // day "0".
            R.id.fourth -> {
                cycleType = "8"
                binding.periodLimit.text = getString(R.string.fourth)
                dialog.dismiss()
            }
            R.id.week -> {
                cycleType = "2"
                binding.periodLimit.text = getString(R.string.week)
                dialog.dismiss()
            }
            R.id.month -> {
                cycleType = "4"
                binding.periodLimit.text = getString(R.string.month)
                dialog.dismiss()
            }
            R.id.day -> {
                cycleType = "0"
                binding.periodLimit.text = getString(R.string.day)
                dialog.dismiss()
            }
            R.id.limitTypeLayout -> {
                // Receives list as it stands at click time, so it is empty if the params reply has
                // not yet arrived.
                dialogLimitType = LimitTypeDialog(this, list,this)
                dialogLimitType.show(childFragmentManager, "TAG")
            }
            R.id.expire_date_layout -> {
                val year = myCalendar[Calendar.YEAR]
                val month = myCalendar[Calendar.MONTH]
                val day = myCalendar[Calendar.DAY_OF_MONTH]
                val datePicker = DatePickerDialog(
                    requireContext(),
                    { _, selectedYear, selectedMonth, selectedDay ->
                        val selectedDate = Calendar.getInstance()
                        selectedDate[Calendar.YEAR] = selectedYear
                        selectedDate[Calendar.MONTH] = selectedMonth
                        selectedDate[Calendar.DAY_OF_MONTH] = selectedDay
                        // The text follows myFormat in the default locale and is sent unchanged as
                        // end_date.
                        binding.expireDate.setText(sdf.format(selectedDate.time))
                    }, year, month, day
                )
                // Blocks days before today.
                datePicker.datePicker.minDate = Calendar.getInstance().timeInMillis
                datePicker.show()
            }
            R.id.button_save -> {
                if (checkValidations()) {
                    showProgress("")
                    val map = HashMap<String, String>()
                    map["main_card_number"] = mainCardNumber
                    map["card_number"] = binding.cardNumber.editableText.toString()
                    // Create mode sends the id chosen in the dialog, edit mode the id passed in
                    // arguments.
                    if (type == "create") {
                        map["limit_id"] = limitId
                    } else {
                        map["limit_id"] = editLimitId
                    }
                    map["limit_amount"] = binding.amountLimit.editableText.toString()
                    map["cycle_type"] = cycleType
                    // Always one cycle of the chosen type.
                    map["cycle_length"] = "1"
                    map["end_date"] = binding.expireDate.text.toString()
                    presenter.setSvGateLimit(map)
                } else {
                    Toast.makeText(requireContext(), getString(R.string.fill_gap_error), Toast.LENGTH_SHORT)
                        .show();
                }
            }
        }
    }

    /**
     * Returns true only if card number, amount, main card number, end date text and limitId are
     * all non-empty.
     */
    private fun checkValidations(): Boolean {
        var change = binding.cardNumber.editableText.toString().isNotEmpty()
        if (binding.amountLimit.editableText.toString().isEmpty()) {
            change = false
        }
        if (mainCardNumber.isEmpty()) {
            change = false
        }

        if (binding.expireDate.text.toString().isEmpty()) {
            change = false
        }
        if ((limitId == "")) {
            change = false
        }
        return change
    }

    /**
     * Stores the id and shows its label, e.g. "21" shows limit_type_2; ids outside 20–22 and 30–32
     * get a blank label but are still stored and pass validation. A non-numeric id throws on
     * toInt.
     */
    override fun selectLimitParam(idLimit: String) {
        limitId = idLimit
        binding.limitType.text = when (limitId.toInt()) {
            20 ->
                getString(R.string.limit_type_1)
            21 ->
                getString(R.string.limit_type_2)
            22 ->
                getString(R.string.limit_type_3)
            30 ->
                getString(R.string.limit_type_4)
            31 ->
                getString(R.string.limit_type_5)
            32 ->
                getString(R.string.limit_type_6)
            else -> ""
        }
    }

    /**
     * Progress is hidden for every reply; replies whose resultCode is not "0" do nothing else.
     */
    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        if (pipeLineResponse.resultCode == "0") {
            when (pipeLineResponse.dbTypes) {
                 // Fills the list later passed to LimitTypeDialog.
                 DB_TYPES.GET_SV_GATE_LIMIT_PARAMS -> {
                     val cardResponse = pipeLineResponse.result as LimitParamList?
                     list = cardResponse!!.limit_id
                 }
                 DB_TYPES.SET_SV_GATE_LIMIT -> {
                     hideProgress()
                     val bundle = bundleOf("request" to "OK")
                     // Tells the screen listening for "101" that a limit was saved before
                     // returning to it.
                     setFragmentResult("101", bundle)
                     Navigation.findNavController(requireView()).navigateUp()
                 }
                 else -> {
                 }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides the bottom navigation and locks the drawer each time the fragment becomes visible.
        hideBottomNav()
        setHasOptionsMenu(true)
        lockDrawer()
        initToolbarWithArrow(binding.toolbar)
    }

    override fun onDestroy() {
        super.onDestroyView()
        // Undoes the lockDrawer call made in onStart.
        unlockDrawer()
        super.onDestroy()
    }

    /**
     * Same id-to-label mapping as selectLimitParam without storing the id; used to label the limit
     * type in edit mode.
     */
    private fun setLimitParam(idLimit: Int): String{
        return when(idLimit){
                20 -> {
                    requireContext().getString(R.string.limit_type_1)
                }
                21 -> {
                    requireContext().getString(R.string.limit_type_2)
                }
                22 -> {
                    requireContext().getString(R.string.limit_type_3)
                }
                30 ->{
                    requireContext().getString(R.string.limit_type_4)
                }
                31->{
                    requireContext().getString(R.string.limit_type_5)
                }
                32 -> {
                    requireContext().getString(R.string.limit_type_6)
                }
                else -> ""

        }
    }
}
