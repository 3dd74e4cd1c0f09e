/*
 * Holds the data for adding one printer: three Long IDs and four strings are required, and the
 * rest are optional.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

/**
 * Omitted optional fields become null, except baudRate, which defaults to "9600", and
 * systemSource, which defaults to 0.
 */
data class AddPrinterReq(
    val groupID: Long,
    val cShopID: Long,
    val brandID: Long,
    val printerType: String,
    val printBrand: String,
    val printerName: String,
    val printMethod: String,
    val portType: String? = null,
    val baudRate: String? = "9600",
    val drivePrinter: String? = null,
    val ipAddress: String? = null,
    val serialPortNumber: String? = null,
    val smallTicketType: String? = null,
    val systemSource: Int = 0,
)
