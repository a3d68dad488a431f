/*
 * Binds payment services as clickable tiles on the details screen, picking a bundled logo for four
 * named providers, a remote logo fetched by Glide for items with a usable icon_name, or a plain
 * text label otherwise. Each remote address is turned into a local one by the cache server in
 * proxy before Glide loads it. The item itself is kept in the tile's tag and the shared listener
 * is attached in every branch, so a click can be traced back to its PaymentService. MyDiffUtil
 * compares the same six fields as the main payments list to decide which tiles survive a
 * submitList.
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

class PaymentsDetailsAdapter constructor(
    val context: Context,
    val listener: View.OnClickListener
) : ListAdapter<PaymentService, PaymentsDetailsAdapter.VHPaymentService>(MyDiffUtil()) {

    inner class VHPaymentService(private val itemPaymentTypeBinding: ItemPaymentTypeBinding) :
        RecyclerView.ViewHolder(itemPaymentTypeBinding.root) {
        fun onBind(item: PaymentService) {
            itemPaymentTypeBinding.apply {
                // Reset first because the text branch hides this image, and a recycled tile would
                // otherwise stay hidden for an item that has a logo.
                icPaymentGroup.visibility = View.VISIBLE
                // The address is built from icon_name whatever branch follows, so a null name
                // yields the text "null" in the URL; that address is only loaded in the remote
                // branch.
                val iconName =
                    "https://firebasestorage.googleapis.com/v0/b/<FIREBASE_BUCKET>/o/" + item.icon_name + "?alt=media&token=<STORAGE_TOKEN>"
                // The cache server maps the remote address to a local one; this runs for every
                // bound item, including the four bundled-logo providers.
                val proxyUrl = proxy!!.getProxyUrl(iconName)
                // These providers use logos bundled with the app
                when (item.nameIndex) {
                    "Spectr-IT Интернет" -> {
                        // Bundled drawables are also loaded through Glide, so they follow the same
                        // request handling as remote logos.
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
                            // Only names in this fixed list, an empty name or null land here;
                            // matching is exact, so any other name goes to the remote load.
                            tvPaymentName.text = item.nameIndex
                            tvPaymentName.visibility = View.VISIBLE
                            icPaymentGroup.visibility = View.GONE

                        }else{
                            tvPaymentName.visibility = View.GONE
                            // Glide is pointed at the proxied address, letting the cache server
                            // return a logo it has already downloaded.
                            Glide.with(context).load(proxyUrl).into(icPaymentGroup)
                        }

                        // Placed after the inner if, so both the image tile and the text tile
                        // carry the item and respond to clicks.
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
            // Identity needs all six fields equal; if only contract_id changes, for example,
            // DiffUtil removes the old tile and inserts a new one.
            return oldItem.icon_name == newItem.icon_name &&
                    oldItem.nameIndex == newItem.nameIndex &&
                    oldItem.ord == newItem.ord &&
                    oldItem.contract_id == newItem.contract_id &&
                    oldItem.payment_detail_code == newItem.payment_detail_code &&
                    oldItem.payment_type == newItem.payment_type
        }

        override fun areContentsTheSame(oldItem: PaymentService, newItem: PaymentService): Boolean {
            // Falls back to PaymentService's equals to decide whether a matched tile is rebound.
            return oldItem == newItem
        }

    }

    /**
     * Made once per adapter at construction and read by every bind through the view holders.
     */
    private var proxy: HttpProxyCacheServer? = App().getProxy(context)

    override fun onBindViewHolder(holder: VHPaymentService, position: Int) {
        holder.onBind(getItem(position))
    }

    /**
     * Loads a drawable resource id into the target view using Glide with the adapter's context.
     */
    fun setGlideRes(res: Int, imageView: AppCompatImageView) {
        Glide
            .with(context)
            .load(res)
            .into(imageView)
    }

    /**
     * Resolves a drawable id from an icon name: "beeline.png" is looked up as "beeline", a
     * case-insensitive ".PNG" ending is also cut, and a name without it is used as is. When the
     * lookup returns 0, the id of "transparent_image" is looked up and returned instead.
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
