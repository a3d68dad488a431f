/*
 * Reads a contactless payment card over NFC and returns its number, expiry and type to the
 * activity that started it. While resumed, the activity holds NFC foreground dispatch, so tag
 * discoveries arrive here as new intents; dispatch is released in onPause. onNewIntent opens an
 * IsoDep link to the tag and lets EmvParser read the card through Provider. On a non-blank card
 * number it finishes with RESULT_OK and the card fields as extras. A locked card only shows a
 * toast, and read errors are logged, leaving the activity waiting for another tap.
 */
package uz.universalbank.universalmobileuz.ui.fragments.cards.nfc

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.NfcManager
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import org.apache.commons.lang3.StringUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import uz.universalbank.universalmobileuz.databinding.ActivityNfcBinding
import com.github.devnied.emvnfccard.enums.EmvCardScheme
import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.model.enums.CardStateEnum
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.new_utils.WritableTag
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.parser.EmvParser
import com.github.devnied.emvnfccard.parser.IProvider
import uz.universalbank.universalmobileuz.ui.fragments.cards.nfc.utils.Provider

class NfcActivity : AppCompatActivity() {
    /**
     * Null when the device has no NFC hardware; every use goes through a safe call, so the screen
     * still opens.
     */
    private var adapter: NfcAdapter? = null
    private var mCard: EmvCard? = null
    var tag: WritableTag? = null
    lateinit var binding: ActivityNfcBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNfcBinding.inflate(layoutInflater)
        setContentView(binding.root)

        adapter = (getSystemService(NFC_SERVICE) as NfcManager).defaultAdapter

        binding.toolbar.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Foreground dispatch may only be enabled while the activity is resumed, so it is paired
        // with the release in onPause.
        enableNfcForegroundDispatch()
    }

    override fun onPause() {
        // Released before super.onPause, because dispatch must end while the activity is still in
        // the foreground.
        disableNfcForegroundDispatch()
        super.onPause()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action
            || NfcAdapter.ACTION_TAG_DISCOVERED == intent.action
            || NfcAdapter.ACTION_TECH_DISCOVERED == intent.action
        ) run {
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)

            if (tag != null) {
                // Tags that do not support ISO-DEP return null here and are ignored, since EMV
                // reading runs over that transport.
                val nfc = IsoDep.get(tag) ?: return
                try {
                nfc.connect()

                val provider = Provider()
                // The provider's log is emptied first so that it holds only this card's exchange.
                provider.log.setLength(0)
                provider.setmTagCom(nfc)
                val parser = EmvParser(provider as IProvider, true)

                mCard = parser.readEmvCard()
                // A blank number means the read gave no usable card, and only then is the locked
                // state checked.
                if (StringUtils.isNotBlank(mCard!!.cardNumber)) {
                    val cardNumber = mCard!!.cardNumber
                    // Expiry becomes a two-digit month and year joined by a slash, and Locale.US
                    // keeps the digits independent of the device locale.
                    val expireDate = SimpleDateFormat("MM/yy", Locale.US).format(mCard!!.expireDate)
                    val cardName = mCard!!.type.toString()
                    Log.d("TAG", "onNewIntent: $cardName")
                    binding.nfcAnim.visibility = View.GONE

                    val returnIntent = Intent()
                    // The caller reads these three extra keys from the result intent.
                    returnIntent.putExtra("card_number", cardNumber)
                    returnIntent.putExtra("card_expire", expireDate)
                    returnIntent.putExtra("card_name", cardName)
                    setResult(RESULT_OK, returnIntent)
                    // finish delivers the result, and the finally block below still closes the tag
                    // connection.
                    finish()

                    mCard!!.type == null
                } else if (mCard!!.state == CardStateEnum.LOCKED) {
                    Toast.makeText(this, "locked", Toast.LENGTH_SHORT).show()
                }
                } catch (e: IOException) {
                    // IOException covers the tag leaving the field during the read; the activity
                    // stays open for another tap.
                    Log.d("TAG", "Error reading NFC tag: $e")
                } finally {
                    try {
                        // Closing in finally releases the tag whether the read succeeded, found no
                        // number or failed.
                        nfc.close()
                    } catch (e: IOException) {
                        Log.d("TAG", "Error closing NFC tag: $e")
                    }
                }
            }
        }
    }

    private fun enableNfcForegroundDispatch() {
        try {
            // SINGLE_TOP makes the dispatched intent reach this running instance through
            // onNewIntent instead of starting a new one.
            val intent = Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // FLAG_MUTABLE lets the system add the tag extras to the intent when it fires.
            val nfcPendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
            val nfcIntentFilter = IntentFilter()
            nfcIntentFilter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED)
            nfcIntentFilter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
            nfcIntentFilter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED)
            // Null filters and tech lists make every discovered tag come to this activity as
            // ACTION_TAG_DISCOVERED.
            adapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null)
        } catch (ex: IllegalStateException) {
            // IllegalStateException is raised when dispatch is changed while the activity is not
            // in the foreground; it is logged and otherwise ignored.
            Log.d("TAG", "Error enabling NFC foreground dispatch: $ex")
        }
    }

    private fun disableNfcForegroundDispatch() {
        try {
            adapter?.disableForegroundDispatch(this)
        } catch (ex: IllegalStateException) {
            Log.d("TAG", "Error disabling NFC foreground dispatch: $ex")
        }
    }
}
