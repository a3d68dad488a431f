// Stand-in for iText 5 (com.itextpdf:itextg, AGPL, so not used here): the com.itextpdf.text.pdf
// names the receipt code calls, handed on to OpenPDF (com.github.librepdf:openpdf).
package com.itextpdf.text.pdf

typealias BaseFont = com.lowagie.text.pdf.BaseFont
typealias PdfWriter = com.lowagie.text.pdf.PdfWriter
typealias PdfPCell = com.lowagie.text.pdf.PdfPCell

/**
 * OpenPDF's table; the padding above the table is its spacing before.
 */
class PdfPTable(numColumns: Int) : com.lowagie.text.pdf.PdfPTable(numColumns) {
    fun setPaddingTop(paddingTop: Float) {
        setSpacingBefore(paddingTop)
    }
}
