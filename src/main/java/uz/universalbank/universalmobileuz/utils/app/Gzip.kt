/*
 * Gzip-decompresses a whole byte array in memory and decodes the result as UTF-8; use closes the
 * stream even when reading throws.
 */
package uz.universalbank.universalmobileuz.utils.app

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

object Gzip {
    /** Unpacks gzip data into UTF-8 text. */
    fun decompress(compressed: ByteArray): String =
        GZIPInputStream(ByteArrayInputStream(compressed)).use { String(it.readBytes(), Charsets.UTF_8) }
}
