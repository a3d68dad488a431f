// Stand-in for iText 5 (com.itextpdf:itextg, AGPL, so not used here): the separator line of the
// receipt, handed on to OpenPDF (com.github.librepdf:openpdf).
package com.itextpdf.text.pdf.draw

typealias LineSeparator = com.lowagie.text.pdf.draw.LineSeparator
