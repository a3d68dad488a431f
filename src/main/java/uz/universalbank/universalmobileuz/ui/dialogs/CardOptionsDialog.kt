/*
 * Builds a bottom sheet of actions for one card, showing or hiding each action from the card's
 * flags, type and state, then sending every tap to one listener supplied by the caller.
 * onCreateView runs the visibility checks in a fixed order, where a later check can undo an
 * earlier one, and only then wires the clicks. A card must be set before the view is created.
 */
package uz.universalbank.universalmobileuz.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uz.universalbank.universalmobileuz.base.models.Card
import uz.universalbank.universalmobileuz.databinding.DialogBottomSheetInfoBinding

class CardOptionsDialog(private var listener: View.OnClickListener, var card: Card? = null) :
    BottomSheetDialogFragment() {

    /** The one that the system calls to recreate the dialog, e.g. when the phone turns. */
    constructor() : this(View.OnClickListener {})

    private lateinit var binding: DialogBottomSheetInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated dialog has lost the screen that it reports to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogBottomSheetInfoBinding.inflate(inflater, container, false)

        // card!! throws if no card was given, so a card is a precondition for showing the sheet.
        if (card!!.isNotWorking){
            binding.monitoringCard.visibility = View.GONE
            binding.setPrimaryCard.visibility = View.GONE
            binding.cardLimits.visibility = View.GONE
        }

        if (card!!.isPinLocked){
            binding.resetPinCode.visibility = View.VISIBLE
        }

        // This sets the set-primary action either way, so it undoes the earlier not-working hide:
        // for example, a "GL" card that is not working ends up with it visible unless a later
        // check hides it again.
        if ((card != null && card!!.isDefault == 'N' && card!!.cardType == "SV") || card?.cardType == "GL") {
            binding.setPrimaryCard.visibility = View.VISIBLE
        }else{
            binding.setPrimaryCard.visibility = View.GONE
        }

        // Any svState other than "000" hides these four actions, whatever the earlier checks
        // decided.
        if (card?.svState != "000") {
            binding.blockCard.visibility = View.GONE
            binding.setPrimaryCard.visibility = View.GONE
            binding.monitoringCard.visibility = View.GONE
            binding.editCard.visibility = View.GONE
        }

        if (card?.cardType == "TET") {
            binding.monitoringCard.visibility = View.GONE
            binding.resetPinCode.visibility = View.GONE
            binding.setPrimaryCard.visibility = View.GONE
            binding.cardLimits.visibility = View.GONE
        }


        // Runs last, so it wins: a "GL" card with svState "000" that is not working has limits
        // hidden by the first check and shown again here.
        if (card?.cardType == "GL") {
            binding.cardLimits.visibility = View.VISIBLE
            binding.resetPinCode.visibility = View.GONE
        }


        setOnClickListeners()

        return binding.root
    }

    /**
     * One listener receives every tap, so it can tell actions apart only by the clicked view; four
     * of them also carry the card as their tag.
     */
    private fun setOnClickListeners() {
        binding.informationCard.tag = card
        binding.informationCard.setOnClickListener(listener)
        binding.monitoringCard.setOnClickListener(listener)
        binding.editCard.tag = card
        binding.editCard.setOnClickListener(listener)
        binding.blockCard.setOnClickListener(listener)
        binding.deleteCard.tag = card
        binding.deleteCard.setOnClickListener(listener)
        binding.setPrimaryCard.tag = card
        binding.setPrimaryCard.setOnClickListener(listener)
        binding.resetPinCode.setOnClickListener(listener)
        binding.cardLimits.setOnClickListener(listener)
    }

}
