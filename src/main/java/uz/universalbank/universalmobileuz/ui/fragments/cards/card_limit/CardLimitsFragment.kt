/*
 * Shows the spending limits of one card in a list and lets the user add, edit or delete them. The
 * card numbers come from the fragment arguments. initMvp attaches a CardPresenter and asks for the
 * limits, and presenter replies are handled in responseMessage, which refills the list or, after a
 * deletion, asks for the limits again. Tapping a limit opens DialogLimitOperations: its delete
 * path opens DeleteLimitDialog, and its edit path opens createLimitFragment with that limit. A
 * fragment result under key "101" also reloads the list.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import java.io.Serializable
import org.koin.android.ext.android.inject
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.LimitInfo
import uz.universalbank.universalmobileuz.base.models.LimitListResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentLimitListBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardMvpView
import uz.universalbank.universalmobileuz.ui.fragments.cards.CardPresenter
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.adapter.LimitListAdapter
import uz.universalbank.universalmobileuz.ui.fragments.cards.card_limit.dialog.DeleteLimitDialog
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.hideBottomNav
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CardLimitsFragment : BaseFragment(), BaseInterface, CardMvpView {
    private lateinit var binding: FragmentLimitListBinding
    lateinit var presenter: CardPresenter<CardMvpView>

    private val manager by inject<BaseManager>()

    /**
     * Both numbers are read from the arguments in onCreateView and sent again with every limits
     * request, delete request and navigation bundle.
     */
    var cardNumber: String = ""
    var mainCardNumber: String = ""
    private var limitsAdapter: LimitListAdapter? = null
    /**
     * The adapter is given this same list object, so the list is changed in place: cleared, then
     * refilled.
     */
    private var limitList: ArrayList<LimitInfo> = ArrayList()
    private lateinit var dialog: DialogLimitOperations
    private lateinit var deleteLimitDialog: DeleteLimitDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLimitListBinding.inflate(inflater, container, false)

        val args = arguments
        // toString is called on a nullable String, so a missing "main_card_number" key gives the
        // text "null", not an empty string.
        mainCardNumber = args?.getString("main_card_number").toString()
        // requireArguments throws if the fragment was created without arguments.
        cardNumber = requireArguments().getString("card_number").toString()

        // The list is set up first, so binding.limitList already has an adapter before initMvp
        // sends the first request.
        initList()
        initMvp()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When a fragment result with key "101" arrives, the limits are requested again with the
        // same one-key body that initMvp uses. The bundle contents are ignored.
        setFragmentResultListener("101") { _, _ ->
            showProgress()
            val body = HashMap<String, String>()
            body["card_number"] = cardNumber
            presenter.getSvGateLimits(body)
        }
    }

    private fun initMvp() {
        showProgress()
        presenter = CardPresenter(manager)
        // The presenter is attached before the request goes out, so that its reply can reach
        // responseMessage.
        presenter.onAttach(this)
        presenter.setBaseInterface(this)

        val body = HashMap<String, String>()
        body["card_number"] = cardNumber
        presenter.getSvGateLimits(body)
    }

    private fun initList() {
        limitsAdapter = LimitListAdapter(this, limitList)
        binding.limitList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = limitsAdapter
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        hideProgress()
        // The list is cleared before the result code is checked. Any reply, even an error or a
        // delete confirmation, first empties the visible list; a success reply then refills it.
        limitList.clear()
        limitsAdapter?.notifyDataSetChanged()

        if (pipeLineResponse.resultCode == "0") {
            when (pipeLineResponse.dbTypes) {
                DB_TYPES.GET_CARD_SV_GATE_LIMITS -> {
                    val response = pipeLineResponse.result as LimitListResponse

                    limitList.addAll(response.limitInfos)
                    // A new adapter is built over the same limitList and swapped in, instead of
                    // only notifying the old one.
                    limitsAdapter = LimitListAdapter(this, limitList)
                    binding.limitList.adapter = limitsAdapter
                    limitsAdapter?.notifyDataSetChanged()

                    // The placeholder depends on the response itself. For example, zero limitInfos
                    // shows noLimits and three limitInfos hide it.
                    if (response.limitInfos.isEmpty()) {
                        binding.noLimits.visibility = View.VISIBLE
                    } else {
                        binding.noLimits.visibility = View.GONE
                    }
                }
                DB_TYPES.DELETE_CARD_LIMIT -> {
                    // deleteLimitDialog is the dialog opened from openLimit. After it is
                    // dismissed, a new limits request is sent. Its reply arrives through the
                    // GET_CARD_SV_GATE_LIMITS branch and fills the list that was emptied above.
                    deleteLimitDialog.dismiss()

                    showSnackBar(getString(R.string.limit_successfully_deleted), false)

                    val body = HashMap<String, String>()
                    body["card_number"] = cardNumber
                    presenter.getSvGateLimits(body)
                }
                else -> {}
            }
        } else {
            // Any resultCode other than "0" shows the server message. The list stays empty after
            // the clear above.
            showSnackBar(pipeLineResponse.message.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add_menu) {
            val bundle = Bundle()
            // The add action sends only the two card numbers, with no "type" or limit. The edit
            // path below adds those.
            bundle.putString("main_card_number", mainCardNumber)
            bundle.putString("card_number", cardNumber)
            gotoWithTransition(R.id.createLimitFragment, bundle)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openLimit(limitInfo: LimitInfo) {
        // The callbacks below use dialog and run only after a user action, and dialog is assigned
        // by then.
        dialog = DialogLimitOperations(object : BaseInterface {
            override fun deleteLimit(limitInfo: LimitInfo) {
                dialog.dismiss()

                deleteLimitDialog = DeleteLimitDialog(object : BaseInterface {
                    override fun delete() {
                        val body3 = HashMap<String, String>()
                        body3["main_card_number"] = mainCardNumber
                        body3["card_number"] = cardNumber
                        // The limit is identified by its lmt_id. Both card numbers are sent along
                        // with it.
                        body3["limit_id"] = limitInfo.lmt_id
                        presenter.deleteCardLimit(body3)
                    }
                })

                deleteLimitDialog.show(childFragmentManager, "")
            }

            override fun editLimit(limitInfo: LimitInfo) {
                dialog.dismiss()
                val bundle = Bundle()
                bundle.putString("type", "edit")
                bundle.putString("limitId", limitInfo.lmt_id)
                // The whole limit is passed along with its id and "type" set to "edit". The cast
                // throws if LimitInfo is not Serializable.
                bundle.putSerializable("limit", limitInfo as Serializable)
                bundle.putString("main_card_number", mainCardNumber)
                bundle.putString("card_number", cardNumber)
                gotoWithTransition(R.id.createLimitFragment, bundle)
            }
        }, limitInfo)
        dialog.show(childFragmentManager, "TAG")
    }

    override fun onStart() {
        super.onStart()
        // This setup runs each time the fragment starts, not once per view.
        hideBottomNav(this)
        setHasOptionsMenu(true)
        lockDrawer()
        initToolbarWithArrow(this, binding.toolbar)
    }

    override fun onDestroy() {
        super.onDestroyView()
        // Unlocks the drawer, pairing with the lockDrawer call in onStart.
        unlockDrawer()
        super.onDestroy()
    }
}
