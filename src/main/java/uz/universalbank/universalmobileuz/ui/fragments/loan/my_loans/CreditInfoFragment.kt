/*
 * Shows the details of either a loan application or an existing loan, built from JSON strings
 * passed in the fragment arguments, and routes taps on the detail views to further screens.
 * onViewCreated parses the "type", "data" and "operations" arguments with Gson, picks which of two
 * layouts to show, and reveals action buttons from the operations' is_allowed flags. onClick then
 * either asks CreditViewModel for the operation histories of a tapped account number, or navigates
 * to creditOperationFragment with an amount limit and operation id taken from operations.
 * getCreditOperations turns a history result back into JSON and opens
 * creditOperationHistoriesFragment with it.
 */
package uz.universalbank.universalmobileuz.ui.fragments.loan.my_loans

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.databinding.CreditInfoFragmentBinding
import uz.universalbank.universalmobileuz.ui.custom_views.TextViewMedium
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.loan.control.CreditViewModel
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.ApplicationList
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditItem
import uz.universalbank.universalmobileuz.ui.fragments.loan.models.CreditOperation
import uz.universalbank.universalmobileuz.utils.extensions.goto
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CreditInfoFragment : BaseFragment(), BaseInterface, View.OnClickListener {

    /**
     * Set only in the non-application branch of onViewCreated. After that, its four money fields
     * hold display strings rather than the raw values.
     */
    lateinit var creditItem: CreditItem
    lateinit var creditDataViewModel: CreditViewModel
    lateinit var binding: CreditInfoFragmentBinding
    /**
     * Account number text from the last tapped account view, sent to the view model as the history
     * query.
     */
    lateinit var text: String
    /**
     * Index 0 backs buttonPogash and index 1 backs buttonVidacha, both for their visibility and
     * for the bundle passed on navigation.
     */
    lateinit var operations: ArrayList<CreditOperation>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = CreditInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbarWithArrow(this, binding.toolbar)
        binding.toolbar.title = getString(R.string.credit_info_title)
        setHasOptionsMenu(true)

        // Scoped to this fragment, so the view model lives as long as this screen and not as long
        // as the activity.
        creditDataViewModel = ViewModelProvider(this).get(CreditViewModel::class.java)

        val type = requireArguments().getString("type")
        // The TypeToken keeps the generic list type, so Gson builds CreditOperation elements
        // instead of untyped maps.
        val token: Type = object : TypeToken<java.util.ArrayList<CreditOperation?>?>() {}.type
        operations = Gson().fromJson(requireArguments().getString("operations"), token)
        // Any type other than "application" falls to the loan branch, including null when the
        // argument is missing.
        if (type == "application") {
            val s: Type = object : TypeToken<ApplicationList?>() {}.type
            val aData: ApplicationList = Gson().fromJson(requireArguments().getString("data"), s)
            // Applications get no action buttons, and only firstLayout is shown.
            binding.buttonLayout.visibility = View.GONE;
            binding.firstLayout.visibility = View.VISIBLE
            binding.secondLayout.visibility = View.GONE
            binding.tvProductName.text = aData.product_name
            binding.tvClaimDate.text = aData.claim_date
            binding.tvSummClaim.text = aData.summ_claim
            binding.tvLoanTerm.text = aData.loan_term
            binding.tvPercRate.text = aData.perc_rate
            binding.tvGuarType.text = aData.guar_type
            binding.tvStatus.text = aData.status
            binding.tvInitiationDate.text = aData.initiation_date
            binding.tvMfo.text = aData.mfo
            binding.tvDescription.text = aData.description
        } else {
            val s: Type = object : TypeToken<CreditItem?>() {}.type
            creditItem = Gson().fromJson(requireArguments().getString("data"), s)
            // Each money field is overwritten with the formatted amount plus the currency label.
            // The text views below, and any later read of creditItem, therefore see the formatted
            // string.
            creditItem.summ_loan =
                App.formatMoney(creditItem.summ_loan) + " " + getString(R.string.currency_sum)
            creditItem.Kred_Curr =
                App.formatMoney(creditItem.Kred_Curr) + " " + getString(R.string.currency_sum)
            creditItem.dept_curr =
                App.formatMoney(creditItem.dept_curr) + " " + getString(R.string.currency_sum)
            creditItem.dept_arrear =
                App.formatMoney(creditItem.dept_arrear) + " " + getString(R.string.currency_sum)
            binding.firstLayout.visibility = View.GONE
            binding.secondLayout.visibility = View.VISIBLE
            binding.tvCreditNum.text = creditItem.contract_code
            binding.tvDate.text = creditItem.contract_date
            binding.tvAmount.text = creditItem.summ_loan
            binding.tvCreditCreateDate.text = creditItem.open_date
            binding.tvCreditExpireDate.text = creditItem.close_date
            binding.tvObes.text = creditItem.guar_types
            binding.tvOstatok.text = creditItem.dept_curr
            binding.tvProsroch.text = creditItem.dept_arrear
            binding.tvPer.text = creditItem.perc_rate
            binding.tvNachisPer.text = creditItem.perc_arrear
            binding.tvProsrochPer.text = creditItem.perc_curr
            binding.tvcreditCurr.text = creditItem.Kred_Curr
            binding.tvSudniy.text = creditItem.acc_dept_curr
            binding.tvcreditArrear.text = creditItem.Acc_Kred_Arrear
            binding.tvAccountProsroch.text = creditItem.acc_dept_arrear
            binding.tvAccPercCurr.text = creditItem.acc_perc_curr
            binding.tvAccPercArray.text = creditItem.acc_perc_arrear
            binding.tvAccPercArray2.text = creditItem.acc_perc_arrear2

            // For "offline" loans buttonVidacha is hidden outright, and only buttonPogash can
            // appear, driven by operations[0]. For example, two operations both with is_allowed
            // "Y" show just buttonPogash here, but both buttons in the other case.
            when {
                type == "offline" -> {
                    binding.buttonVidacha.visibility = View.GONE
                    if (operations[0].is_allowed == "Y") binding.buttonPogash.visibility =
                        View.VISIBLE
                }
                else -> {
                    if (operations[0].is_allowed == "Y") binding.buttonPogash.visibility =
                        View.VISIBLE
                    // The size check keeps a one-element operations list from reading a missing
                    // second entry. In that case buttonVidacha keeps the visibility it has in the
                    // layout.
                    if (operations.size > 1 && operations[1].is_allowed == "Y") binding.buttonVidacha.visibility =
                        View.VISIBLE
                }
            }
        }
        // Listeners are attached in both branches. The six account views share one history handler
        // in onClick.
        binding.tvSudniy.setOnClickListener(this)
        binding.tvAccountProsroch.setOnClickListener(this)
        binding.tvAccPercCurr.setOnClickListener(this)
        binding.tvAccPercArray.setOnClickListener(this)
        binding.tvAccPercArray2.setOnClickListener(this)
        binding.tvcreditArrear.setOnClickListener(this)
        binding.buttonVidacha.setOnClickListener(this)
        binding.buttonPogash.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // All six account views take the same path. The only difference is the account number
            // read from the tapped view's text.
            R.id.tvSudniy, R.id.tvcredit_arrear, R.id.tvAccountProsroch, R.id.tvAcc_perc_curr, R.id.tvAcc_perc_array, R.id.tvAcc_perc_array2 -> {
                // The cast needs each listed view to be a TextViewMedium.
                text = (view as TextViewMedium).text.toString()
                // The fragment passes itself as both the BaseInterface and the BaseFragment the
                // view model takes. getCreditOperations below is this fragment's BaseInterface
                // override, and it opens the history screen.
                creditDataViewModel.calculateCreditOperationHistories(
                    creditItem.loan_id,
                    text,
                    this as BaseInterface,
                    this as BaseFragment
                )
            }
            R.id.buttonVidacha -> {
                // isPogash false marks this as the operations[1] action. Only this bundle carries
                // insurance_percent.
                val bundle = bundleOf(
                    "title" to getString(R.string.vidacha),
                    "isPogash" to false,
                    "maxAmount" to operations[1].max_amount,
                    "loanId" to creditItem.loan_id,
                    "operId" to operations[1].oper_id,
                    "insurance_percent" to operations[1].insurance_percent
                )
                Log.d("sbundle", creditItem.loan_id.toString())
                goto(R.id.creditOperationFragment, bundle)
            }
            R.id.buttonPogash -> {
                // Uses the same keys as the buttonVidacha bundle, but with isPogash true,
                // operations[0] values and no insurance_percent.
                val bundle = bundleOf(
                    "title" to getString(R.string.pogasheniya),
                    "isPogash" to true,
                    "maxAmount" to operations[0].max_amount,
                    "loanId" to creditItem.loan_id,
                    "operId" to operations[0].oper_id
                )
                goto(R.id.creditOperationFragment, bundle)
            }
        }

    }

    override fun getCreditOperations(any: Any) {
        // The result, of any type, is turned back into a JSON string, because the next screen
        // takes its data as a string argument, the same way this fragment does.
        val list = Gson().toJson(any)
        val bundle =
            bundleOf("data" to list)
        goto(R.id.creditOperationHistoriesFragment, bundle)
    }

}
