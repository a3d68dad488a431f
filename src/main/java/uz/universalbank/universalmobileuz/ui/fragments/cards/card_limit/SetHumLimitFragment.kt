/*
 * Lets the user set a spending limit on the card whose number is kept in Paper storage under
 * "card_number". When the view is created, a presenter is set up and a limit-parameters request is
 * sent. responseMessage then works out which request a reply belongs to from subProtocolId, which
 * is set after each request. The parameters reply fills limitNames and turns on the limit-type
 * picker dialog, which reports the chosen type and name back through selectHumLimits. Save checks
 * the amount and both dates, sends the limit request, and closes the screen on its reply.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.LinearLayoutCompat

import io.paperdb.Paper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.android.ext.android.inject

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.HumLimits
import uz.universalbank.universalmobileuz.base.models.RefDataAll
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentSetHumoLimitBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog.LimitHumNamesDialog
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.dateFormat
import uz.universalbank.universalmobileuz.utils.extensions.hideSoftKeyboard
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar
import uz.universalbank.universalmobileuz.utils.extensions.pop
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil

class SetHumLimitFragment : BaseFragment(),View.OnClickListener,BaseInterface,CardMvpView {

    private val manager: BaseManager by inject()
    private lateinit var presenter:CardPresenter<CardMvpView>
    /**
     * Request marker read by responseMessage: 248 while the parameters request is pending, 245
     * after a save request.
     */
    private var subProtocolId = 0
    private lateinit var myCalendar: Calendar
    private lateinit var binding:FragmentSetHumoLimitBinding
    private val myFormat = "yyyy-MM-dd HH:mm:ss"
    /**
     * Used only to show picked dates on screen; the saved dates come from dateFormat on this
     * output.
     */
    private val sdf = SimpleDateFormat(myFormat, Locale.getDefault())
    private var limitHumNamesDialog: LimitHumNamesDialog? = null
    /**
     * Replaced by the parameters reply; the picker dialog opens only when this list is non-empty.
     */
    private var limitNames = arrayListOf<RefDataAll>()
    /**
     * Set only by selectHumLimits and sent as-is, so it is still "" if no type was picked.
     */
    private var limitName = ""
    /**
     * Hold the dateFormat result of the picked day; onClick adds "000000" to each when sending.
     */
    private var dateFrom = ""
    private var dateTo = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentSetHumoLimitBinding.inflate(inflater,container,false)
        initMVP()
        return binding.root
    }

    /**
     * Runs from onCreateView, so the parameters request goes out before onViewCreated wires the
     * listeners. Registering this fragment as view and base interface is what routes replies to
     * responseMessage and dialog picks to selectHumLimits.
     */
    private fun initMVP() {
        presenter = CardPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
        // Taken once here and never moved, so both date pickers open on the day this fragment was
        // created.
        myCalendar = Calendar.getInstance()

        showProgress()
        val data = HashMap<String,String>()
        data["sub_protocol"] = SubProtocol.GET_HUMO_LIMIT_PARAMS.toString()
        presenter.getHumLimitParams(data)

        subProtocolId = 248
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.changeToolbarFont()
        initToolbar(this,binding.toolbar)
        setHasOptionsMenu(true)
        setOnClickListener()

        binding.amountLimit.addTextChangedListener(onTextChangedListener())
    }

    /**
     * The watcher removes itself before calling setText, so its own edit does not trigger
     * afterTextChanged again, and adds itself back afterwards. The cursor is moved to the end
     * because setText resets it. If formatAmountSet throws NumberFormatException, the text stays
     * as typed.
     */
    private fun onTextChangedListener(): TextWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable) {
            binding.amountLimit.removeTextChangedListener(this)
            try {
                binding.amountLimit.setText(FormatUtil.formatAmountSet(s.toString()))
                binding.amountLimit.setSelection(binding.amountLimit.editableText.length)
            } catch (nfe: java.lang.NumberFormatException) {
                nfe.printStackTrace()
            }
            binding.amountLimit.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }

    private fun setOnClickListener() {
        binding.startDateLayout.setOnClickListener(this)
        binding.endDateLayout.setOnClickListener(this)
        binding.buttonSave.setOnClickListener(this)
        // onClick has no branch for this layout, so tapping it does nothing until the parameters
        // reply installs its own listener.
        binding.limitTypeLayout.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.start_date_layout -> {
                hideSoftKeyboard()
                setDateViews(binding.startDateLayout)
            }
            R.id.end_date_layout -> {
                hideSoftKeyboard()
                setDateViews(binding.endDateLayout)
            }
            R.id.button_save -> {
                hideSoftKeyboard()
                if(checkValidations()) {
                    showProgress("")
                    val data = HashMap<String,String>()
                    data["sub_protocol"] = SubProtocol.SET_HUMO_LIMITS.toString()
                    data["card_number"] = Paper.book().read<String>("card_number")
                    // Removes the commas the watcher inserts, so "1,500,000" is sent as "1500000".
                    data["limit_amount"] = binding.amountLimit.text.toString().replace(",","")
                    data["start_date"] = dateFrom+"000000"
                    data["end_date"] = dateTo+"000000"
                    data["limit_type"] = binding.limitType.text.toString()
                    data["limit_name"] = limitName
                    presenter.setHumLimits(data)
                    subProtocolId = 245

                } else
                    Toast.makeText(requireContext(),getString(R.string.fill_gap_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The parameter decides which field the picked date fills, by comparing the layout reference
     * with the two bound layouts.
     */
    private fun setDateViews(startDateLayout: LinearLayoutCompat) {
        val year = myCalendar.get(Calendar.YEAR)
        val month = myCalendar.get(Calendar.MONTH)
        val day = myCalendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(requireContext(),
            { view, year, monthOfYear, dayOfMonth ->
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, monthOfYear)
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                if (startDateLayout == binding.startDateLayout) {
                    binding.statrDate.text = sdf.format(cal.time)
                    dateFrom = sdf.format(cal.time).dateFormat(cal)
                } else if (startDateLayout == binding.endDateLayout) {
                    binding.endDate.text = sdf.format(cal.time)
                    dateTo = sdf.format(cal.time).dateFormat(cal)
                }
            }, year, month, day)
        // Days before today cannot be picked; nothing checks that the end date is after the start
        // date.
        dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        dialog.show()
    }

    /**
     * Checks only that the amount and both date texts are non-empty; the limit type is not
     * checked. All three checks always run, and any empty field makes the result false.
     */
    private fun checkValidations():Boolean {
        var res = true

        if(binding.amountLimit.editableText.toString().isEmpty())
            res = false

        if(binding.statrDate.text.toString().isEmpty())
            res = false

        if(binding.endDate.text.toString().isEmpty())
            res = false

        return res
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // Replies of any other DB_TYPES are ignored.
        if (pipeLineResponse.dbTypes == DB_TYPES.SUB_PROTOCOL)
            when (subProtocolId) {
                248 -> {
                    hideProgress()
                    if (pipeLineResponse.resultCode == "0") {
                        val data = pipeLineResponse.result as HumLimits
                        val limits = data.ref_data_all
                        // limitNames is replaced only when resultCode is "0"; on other codes the
                        // progress is hidden and the picker stays inactive.
                        limitNames = limits as ArrayList<RefDataAll>
                        // Replaces the fragment-wide click listener set in setOnClickListener for
                        // this layout.
                        binding.limitTypeLayout.setOnClickListener{
                            if (limitNames.isNotEmpty()){
                                limitHumNamesDialog = LimitHumNamesDialog(limitNames,this as BaseInterface)
                                limitHumNamesDialog!!.show(childFragmentManager,"TAG")
                            }
                        }
                    }
                }
                // Closes the screen whatever the resultCode is; hideProgress is not called on this
                // path.
                245 -> {
                    pop(this)
                }
            }
    }

    /**
     * Called by LimitHumNamesDialog; the type is shown in the limitType field, which onClick reads
     * as "limit_type". this.limitName is needed because the parameter has the same name as the
     * field.
     */
    override fun selectHumLimits(limitType: String, limitName: String) {
        binding.limitType.text = limitType
        this.limitName = limitName
    }

}
