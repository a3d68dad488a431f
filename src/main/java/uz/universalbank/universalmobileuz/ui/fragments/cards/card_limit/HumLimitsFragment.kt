/*
 * Shows the HUMO limit, if one exists, for the card number passed in the "card_number" argument.
 * The user can delete that limit or open the screen that sets a new one. When the view is created,
 * it builds a CardPresenter, registers itself as both view and BaseInterface, and requests the
 * limit. Replies arrive in responseMessage or errorMessage. Only subProtocolId, set after each
 * request, tells which request a reply belongs to, so only the most recent request is told apart.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.paperdb.Paper
import org.koin.android.ext.android.getKoin
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.HumLimitResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentHumoLimitsBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardPresenter
import uz.universalbank.universalmobileuz.utils.extensions.FormatUtil
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.goto_
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

class HumLimitsFragment : BaseFragment(), BaseInterface, CardMvpView {
    private lateinit var binding: FragmentHumoLimitsBinding
    private val manager by lazy { getKoin().get<BaseManager>() }
    private lateinit var presenter: CardPresenter<CardMvpView>
    /**
     * Holds 0 until a request is sent, then 246 after the get request or 251 after the delete
     * request. responseMessage branches on this value.
     */
    private var subProtocolId = 0
    private var cardNumber: String? = null
    /**
     * Filled only from a loaded limit's limit_type and sent as "limit_type" in the delete request,
     * so it stays empty until a limit has loaded.
     */
    private var limitType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardNumber = arguments?.getString("card_number")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHumoLimitsBinding.inflate(inflater, container, false)
        initMvp()
        return binding.root
    }

    /**
     * Runs from onCreateView, so the presenter is set up before onViewCreated wires the delete
     * button that uses it.
     */
    private fun initMvp() {
        showProgress()
        presenter = CardPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)
        // Without a card number, no request is sent and the progress shown above stays up until
        // some reply hides it.
        if (cardNumber != null) {
            // Writes the card number to Paper's default book under "card_number" before the limits
            // are requested.
            Paper.book().write("card_number", cardNumber)
            val params = HashMap<String, String>()
            params["card_number"] = cardNumber.toString()
            params["sub_protocol"] = SubProtocol.GET_HUMO_LIMITS.toString()
            presenter.getHumLimits(params)
            // Set after the request call, so a reply that arrives synchronously would still be
            // handled under the previous id.
            subProtocolId = 246
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        changeToolbarFont(binding.toolbar)
        initToolbar(this, binding.toolbar)
        setHasOptionsMenu(true)
        onclickViews()
    }

    private fun onclickViews() {
        binding.addLimit.setOnClickListener {
            goto_(this, R.id.setHumoLimitFragment)
        }
        binding.deleteLimit.setOnClickListener {
            showProgress()
            val params = HashMap<String, String>()
            params["card_number"] = cardNumber.toString()
            params["sub_protocol"] = SubProtocol.DELETE_HUMO_LIMITS.toString()
            params["limit_type"] = limitType
            presenter.deleteHumLimit(params)
            subProtocolId = 251
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // Replies of any other DB type only hide the progress.
        if (pipeLineResponse.dbTypes == DB_TYPES.SUB_PROTOCOL) {
            hideProgress()
            when (subProtocolId) {
                246 -> {
                    val humResponse = pipeLineResponse.result as HumLimitResponse
                    // Only a result of "0" updates the screen, and a limit is shown only when all
                    // four fields are non-empty. For example, an empty limit_date_to leads to the
                    // no-limit state.
                    if (humResponse.result == "0") {
                        if (humResponse.limit_type.isNotEmpty() &&
                            humResponse.limit_value.isNotEmpty() &&
                            humResponse.limit_date_from.isNotEmpty() &&
                            humResponse.limit_date_to.isNotEmpty()
                        ) {
                            visibility()
                            binding.name.text = humResponse.limit_type
                            // The raw limit_value is formatted by FormatUtil.formatAmountSet
                            // before display.
                            binding.amount.text = FormatUtil.formatAmountSet(humResponse.limit_value)
                            binding.startDate.text = humResponse.limit_date_from
                            binding.endDate.text = humResponse.limit_date_to
                            limitType = humResponse.limit_type
                        } else {
                            inVisible()
                        }
                    }
                }
                251 -> {
                    // After a delete reply, the fields are cleared and the screen returns to the
                    // no-limit state. The limit is not fetched again.
                    binding.name.text = ""
                    binding.amount.text = ""
                    binding.startDate.text = ""
                    binding.endDate.text = ""
                    inVisible()
                }
                else -> {
                    binding.noLimits.visibility = View.VISIBLE
                    binding.deleteLimit.visibility = View.GONE
                    binding.addLimit.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reveals the hints, the name and the delete button, and hides the add button. noLimits is
     * left as it is, so it stays visible if an earlier state showed it.
     */
    private fun visibility() {
        binding.amountHint.visibility = View.VISIBLE
        binding.startDateHint.visibility = View.VISIBLE
        binding.name.visibility = View.VISIBLE
        binding.endDateHint.visibility = View.VISIBLE
        binding.deleteLimit.visibility = View.VISIBLE
        binding.addLimit.visibility = View.GONE
    }

    private fun inVisible() {
        binding.amountHint.visibility = View.GONE
        binding.startDateHint.visibility = View.GONE
        binding.name.visibility = View.GONE
        binding.endDateHint.visibility = View.GONE
        binding.deleteLimit.visibility = View.GONE
        binding.addLimit.visibility = View.VISIBLE
        binding.noLimits.visibility = View.VISIBLE
    }

    /**
     * Any failure, whether from the get or the delete request, shows the no-limit state and offers
     * the add button.
     */
    override fun errorMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        binding.noLimits.visibility = View.VISIBLE
        binding.deleteLimit.visibility = View.GONE
        binding.addLimit.visibility = View.VISIBLE
    }
}
