/*
 * Pairs a printer name with an Int printerType; AddPrinterBrandReq sends a list of these.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class Brand(
    val printerName: String,
    val printerType: Int
)
