package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.new_utils

import android.nfc.Tag

/**
 * A discovered NFC tag held by NfcActivity.
 */
class WritableTag(val tag: Tag)
