/*
 * Lists saved templates in a RecyclerView, using ListAdapter so that each submitted list is diffed
 * with MyDiffUtil instead of redrawn wholesale. Each row shows the template name and detail code,
 * plus an icon. The icon comes from a bundled drawable for four known icon names; for any other
 * name, Glide loads it through the caching proxy server obtained when the adapter is built. Both
 * the row and its more button carry the Template as their tag and send clicks to the one listener,
 * so the view and its tag together identify the action and the template.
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
import uz.universalbank.universalmobileuz.databinding.ItemTemplatesBinding

@Suppress("DEPRECATION")
class TemplatesAdapter(context: Context, private val listener: View.OnClickListener) :
    ListAdapter<Template, TemplatesAdapter.TemplateItemVH>(MyDiffUtil()) {

    inner class TemplateItemVH(private val itemTemplatesBinding: ItemTemplatesBinding) :
        RecyclerView.ViewHolder(itemTemplatesBinding.root) {

        fun onBind(temp: Template) {
            // The remote address is built from the icon name on every bind, even when a bundled
            // drawable is chosen below.
            val imageUrl =
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/${temp.iconName}?alt=media&token=YOUR_STORAGE_TOKEN"
            // Routes the load through the caching proxy server; the !! throws if getProxy returned
            // null.
            val proxyUrl = proxy!!.getProxyUrl(imageUrl)
            Log.d("===ic", temp.iconName)
            // Four names map to bundled drawables. For example, "TNET" shows R.drawable.t_net with
            // no network load, while any unlisted name falls through to Glide.
            when(temp.iconName) {
                "SmartComTV" ->  itemTemplatesBinding.icon.setImageResource(R.drawable.smartcom)
                "DGT" ->  itemTemplatesBinding.icon.setImageResource(R.drawable.dgt)
                "TNET" ->  itemTemplatesBinding.icon.setImageResource(R.drawable.t_net)
                "Spectr-IT Интернет" ->  itemTemplatesBinding.icon.setImageResource(R.drawable.ic_spectrit)
                else -> {
                    // Glide is given the application context, so the load is not tied to this
                    // view's activity lifecycle; ic_limit_main shows while loading and on failure.
                    Glide.with(App.context)
                        .load(proxyUrl)
                        .error(R.drawable.ic_limit_main)
                        .placeholder(R.drawable.ic_limit_main)
                        .into(itemTemplatesBinding.icon)
                }
            }

            itemTemplatesBinding.apply {
                name.text = temp.name
                tvDate.text = temp.detailCode

                father.tag = temp
                father.setOnClickListener(listener)
                icMore.tag = temp
                icMore.setOnClickListener(listener)
            }
        }
    }

    /**
     * Created once per adapter and read by every bind; it is set before any view holder can be
     * bound.
     */
    private var proxy: HttpProxyCacheServer? = App().getProxy(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateItemVH {
        return TemplateItemVH(
            ItemTemplatesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TemplateItemVH, position: Int) {

        val item = getItem(position)
        holder.onBind(item)
    }

    class MyDiffUtil : DiffUtil.ItemCallback<Template>() {
        override fun areItemsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Identity compares all ten listed fields, so a change to any of them, such as a
            // rename, makes DiffUtil treat the row as removed and re-added rather than updated in
            // place.
            return (oldItem.templateType == newItem.templateType
                    && oldItem.tempId == newItem.tempId
                    && oldItem.name == newItem.name
                    && oldItem.iconName == newItem.iconName
                    && oldItem.lic == newItem.lic
                    && oldItem.serviceType == newItem.serviceType
                    && oldItem.isPersonalAccount == newItem.isPersonalAccount
                    && oldItem.detailCode == newItem.detailCode
                    && oldItem.contractId == newItem.contractId
                    && oldItem.clientId == newItem.clientId)
        }

        override fun areContentsTheSame(oldItem: Template, newItem: Template): Boolean {
            // Uses Template's own equals to decide whether an item judged the same still needs
            // rebinding.
            return oldItem == newItem
        }

    }
}
