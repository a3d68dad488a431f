/*
 * Collects a deposit term, term unit, percentage and amount, checks that none is empty, stores
 * them in the Paper book and asks the presenter to send the calculation request. The result comes
 * back through the BaseInterface callbacks. On success, the returned message is passed as HTML to
 * the deposit web view screen. On error, the message is shown in a snackbar. The term unit is
 * picked in DepositTypeDialog, and this fragment's onClick handles the day, month and year ids by
 * setting the unit text and closing the dialog.
 */
package uz.universalbank.universalmobileuz.ui.fragments.deposit.depositcalc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.paperdb.Paper
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentDepositCalcBinding
import uz.universalbank.universalmobileuz.ui.dialogs.DepositTypeDialog
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class DepositGeneralCalculator : BaseFragment(), View.OnClickListener, BaseInterface,
    DepositCalcMvpView {
    private var binding: FragmentDepositCalcBinding? = null
    var dialog: DepositTypeDialog? = null
    /**
     * Created in initMvp during onCreateView, with this fragment attached as both the MVP view and
     * the BaseInterface.
     */
    private var presenter: DepositCalcPresenter<DepositCalcMvpView>? = null
    private val manager: BaseManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDepositCalcBinding.inflate(inflater, container, false)
        initMvp()
        setOnClickListeners()
        setHasOptionsMenu(true)
        // The unit starts as day, so typeDeposit returns "D" unless the user picks another unit.
        binding?.etDate?.setText(getString(R.string.day))
        return binding?.root
    }

    private fun initMvp() {
        presenter =
            DepositCalcPresenter(manager)
        presenter!!.onAttach(this)
        presenter!!.setBaseInterface(this)
    }

    override fun onStart() {
        super.onStart()
        lockDrawer()
        initToolbarWithArrow(binding?.toolbar)
    }

    private fun setOnClickListeners() {
        binding?.etDate?.setOnClickListener(this)
        binding?.btnCalculate?.setOnClickListener(this)
    }

    // Maps the selected term unit to its request code
    private fun typeDeposit(): String {
        // "D" is also the fallback when the field text matches none of the three unit strings;
        // choosing month gives "M".
        var result = "D"
        val s = binding?.etDate?.editableText.toString()
        if (s == getString(R.string.day)) {
            result = "D"
        } else if (s == getString(R.string.month)) {
            result = "M"
        } else if (s == getString(R.string.year)) {
            result = "Y"
        }
        return result
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.et_date -> {
                dialog =
                    DepositTypeDialog(this)
                dialog?.show(childFragmentManager, DepositTypeDialog.TAG)
            }
            R.id.day -> {
                binding?.etDate?.setText(getString(R.string.day))
                dialog?.dismiss()
            }
            R.id.month -> {
                binding?.etDate?.setText(getString(R.string.month))
                dialog?.dismiss()
            }
            R.id.year -> {
                binding?.etDate?.setText(getString(R.string.year))
                dialog?.dismiss()
            }
            R.id.btn_calculate -> if (isValid()) {
                // The term joins the number with the unit letter, so 12 with month selected is
                // stored as "12M", while expire_date holds only "12".
                Paper.book().write("term", binding?.exDate?.editableText.toString() + typeDeposit())
                Paper.book().write("expire_date", binding?.exDate?.editableText.toString())
                Paper.book().write("PERCENTAGE", binding?.percent?.editableText.toString())
                // Spaces are removed, so a grouped amount such as "1 000 000" is stored as
                // "1000000".
                Paper.book().write("DEPOSIT_AMOUNT",
                        binding?.amount?.editableText.toString().replace(" ", ""))
                // The progress indicator is hidden again in responseMessage or errorMessage.
                showProgress()
                presenter?.calculateDeposit()
            }
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        val bundle = Bundle()
        // If the message is null, no navigation happens; the progress indicator has already been
        // hidden.
        pipeLineResponse.message?.let {
            bundle.putString("deposit_key", it)
            gotoWithTransition(
                R.id.depositWebView,
                bundle
            )
        }
    }

    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        showSnackBar(
            pipeLineResponse.message!!,
            true
        )
    }

    /**
     * Checks the term, then the percentage, then the amount, and stops at the first empty field.
     * It clears the errors of the fields already passed. Only emptiness is checked, not the number
     * format.
     */
    private fun isValid(): Boolean {
        if (binding?.exDate?.editableText.toString() == "") {
            binding?.exDateLayout?.error = "Введите срок вклада"
            return false
        } else binding?.exDateLayout?.error = null
        if (binding?.percent?.editableText.toString() == "") {
            binding?.percentLayout?.error = "Введите процент вклада"
            return false
        } else binding?.percentLayout?.error = null
        if (binding?.amount?.editableText.toString() == "") {
            binding?.amountLayout?.error = "Введите сумма вклада"
            return false
        } else binding?.amountLayout?.error = null
        return true
    }
}
