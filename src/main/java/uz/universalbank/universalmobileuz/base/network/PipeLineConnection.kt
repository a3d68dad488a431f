/*
 * Runs one encrypted request-response exchange with the pipeline server entirely inside the
 * constructor, so creating an instance performs blocking network I/O. The request body is the
 * sessionId in plain form followed by the message encrypted with TripleDES under key. It is sent
 * as an MBMessage whose id is the request's DB_TYPES value, and the reply is decrypted with the
 * same key into responseText. Server error ids and network failures become errorCodeId and, in
 * some cases, message and resultCode on the shared PipeLineResponse. Callers read responseText and
 * errorCodeId after construction.
 */
package uz.universalbank.universalmobileuz.base.network

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets

import uz.universalbank.universalmobileuz.base.dbcontrol.MBMessage
import uz.universalbank.universalmobileuz.base.enums.DB_TYPES
import uz.universalbank.universalmobileuz.base.rest.crypto.DiffieHellman
import uz.universalbank.universalmobileuz.utils.app.Gzip
import uz.universalbank.universalmobileuz.utils.security.cryptos.Digest
import uz.universalbank.universalmobileuz.utils.security.cryptos.TripleDES

class PipeLineConnection(
    private var pipeLineResponse: PipeLineResponse,
    var message: String,
    private val sessionId: String,
    key: ByteArray?
) {
    // Without a stored key the request goes under the key agreed in the Diffie-Hellman exchange.
    val key: ByteArray = key ?: Digest.getDigest(DiffieHellman.getDiffieHellman().keyK.toByteArray(StandardCharsets.UTF_8))
    private val obj = Any()
    /**
     * Error ids the server can put in the reply, compared against the reply's MBMessage id.
     */
    private val ERROR_SESSION_TIMEOUT: Byte = -3
    private val ERROR_VERSION: Byte = -4
    private val ERROR_GENERAL_CODE: Byte = -5
    var responseText: String? = null
    /**
     * 0 on success, -2 for network failures, -3 for session, version or connection failures, -5
     * for the general error; it stays 0 with responseText null when the reply id matches none of
     * these.
     */
    var errorCodeId = 0

    init {
        // Reset to null here; run() itself never sets it.
        this.pipeLineResponse.result = null
        synchronized(obj) {
            run()
        }
    }

    private fun run() {
        val handlerResult = StartAppHandlerResult()
        val networkHelper = NetworkHelper()

        try {
            // A freshly created NetworkHelper is never connected, so connect() always runs here.
            if (!networkHelper.isConnected)
                networkHelper.connect()

            if (networkHelper.isConnected) {
                val tripleDES = TripleDES.getInstance()

                val bosHead = ByteArrayOutputStream()
                val dataOutputStreamHead = DataOutputStream(bosHead)

                // Body layout: sessionId written with writeUTF (2-byte length, then the bytes),
                // then the ciphertext with no length prefix, running to the end of the body.
                dataOutputStreamHead.writeUTF(sessionId)
                val bos = ByteArrayOutputStream()
                val dataOutputStream = DataOutputStream(bos)

                // The plaintext carries its own length prefix, so a 5-character ASCII message is 7
                // bytes before encryption (2 length bytes plus 5).
                dataOutputStream.writeUTF(message)
                val raw = tripleDES.encrypt(
                    bos.toByteArray(),
                    key
                )
                dataOutputStream.close()
                bos.close()
                dataOutputStreamHead.write(raw)

                // The id comes from the request's DB_TYPES, and 50 is passed as the second
                // argument. dbTypes must be set beforehand, or the !! throws NullPointerException,
                // which lands in the generic Exception branch.
                val task = MBMessage(
                    pipeLineResponse.dbTypes!!.value,
                    50, bosHead.toByteArray()
                )
                dataOutputStreamHead.close()
                bosHead.close()

                val pipeLineCommand = networkHelper.send(task)

                // A reply that echoes the request's id counts as success.
                if (pipeLineCommand.id == pipeLineResponse.dbTypes!!.value) {

                    val decrypted = tripleDES.decrypt(pipeLineCommand.body, key)


                    val decryptedHeadIS = ByteArrayInputStream(decrypted)
                    val decryptedHeadDS = DataInputStream(decryptedHeadIS)
                    // available() on a ByteArrayInputStream equals the bytes remaining, so this
                    // copies the whole decrypted buffer; no writeUTF length prefix is read here,
                    // unlike in the request.
                    val response = ByteArray(decryptedHeadDS.available())
                    decryptedHeadDS.readFully(response)

                    this@PipeLineConnection.responseText = if (pipeLineResponse.dbTypes != DB_TYPES.DOWNLOAD_PAYMENTS){
                        // Trimming characters <= ' ' strips spaces, control characters and zero
                        // bytes from both ends.
                        String(response, StandardCharsets.UTF_8).trim { it <= ' ' }
                    }else {
                        // DOWNLOAD_PAYMENTS replies go through Gzip.decompress instead and are not
                        // trimmed.
                        Gzip.decompress(response)
                    }

                    this@PipeLineConnection.errorCodeId = 0
                } else if (pipeLineCommand.id == ERROR_GENERAL_CODE) {
                    pipeLineResponse.message = "Смс неправильно введен!"
                    pipeLineResponse.resultCode = "1"
                    this@PipeLineConnection.errorCodeId = -5
                } else if (pipeLineCommand.id == ERROR_SESSION_TIMEOUT) {
                    pipeLineResponse.message = "Сессия!"
                    pipeLineResponse.resultCode = "-10"
                    this@PipeLineConnection.errorCodeId = -3
                }else if (pipeLineCommand.id == ERROR_VERSION) {
                    // Version errors share errorCodeId -3 with session timeouts; only resultCode
                    // (-12 versus -10) tells them apart.
                    pipeLineResponse.message = "Сессия!"
                    pipeLineResponse.resultCode = "-12"
                    this@PipeLineConnection.errorCodeId = -3
                }
            }

        } catch (e: UnknownHostException) {
            handlerResult.result = -2
            handlerResult.msg = "Internet"
            this@PipeLineConnection.errorCodeId = -2
            e.printStackTrace()
        } catch (e: SocketTimeoutException) {
            handlerResult.result = -2
            handlerResult.msg = "Socket time out"
            this@PipeLineConnection.errorCodeId = -2
            pipeLineResponse.message = "Socket time out"
            e.printStackTrace()
        } catch (e: ConnectionException) {
            handlerResult.result = -3
            this@PipeLineConnection.errorCodeId = -3
            handlerResult.msg = "Ведутся технические работы"
            e.printStackTrace()
        } catch (e: IOException) {
            handlerResult.result = -2
            handlerResult.msg = "Connection error"
            this@PipeLineConnection.errorCodeId = -2
            e.printStackTrace()
        } catch (e: Exception) {
            handlerResult.result = -2
            handlerResult.msg = e.message
            this@PipeLineConnection.errorCodeId = -2
            e.printStackTrace()
        } finally {
            // Runs on every path, so the socket is released even after an error; close() does
            // nothing if connect never succeeded.
            networkHelper.close()
        }
    }

}
