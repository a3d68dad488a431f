/*
 * Binds each UserDevice in a list shared with its owner to a row showing device type, name and
 * creation date. On tap, a row for another device passes its adapter position to
 * BaseInterface.openPage. The row whose device_code equals this phone's ANDROID_ID gets no tap
 * action.
 */
package uz.universalbank.universalmobileuz.ui.fragments.user_devices

import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.base.models.UserDevice
import uz.universalbank.universalmobileuz.databinding.ItemUserDeviceBinding

class UserDevicesAdapter(
    private val baseInterface: BaseInterface,
    private val list:ArrayList<UserDevice>
    ):RecyclerView.Adapter<UserDevicesAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemUserDeviceBinding):
        RecyclerView.ViewHolder(binding.root){

            fun bind(item: UserDevice){
                val deviceName = item.device_name
                // The current device cannot be terminated from the list
                if(Settings.Secure.getString(itemView.context.contentResolver, Settings.Secure.ANDROID_ID) != item.device_code){
                    itemView.setOnClickListener {
                        // adapterPosition is read at tap time, so it gives the row's position when
                        // tapped, not when bound.
                        baseInterface.openPage(adapterPosition)
                    }
                } else {
                    // Holders are recycled, so the listener is cleared here; otherwise a row
                    // reused for this device would keep another device's listener.
                    itemView.setOnClickListener(null)
                }
                binding.deviceType.text =
                    if (item.device_type == "A") "Android" else "iOS"
                binding.textName.text = deviceName
                binding.textDate.text = item.created_on
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserDevicesAdapter.ViewHolder {
        return ViewHolder(
            ItemUserDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,false
            )
        )
    }

    override fun onBindViewHolder(holder: UserDevicesAdapter.ViewHolder, position: Int) {
        holder.bind(list[position])

    }

    override fun getItemCount(): Int {
        // The size is read from the shared list each time, so it follows whatever the owner has
        // put in it.
        return list.size
    }

}
