/*
 * Positioned barcode. TscConverter maps barcodeType, falling back to Code 128.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class BarCodeTag(
    val x: Int,
    val y: Int,
    val height: Int,
    val barcode: String,
    val barcodeType: Int
) : Code(barcode), Serializable
