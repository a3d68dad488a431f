package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.parser

import com.github.devnied.emvnfccard.iso7816emv.ITerminal
import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.parser.EmvTemplate
import com.github.devnied.emvnfccard.parser.IProvider
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.iso7816emv.EmvTerminal

/**
 * Reads a payment card through provider with the EMV reader of the emvnfccard library, answering
 * the card's data requests with EmvTerminal's values.
 */
class EmvParser(private val provider: IProvider, private val contactless: Boolean) {

    fun readEmvCard(): EmvCard {
        val config = EmvTemplate.Config()
            .setContactLess(contactless)
            .setReadTransactions(false)
            .setReadCplc(false)
        return EmvTemplate.Builder()
            .setProvider(provider)
            .setTerminal(ITerminal { EmvTerminal.constructValue(it) })
            .setConfig(config)
            .build()
            .readEmvCard()
    }
}
