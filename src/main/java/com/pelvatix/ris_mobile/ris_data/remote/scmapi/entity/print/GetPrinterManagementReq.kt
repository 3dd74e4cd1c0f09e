/*
 * A no-argument instance carries printerType "0" and an empty printerName; printerType is a String
 * here, unlike Brand's Int.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class GetPrinterManagementReq(
    val printerType: String = "0",
    val printerName: String = ""
)
