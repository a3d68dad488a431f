/*
 * Wraps a single TCP socket to the pipeline server: connect() opens it and keeps its streams,
 * send() writes one MBMessage and reads one reply, and close() releases everything. send() needs
 * connect() first, because the streams and socket are lateinit and reading them earlier throws.
 * isConnected can be read at any time, because the false flag short-circuits before the socket is
 * touched. A send that hits an IOException closes, reconnects and repeats the request once before
 * giving up.
 */
package uz.universalbank.universalmobileuz.base.network

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import uz.universalbank.universalmobileuz.base.dbcontrol.MBMessage

class NetworkHelper {
    private var connected: Boolean = false
    /**
     * Connect timeout in milliseconds, 180000 being three minutes; reads use the separate
     * 50-second soTimeout set in connect().
     */
    private var timeOut = 180000
    private lateinit var inputStream: InputStream
    private lateinit var outputStream: OutputStream
    private lateinit var socketConnection: Socket

    @Throws(
        SecurityException::class,
        SocketTimeoutException::class,
        ConnectionException::class,
        UnknownHostException::class
    )
    fun connect() {
        try {

            val addr: SocketAddress = InetSocketAddress("pipeline-host.example", 9080)

            socketConnection = Socket()
            socketConnection.keepAlive = true
            socketConnection.tcpNoDelay = false
            // Any single blocking read longer than 50000 ms throws SocketTimeoutException inside
            // send.
            socketConnection.soTimeout = 50000
            socketConnection.connect(addr, timeOut)

            connected = true
            outputStream = socketConnection.getOutputStream()
            inputStream = socketConnection.getInputStream()
        } catch (e: IOException) {
            e.printStackTrace()
            // Unknown-host and timeout errors are rethrown as new exceptions of the same type,
            // without the original message, so callers can branch on the kind of failure; every
            // other IOException becomes ConnectionException.
            if (e is UnknownHostException) {
                throw UnknownHostException()
            } else if (e is SocketTimeoutException) {
                throw SocketTimeoutException()
            } else throw ConnectionException()
        }

    }


    fun close() {
        // The flag guards the lateinit fields, so close() before a successful connect does nothing
        // instead of throwing.
        if (connected) {
            try {
                outputStream.close()
                inputStream.close()
                socketConnection.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reset even when a close call failed, so isConnected reports false afterwards.
            connected = false
        }
    }

    @Synchronized
    @Throws(ConnectionException::class)
    fun send(request: MBMessage): MBMessage {
        try {
            outputStream.write(request.toByteArray())
            outputStream.flush()

            // Starts as an empty message; its bytes are then set from whatever fromInputStream
            // reads off the socket.
            val responseMsg = MBMessage(0, 0, null)
            responseMsg.bytes = responseMsg.fromInputStream(inputStream)
            return responseMsg
        } catch (e: IOException) {
            e.printStackTrace()
            // Retry once over a fresh connection
            close()
            // Any failure in this second attempt ends as ConnectionException: IOExceptions,
            // including connect's unknown-host and timeout errors, are wrapped, and connect's own
            // ConnectionException passes through.
            try {
                connect()
                outputStream.write(request.toByteArray())
                outputStream.flush()
                val responseMsg = MBMessage(0, 0, null)
                responseMsg.bytes = responseMsg.fromInputStream(inputStream)
                return responseMsg
            } catch (e1: IOException) {
                throw ConnectionException(e1.message ?: e1.toString())
            }

        }

    }

    /**
     * True only between a successful connect and close, and only while the socket still reports
     * both directions open.
     */
    val isConnected: Boolean
        get() = connected
                && socketConnection.isConnected
                && !socketConnection.isInputShutdown
                && !socketConnection.isOutputShutdown
}
