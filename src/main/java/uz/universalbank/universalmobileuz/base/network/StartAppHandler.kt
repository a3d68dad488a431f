/*
 * Performs the start-up key exchange with the server on a background thread and passes the outcome
 * to a BaseInterface listener when it finishes. doInBackground sends the random text, a timestamp,
 * fixed fields and the client's Diffie-Hellman values, encrypted under a digest of a fixed key
 * string. The reply is decrypted with a digest of the same random text. From the reply it stores
 * the session id with Paper, gives the server's keyB to the shared DiffieHellman instance, and
 * stores a user key derived from keyK plus the random text.
 */
package uz.universalbank.universalmobileuz.base.network

import android.os.AsyncTask

import io.paperdb.Paper

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.util.Date

import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.dbcontrol.MBMessage
import uz.universalbank.universalmobileuz.base.interfaces.BaseInterface
import uz.universalbank.universalmobileuz.utils.security.cryptos.DiffieHellman
import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest
import uz.universalbank.universalmobileuz.utils.security.cryptos.TripleDES

class StartAppHandler(
    messageType: Int, text: String, startAppHandlerListener: BaseInterface
) :
    AsyncTask<Any, Any, Any>() {
    private val messageType: Byte
    private val rand: String
    private val startAppHandlerListener: BaseInterface

    init {
        // toByte keeps only the low 8 bits, so 300 becomes 44; the reply id is compared against
        // this byte.
        this.messageType = messageType.toByte()
        // The same text is sent in the request, used as the digest input for decrypting the reply,
        // and mixed into the stored user key.
        this.rand = text
        this.startAppHandlerListener = startAppHandlerListener
    }

    override fun onPostExecute(o: Any?) {
        super.onPostExecute(o)
        // doInBackground returns a StartAppHandlerResult on every path, so this cast does not
        // fail.
        val result = o as StartAppHandlerResult
        startAppHandlerListener.startAppResult(result)
    }
    override fun doInBackground(vararg objects: Any): Any? {
        val networkHelper = NetworkHelper()
        val result = StartAppHandlerResult()
        try {
            // A freshly created helper is never connected, so connect() always runs here.
            if (!networkHelper.isConnected)
                networkHelper.connect()

            if (networkHelper.isConnected) {
                val tripleDES = TripleDES.getInstance()

                val date = Date()

                val bos = ByteArrayOutputStream()
                val dataStream = DataOutputStream(bos)

                dataStream.writeUTF(rand)
                // The current time as epoch milliseconds in decimal; the next value is
                // Date.toString(), which uses the device's default time zone.
                val key_serial = "" + date.time
                val utc_date_time = "" + date
                dataStream.writeUTF(key_serial)
                dataStream.writeUTF(utc_date_time)
                // Each field is written with writeUTF and carries a 2-byte length prefix, so the
                // order and number of these writes define the request layout.
                dataStream.writeUTF("57")
                dataStream.writeUTF("A")
                dataStream.writeUTF(DiffieHellman.getDiffieHellman().keyA)
                dataStream.writeUTF(DiffieHellman.getDiffieHellman().p)
                dataStream.writeUTF(DiffieHellman.getDiffieHellman().g)
                // The handshake request is encrypted with a pre-shared key
                val raw =
                    tripleDES.encrypt(
                        bos.toByteArray(),
                        Digest.getDigest("PRE_SHARED_KEY_PLACEHOLDER".toByteArray(StandardCharsets.UTF_8))
                    )
                dataStream.close()
                bos.close()

                // 8 is passed as the second argument; the reply is matched against the same
                // messageType id.
                val task = MBMessage(messageType, 8, raw)

                val pipeLineCommand = networkHelper.send(task)

                // Success requires the reply to echo the request's id; any other id, including -5,
                // reaches the final branch and gives result -5.
                if (pipeLineCommand.id == messageType) {

                    // The reply is decrypted with the digest of rand, not with the fixed key used
                    // for the request.
                    val decrypted = tripleDES.decrypt(
                        pipeLineCommand.body,
                        Digest.getDigest(rand.toByteArray(StandardCharsets.UTF_8))
                    )

                    val decryptedHeadIS = ByteArrayInputStream(decrypted)
                    val decryptedHeadDS = DataInputStream(decryptedHeadIS)

                    // Fields are read in a fixed order: session id, keyB, command code, error
                    // code, error message. A short or malformed body throws an IOException and
                    // yields the connection_error result, but sessionId has already been stored by
                    // then.
                    val sessionId = decryptedHeadDS.readUTF()
                    Paper.book().write("sessionId", sessionId)
                    val keyB = decryptedHeadDS.readUTF()
                    val command_code = decryptedHeadDS.readInt()
                    val error_code = decryptedHeadDS.readInt()
                    val error_message = decryptedHeadDS.readUTF()
                    decryptedHeadDS.close()
                    decryptedHeadIS.close()

                    // result carries the server's command code, so success is reported as whatever
                    // code the server sent, not as a fixed value.
                    result.result = command_code
                    result.command_code = command_code
                    result.error_code = error_code
                    result.error_message = error_message
                    DiffieHellman.getDiffieHellman().keyB = keyB
                    // The user key is the digest of keyK followed by rand, so the same keyK with a
                    // different rand gives a different stored key.
                    Paper.book().write("userKey", Digest.getDigest((DiffieHellman.getDiffieHellman().keyK + rand).toByteArray(StandardCharsets.UTF_8)))


                } else if (pipeLineCommand.id == ERROR_SESSION_TIMEOUT) {
                    result.result = -1
                    result.msg = App.context.getString(R.string.session_time_out)
                }
                else if (pipeLineCommand.id == ERROR_VERSION) {
                    result.result = -4
                    result.msg = App.context.getString(R.string.error_version)
                }
                else {
                    result.result = -5
                    result.msg = App.context.getString(R.string.error_unknown)
                }
            }

        }catch (e: UnknownHostException) {
            result.result = -2
            result.msg = App.context.getString(R.string.please_check_internet_connection)
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            result.result = -2
            result.msg = App.context.getString(R.string.session_time_out)
            e.printStackTrace()
        } catch (e: ConnectionException) {
            result.result = -2
            result.msg = App.context.getString(R.string.technical_works)
            e.printStackTrace()
        } catch (e: IOException) {
            result.result = -2
            result.msg = App.context.getString(R.string.connection_error)
            e.printStackTrace()
        } catch (e: Exception) {
            result.result = -2
            result.msg = App.context.getString(R.string.error_unknown)
            e.printStackTrace()
        } finally {
            // Releases the socket on every path; close() does nothing if connect never succeeded.
            networkHelper.close()
        }
        return result
    }

    companion object {
        /**
         * Error ids from the reply, compared as bytes with the reply's id.
         */
        private const val ERROR_SESSION_TIMEOUT: Byte = -3
        private const val ERROR_VERSION: Byte = -4
        private const val ERROR_GENERAL_CODE: Byte = -5
    }
}
