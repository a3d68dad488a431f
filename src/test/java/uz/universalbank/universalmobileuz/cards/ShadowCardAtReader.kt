package uz.universalbank.universalmobileuz.cards

import android.nfc.tech.IsoDep
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep
import standin.nfc.ContactlessCard

/** The host's NFC reader: what the app sends over IsoDep reaches the stand-in card held to it. */
@Implements(IsoDep::class)
class ShadowCardAtReader : ShadowIsoDep() {
    @Implementation
    override fun transceive(data: ByteArray): ByteArray = ContactlessCard.inField()!!.transceive(data)
}
