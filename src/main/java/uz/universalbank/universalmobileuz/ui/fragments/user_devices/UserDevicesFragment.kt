/*
 * Lists the user's sessions on other devices and starts ending one of them. The same
 * responseMessage handles both the list reply and the delete reply, and the subProtocolId field
 * decides which branch runs, so it must be set before each request. Data flows from a row tap to
 * openPage, then TerminateDeviceDialog, then removeSession, then terminateSession, and the reply
 * opens SMS confirmation. A fragment result under "10001" reloads the list.
 */
package uz.universalbank.universalmobileuz.ui.fragments.user_devices

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.android.ext.android.getKoin
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.base.dbcontrol.SubProtocol
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.manager.BaseManager
import uz.universalbank.universalmobileuz.base.models.UserDevice
import uz.universalbank.universalmobileuz.base.models.UserDevicesResponse
import uz.universalbank.universalmobileuz.base.network.PipeLineResponse
import uz.universalbank.universalmobileuz.databinding.FragmentUserDevicesBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferMvpView
import uz.universalbank.universalmobileuz.ui.fragments.transfer.TransferPresenter
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.gotoWithTransition
import uz.universalbank.universalmobileuz.utils.extensions.initToolbar

class UserDevicesFragment : BaseFragment(), BaseInterface,TransferMvpView{

    private lateinit var binding: FragmentUserDevicesBinding
    /**
     * Created in initMvp, which onCreateView calls after initList.
     */
    private lateinit var presenter: TransferPresenter<TransferMvpView>
    /**
     * Replaced by a new adapter on each list reply.
     */
    private var userDevicesAdapter: UserDevicesAdapter? = null
    private val manager: BaseManager by lazy {
        getKoin().get()
    }
    /**
     * The same instance is passed to every adapter, so clearing it or adding to it changes what
     * the rows show.
     */
    private val list = ArrayList<UserDevice>()
    /**
     * 264 sends the next reply to the list branch; any other value, such as 265 set by
     * removeSession, sends it to navigation.
     */
    private var subProtocolId = 1
    /**
     * These are copied in removeSession because responseMessage empties the list before it builds
     * the confirmation bundle.
     */
    private var deviceCode = "0"
    private var deviceType = "0"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserDevicesBinding.inflate(inflater, container, false)

        binding.toolbar.changeToolbarFont()
        initToolbar(this, binding.toolbar)
        setHasOptionsMenu(true)

        initList()
        initMvp()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When a result arrives under this key, the list is requested again and the mode is set
        // back to list reading.
        setFragmentResultListener("10001") { _, bundle ->
            showProgress()
            val map = hashMapOf<String, String>()
            map["sub_protocol"] = SubProtocol.Get_User_Devices.toString()
            presenter.getUserDevicesList(map)
            presenter.getUserDevicesList(map)
            subProtocolId = 264
        }
    }

    private fun initMvp() {
        presenter = TransferPresenter(manager)
        presenter.onAttach(this)
        presenter.setBaseInterface(this)

        // The progress shown here is hidden in responseMessage once a SUB_PROTOCOL reply arrives.
        showProgress()
        val map = hashMapOf<String, String>()
        map["sub_protocol"] = SubProtocol.Get_User_Devices.toString()
        presenter.getUserDevicesList(map)


        subProtocolId = 264
    }

    private fun initList() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            userDevicesAdapter = UserDevicesAdapter(this@UserDevicesFragment, list)
            adapter = userDevicesAdapter
        }
    }

    override fun responseMessage(pipeLineResponse: PipeLineResponse) {
        // The list is emptied on every reply, including the delete reply, which is why that branch
        // reads the copied fields.
        list.clear()
        if (pipeLineResponse.dbTypes == DB_TYPES.SUB_PROTOCOL){
            if(subProtocolId == 264){
                hideProgress()
                // The current device goes to the header, the others to the list
                (pipeLineResponse.result as UserDevicesResponse).user_devices.forEach {
                    if (Settings.Secure.getString(
                            requireContext().contentResolver,
                            Settings.Secure.ANDROID_ID
                        ) != it.device_code) {
                            list.add(it)
                    }else{
                        binding.textName.text = it.device_name
                        binding.textDate.text = it.created_on
                        binding.deviceType.text = if (it.device_type == "A") "Android" else "iOS"
                    }
                }
                // A new adapter is set instead of notifying the old one, so the rows rebind from
                // the refilled list.
                userDevicesAdapter = UserDevicesAdapter(this, list)
                binding.recyclerView.adapter = userDevicesAdapter

            }else{
                hideProgress()
                val bundle = bundleOf(
                    "confirmation_type" to "terminate_device",
                    "device_code" to deviceCode,
                    "device_type" to deviceType
                )
                // Goes to the SMS confirmation screen with confirmation_type "terminate_device"
                // plus the saved device code and type.
                gotoWithTransition(R.id.confirmSMSFragment2,bundle)
            }
        }
    }

    /**
     * The position indexes the same list the adapter shows, so it points to the tapped row's
     * device.
     */
    private fun removeSession(position: Int){
        showProgress()
        val map = hashMapOf<String, String>()
        map["sub_protocol"] = SubProtocol.Start_Delete_User_Device.toString()
        map["device_code"] = list[position].device_code
        map["device_type"] = list[position].device_type
        deviceCode = list[position].device_code
        deviceType = list[position].device_type
        // This is set before the request so the reply takes the navigation branch.
        subProtocolId = 265
        presenter.terminateSession(map)

    }

    override fun openPage(position: Int) {
        // An anonymous BaseInterface holds the tapped position, so the dialog's delete button
        // reaches removeSession for that row.
        TerminateDeviceDialog(object : BaseInterface {
            override fun deleteSession() {
                this@UserDevicesFragment.removeSession(position)
            }
        }).show(childFragmentManager, TerminateDeviceDialog.TAG)

    }
}
