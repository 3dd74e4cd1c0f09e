/*
 * Barcode item whose value also becomes the inherited code string.
 */
package com.pelvatix.ris_mobile.ris_printer.printer.job

import java.io.Serializable

data class BarCode(val barcode: String) : Code(barcode), Serializable
