/*
 * Holds one framed message and converts it to and from bytes: a one-byte id, a one-byte version, a
 * four-byte big-endian body length, then the body. toByteArray writes this layout. fromByteArray
 * and fromInputStream read it back, and both fill the body through readBody, which reads in
 * bounded chunks.
 */
package uz.universalbank.universalmobileuz.base.dbcontrol

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.IOException
import java.io.InputStream

open class MBMessage constructor(
    var id: Byte,
    version: Int,
    body_: ByteArray?
) {
    var bytes: Int = 0
    /**
     * The Int version is truncated to a byte, so 50 stays 50 but 300 becomes 44.
     */
    var version: Byte = version.toByte()
    var body: ByteArray? = null

    @Throws(IOException::class)
    fun fromByteArray(bytes: ByteArray) {
        val bais = ByteArrayInputStream(bytes)
        val dis = DataInputStream(bais)
        id = dis.readByte()
        version = dis.readByte()
        val len = dis.readInt()
        bodyLength = len
        // If the length is zero or negative, no body is read and body keeps whatever it held
        // before.
        if (len > 0) {
            body = readBody(dis, len)
        }
        dis.close()
        bais.close()
    }
    var bodyLength: Int


    init {
        body = body_
        // bodyLength is taken from the constructor body only; later assignments to body do not
        // update it.
        bodyLength = if (body_ != null) {
            body_.size
        } else {
            0
        }
    }

    @Throws(IOException::class)
    fun toByteArray(): ByteArray {
        val baos = ByteArrayOutputStream()
        val dos = DataOutputStream(baos)
        dos.writeByte(id.toInt())
        dos.writeByte(version.toInt())
        // Example: a 3-byte body gives 2 header bytes plus 4 length bytes plus 3 body bytes, 9
        // bytes in all.
        dos.writeInt(bodyLength)
        if (bodyLength > 0) {
            dos.write(body as ByteArray)
        }
        val arr: ByteArray = baos.toByteArray()
        dos.close()
        baos.close()
        return arr
    }

    @Throws(IOException::class)
    fun fromInputStream(inputStream: InputStream): Int {
        val dis = DataInputStream(inputStream)
        id = dis.readByte()
        version = dis.readByte()
        // The returned count is what the stream reports as available after id and version are read
        // and before the length field is read.
        val length = dis.available()
        bodyLength = dis.readInt()
        if (bodyLength > 0) {
            body = readBody(dis, bodyLength)
        }
        return length
    }

    private fun readBody(dis: DataInputStream, length: Int): ByteArray {
        // Capacity is capped at 8192 so a large declared length is not allocated up front; a
        // length of 20000 is read as 8192, 8192 and 3616 bytes, and an early end of stream throws
        // EOFException.
        val out = ByteArrayOutputStream(minOf(length, 8192))
        val chunk = ByteArray(8192)
        var remaining = length
        while (remaining > 0) {
            val n = dis.read(chunk, 0, minOf(chunk.size, remaining))
            if (n < 0) throw EOFException()
            out.write(chunk, 0, n)
            remaining -= n
        }
        return out.toByteArray()
    }

    companion object {
        const val VERSION50: Byte = 50
        const val VERSION8: Byte = 8
        const val GET_REPORT_FILE: Byte = 21
        const val CHECK_USER_DEVICES_GB = 80
    }
}
