/*
 * Binds payment services as tappable tiles, showing for each item either a logo bundled with the
 * app, a remote logo loaded by Glide, or the service name as text. The remote address is built
 * from icon_name and passed through the cache server held in proxy, so repeated loads of the same
 * logo can be served locally. Every branch stores the item in the tile's tag and attaches the
 * shared listener, which is how the click handler learns which PaymentService was tapped. Items
 * arrive through submitList, and MyDiffUtil decides which tiles are kept, moved or rebound.
 */
package uz.universalbank.universalmobileuz.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.danikula.videocache.HttpProxyCacheServer
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.payment.PaymentService
import uz.universalbank.universalmobileuz.databinding.ItemPaymentTypeBinding

class PaymentsAdapter constructor(
    val context: Context,
    val listener: View.OnClickListener,

    ) : ListAdapter<PaymentService, PaymentsAdapter.VHPaymentService>(MyDiffUtil()) {

    inner class VHPaymentService(private var itemPaymentTypeBinding: ItemPaymentTypeBinding) :
        RecyclerView.ViewHolder(itemPaymentTypeBinding.root) {
        fun onBind(item: PaymentService) {
            itemPaymentTypeBinding.apply {
                // icon_name is placed as the object name in the download address; a null icon_name
                // becomes the text "null" here, and such an item ends in the text branch unless
                // nameIndex names a bundled logo.
                val iconName =
                    "https://firebasestorage.googleapis.com/v0/b/<FIREBASE_BUCKET>/o/" + item.icon_name + "?alt=media&token=<STORAGE_TOKEN>"
                // getProxyUrl gives an address that routes the request through the cache server;
                // it is worked out for every item, even those that end up showing a bundled
                // drawable.
                val proxyUrl = proxy!!.getProxyUrl(iconName)
                // A recycled tile may have had its image hidden by the text branch, so visibility
                // is restored before the branches run.
                icPaymentGroup.visibility = View.VISIBLE
                // These providers use logos bundled with the app
                when (item.nameIndex) {
                    "Spectr-IT Интернет" -> {
                        setGlideRes(R.drawable.ic_spectrit, icPaymentGroup)
                        fatherPaymentGroup.tag = item
                        fatherPaymentGroup.setOnClickListener(listener)
                    }
                    "DGT" -> {
                        setGlideRes(R.drawable.dgt, icPaymentGroup)
                        fatherPaymentGroup.tag = item
                        fatherPaymentGroup.setOnClickListener(listener)
                    }
                    "TNET" -> {
                        setGlideRes(R.drawable.t_net, icPaymentGroup)
                        fatherPaymentGroup.tag = item
                        fatherPaymentGroup.setOnClickListener(listener)
                    }

                    "SmartComTV" -> {
                        setGlideRes(R.drawable.smartcom, icPaymentGroup)
                        fatherPaymentGroup.tag = item
                        fatherPaymentGroup.setOnClickListener(listener)
                    }

                    else -> {
                        // Without a usable remote icon the service is shown by name
                        if (item.icon_name == "" || item.icon_name == null ||
                            (item.icon_name == "beeline.png") ||
                            (item.icon_name == "ic_npb.png") ||
                            (item.icon_name == "ic_dono.png") ||
                            (item.icon_name == "ic_conversion") ||
                            (item.icon_name == "ic_okno.png") ||
                            (item.icon_name == "ic_kaznocheystvo.png")) {
                            // The list match is exact and case-sensitive: "ic_okno.png" lands
                            // here, while any other non-empty name is loaded remotely.
                            tvPaymentName.text = item.nameIndex
                            tvPaymentName.visibility = View.VISIBLE
                            icPaymentGroup.visibility = View.GONE

                        }else{
                            tvPaymentName.visibility = View.GONE
                            // Loading proxyUrl rather than the direct address lets the cache
                            // server answer for a logo it has already fetched.
                            Glide.with(context).load(proxyUrl).into(icPaymentGroup)
                        }

                        // Tag and listener are set after either inner branch, so text-only tiles
                        // are clickable as well.
                        fatherPaymentGroup.tag = item
                        fatherPaymentGroup.setOnClickListener(listener)
                    }

                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHPaymentService {
        return VHPaymentService(
            ItemPaymentTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class MyDiffUtil : DiffUtil.ItemCallback<PaymentService>() {
        override fun areItemsTheSame(oldItem: PaymentService, newItem: PaymentService): Boolean {
            // All six fields must be equal for two entries to count as the same service; entries
            // differing only in ord, for example, are treated as separate items.
            return oldItem.contract_id == newItem.contract_id &&
                    oldItem.icon_name == newItem.icon_name &&
                    oldItem.nameIndex == newItem.nameIndex &&
                    oldItem.payment_type == newItem.payment_type &&
                    oldItem.payment_detail_code == newItem.payment_detail_code &&
                    oldItem.ord == newItem.ord
        }

        override fun areContentsTheSame(oldItem: PaymentService, newItem: PaymentService): Boolean {
            // Uses PaymentService's equals to decide whether a matched tile needs binding again.
            return oldItem == newItem
        }

    }

    /**
     * Created once when the adapter is constructed and shared by every view holder's bind.
     */
    private var proxy: HttpProxyCacheServer? = App().getProxy(context)

    override fun onBindViewHolder(holder: VHPaymentService, position: Int) {
        holder.onBind(getItem(position))
    }

    /**
     * Loads a drawable resource id into the given view through Glide, tied to this adapter's
     * context.
     */
    fun setGlideRes(res: Int, imageView: AppCompatImageView) {
        Glide
            .with(context)
            .load(res)
            .into(imageView)
    }

    /**
     * Turns an icon file name into a drawable id: a trailing ".png" in any letter case is cut, so
     * "ic_npb.png" looks up "ic_npb", while a name without that suffix is looked up unchanged.
     * getIdentifier returns 0 when nothing matches, and then the id of "transparent_image" is
     * returned instead, which is itself 0 if that drawable is also absent.
     */
    fun logoInt(name: String): Int {
        return context.resources.getIdentifier(
            name.dropLast(4).takeIf { name.endsWith(".png", true) } ?: name,
            "drawable",
            context.packageName
        ).takeIf { it != 0 } ?: context.resources.getIdentifier(
            "transparent_image",
            "drawable",
            context.packageName
        )
    }
}
