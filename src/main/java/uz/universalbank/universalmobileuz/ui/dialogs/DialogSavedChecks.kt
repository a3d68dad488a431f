package uz.universalbank.universalmobileuz.ui.dialogs

import androidx.fragment.app.DialogFragment

/**
 * The saved-cheques screen keeps a field of this type; nothing opens it.
 */
class DialogSavedChecks : DialogFragment()
