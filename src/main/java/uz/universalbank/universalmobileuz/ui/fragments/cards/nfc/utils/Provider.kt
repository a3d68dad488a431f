/*
 * Relays each APDU command from the EMV reader to the card over IsoDep and records both directions
 * in log. setmTagCom must be given a connected IsoDep before transceive is called.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.utils

import android.nfc.tech.IsoDep
import com.github.devnied.emvnfccard.exception.CommunicationException
import com.github.devnied.emvnfccard.parser.IProvider
import fr.devnied.bitlib.BytesUtils
import java.io.IOException

/**
 * Passes the reader's commands to the card over IsoDep and keeps a log of the exchange.
 */
class Provider : IProvider {

    private var mTagCom: IsoDep? = null

    val log = StringBuffer()

    fun setmTagCom(tagCom: IsoDep) {
        mTagCom = tagCom
    }

    override fun transceive(command: ByteArray): ByteArray {
        log.append("send: ").append(BytesUtils.bytesToString(command)).append('\n')
        val response = try {
            mTagCom!!.transceive(command)
        } catch (e: IOException) {
            // An I/O failure reaches the reader as a CommunicationException carrying the same
            // message.
            throw CommunicationException(e.message)
        }
        log.append("resp: ").append(BytesUtils.bytesToString(response)).append('\n')
        return response
    }

    /**
     * Returns the historical bytes, or the higher-layer response if there are none; null before
     * setmTagCom.
     */
    override fun getAt(): ByteArray? = mTagCom?.historicalBytes ?: mTagCom?.hiLayerResponse
}
