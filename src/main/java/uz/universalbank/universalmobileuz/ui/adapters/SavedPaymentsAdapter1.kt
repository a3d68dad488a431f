/*
 * Shows saved payment templates as clickable rows with an icon and a name, backed by a ListAdapter
 * that diffs submitted lists with MyDiffUtil. A few known icon names map to bundled drawables. Any
 * other icon is loaded by Glide through an HttpProxyCacheServer URL built from the icon name. The
 * proxy lives in the companion object, so all instances share it and each new adapter replaces it.
 * Clicks go to the listener passed in, with the template stored in the row's tag.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.danikula.videocache.HttpProxyCacheServer
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Template
import uz.universalbank.universalmobileuz.databinding.ItemSavedPaymentBinding

class SavedPaymentsAdapter1(context: Context, private val listener: View.OnClickListener) :
    ListAdapter<Template, SavedPaymentsAdapter1.ItemSavedPaymentViewHolder>(MyDiffUtil()) {

    companion object {
        /**
         * This is shared by all instances and reassigned in init whenever an adapter is created.
         */
        private var proxy: HttpProxyCacheServer? = null
    }
    var templates : List<Template> = arrayListOf()
    init {
        proxy = App().getProxy(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSavedPaymentViewHolder {
        val binding =
            ItemSavedPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemSavedPaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemSavedPaymentViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBindSavedPayment(item)
    }

    inner class ItemSavedPaymentViewHolder(private val itemSavedPaymentBinding: ItemSavedPaymentBinding) :
        RecyclerView.ViewHolder(itemSavedPaymentBinding.root) {
        fun onBindSavedPayment(temp: Template) {
            itemSavedPaymentBinding.apply {
                // The icon name is spliced into the storage object path, and the proxy turns it
                // into a local URL that can serve a cached copy. proxyUrl is null when no proxy is
                // set.
                val proxyUrl = proxy?.getProxyUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_BUCKET/o/" + temp.iconName + "?alt=media&token=YOUR_FIREBASE_TOKEN")
                Log.d("===ic", temp.iconName)
                // These four names use bundled drawables and skip the network. Any other name goes
                // to Glide.
                when (temp.iconName) {
                    "Spectr-IT Интернет" -> {
                        icon.setImageResource(R.drawable.ic_spectrit)
                    }
                    "DGT" -> {
                        icon.setImageResource(R.drawable.dgt)
                    }
                    "TNET" -> {
                        icon.setImageResource(R.drawable.t_net)
                    }
                    "SmartComTV" -> {
                        icon.setImageResource(R.drawable.smartcom)
                    }
                    else -> {
                        Glide
                            .with(App.context)
                            .load(proxyUrl)
                            .error(R.drawable.ic_limit_main)
                            .placeholder(R.drawable.ic_limit_main)
                            .into(icon)
                    }
                }
                itemName.text = temp.name
                // The template travels in the tag so the shared listener can tell which row was
                // tapped.
                savedTemplate.tag = temp
                savedTemplate.setOnClickListener(listener)

            }
        }
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Identity requires all ten listed fields to match. A change in any of them makes
            // DiffUtil remove and reinsert the row instead of rebinding it.
            return oldItem.iconName == newItem.iconName
                    && oldItem.name == newItem.name
                    && oldItem.clientId == newItem.clientId
                    && oldItem.contractId == newItem.contractId
                    && oldItem.detailCode == newItem.detailCode
                    && oldItem.isPersonalAccount == newItem.isPersonalAccount
                    && oldItem.lic == newItem.lic
                    && oldItem.serviceType == newItem.serviceType
                    && oldItem.tempId == newItem.tempId
                    && oldItem.templateType == newItem.templateType
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            return oldItem == newItem
        }

    }

}
