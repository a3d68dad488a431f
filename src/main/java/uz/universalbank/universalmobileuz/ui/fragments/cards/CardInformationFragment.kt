/*
 * Shows the details of one bank card on a read-only screen. onCreateView inflates the binding and
 * calls initViews, which turns the JSON string under the "extra_card" argument into a Card with
 * Gson and copies its fields into the views. onStart locks the drawer and sets up the back-arrow
 * toolbar, and onDestroy unlocks it, so the lock lasts for the fragment's whole life. The
 * background picture is looked up by name at runtime, with a fixed fallback. The payment-network
 * icon is chosen from the card number's prefix.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.google.gson.Gson

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.FragmentInformationBinding
import uz.universalbank.universalmobileuz.ui.fragments.base.BaseFragment
import uz.universalbank.universalmobileuz.utils.extensions.changeToolbarFont
import uz.universalbank.universalmobileuz.utils.extensions.formatCard
import uz.universalbank.universalmobileuz.utils.extensions.formatCardHideCenter
import uz.universalbank.universalmobileuz.utils.extensions.formatDate
import uz.universalbank.universalmobileuz.utils.extensions.initToolbarWithArrow

class CardInformationFragment : BaseFragment() {
    private lateinit var binding: FragmentInformationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInformationBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() {
        changeToolbarFont(binding.toolbar)
        val gson = Gson()
        // Gson returns null for a null string, so this screen needs the "extra_card" argument;
        // without it, the first field read below fails.
        val card = gson.fromJson(arguments?.getString("extra_card"), Card::class.java)
        setHasOptionsMenu(true)

        binding.cardAmount.typeface = Typeface.createFromAsset(context?.assets, "fonts/google_bold_2.ttf")
        binding.amountType.typeface = Typeface.createFromAsset(context?.assets, "fonts/google_bold_2.ttf")

        binding.cardName.text = card.cardName
        binding.cardAmount.text = App.formatMoney(card.balance.toString())
        binding.cardNumber.text = formatCardHideCenter(card.cardNumber)
        binding.numberCard.text = formatCard(card.cardNumber)
        binding.cardExpiration.text = formatDate(card.expDate)
        // isDefault is compared as a Char, so only 'Y' shows the main-card label; any other value
        // clears the text.
        binding.cardType2.text = if (card.isDefault == 'Y') resources.getString(R.string.main_card) else ""
        binding.cardType.text = card.cardType
        binding.status.text = card.state
        binding.amountType.text = card.currencyChar
        binding.bkg.setImageResource(getDrawable(card.imageName))
        setCardIcon(card.cardNumber, binding.icUzcard)
        // This overrides the raw cardType set above for three known codes, for example "SV" shows
        // the uzcard label. Any other code keeps the raw value.
        when (card.cardType) {
            "TET" -> binding.cardType.text = getString(R.string.card_type_curr)
            "SV" -> binding.cardType.text = getString(R.string.card_type_uzcard)
            "GL" -> binding.cardType.text = getString(R.string.card_type_humo)
        }
    }

    override fun onStart() {
        lockDrawer()
        initToolbarWithArrow(this, binding.toolbar)
        super.onStart()
    }

    /**
     * Resolves a drawable by its resource name. getIdentifier returns 0 when no drawable has that
     * name, and then card_8 is used instead.
     */
    private fun getDrawable(name: String): Int {
        val resources: Resources? = context?.resources
        val id = resources?.getIdentifier(name, "drawable", context?.packageName)
        if (id == null || id != 0)
            return id as Int
        else
            return R.drawable.card_8 as Int
    }

    override fun onDestroy() {
        unlockDrawer()
        super.onDestroy()
    }

    /**
     * Only the first matching prefix applies, for example "8600…" gives the uzcard icon. A number
     * that matches no prefix leaves the layout's own image in place. Visa alone also switches to
     * CENTER_CROP.
     */
    private fun setCardIcon(cardNumber: String, iv: ImageView?) {
        when {
            cardNumber.startsWith("8600") -> iv?.setImageResource(R.drawable.uzcard_new)
            cardNumber.startsWith("4") -> {
                iv?.setImageResource(R.drawable.visa_card)
                iv?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            cardNumber.startsWith("9860") || cardNumber.startsWith("9000") -> iv?.setImageResource(R.drawable.humo_full)
            cardNumber.startsWith("5") -> iv?.setImageResource(R.drawable.master_card)
            cardNumber.startsWith("6") -> iv?.setImageResource(R.drawable.ic_maestro)
        }
    }

}
