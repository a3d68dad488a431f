// Stand-in for iText 5 (com.itextpdf:itextg, AGPL, so not used here): the com.itextpdf.text
// names the receipt code calls, handed on to OpenPDF (com.github.librepdf:openpdf, package
// com.lowagie.text), which has the same document model.
package com.itextpdf.text

typealias Document = com.lowagie.text.Document
typealias DocumentException = com.lowagie.text.DocumentException
typealias Element = com.lowagie.text.Element
typealias PageSize = com.lowagie.text.PageSize
typealias Chunk = com.lowagie.text.Chunk
typealias Paragraph = com.lowagie.text.Paragraph
typealias Phrase = com.lowagie.text.Phrase
typealias Font = com.lowagie.text.Font

/**
 * iText's colour (red, green, blue and alpha, 0..255); OpenPDF takes java.awt.Color.
 */
class BaseColor @JvmOverloads constructor(red: Int, green: Int, blue: Int, alpha: Int = 255) :
    java.awt.Color(red, green, blue, alpha) {

    companion object {
        @JvmField
        val BLACK = BaseColor(0, 0, 0)
    }
}
