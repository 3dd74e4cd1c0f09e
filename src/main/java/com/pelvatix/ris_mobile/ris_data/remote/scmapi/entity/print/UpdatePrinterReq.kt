/*
 * Carries printer settings for an update, keyed by group, shop, brand and id. The last six fields
 * default to null, so a caller may omit any of them when building the request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class UpdatePrinterReq(
    val groupID: Long,
    val cShopID: Long,
    val brandID: Long,
    val id: Int,
    val printerType: String,
    val printBrand: String,
    val printerName: String,
    val printMethod: String,
    val baudRate: String? = null,
    val drivePrinter: String? = null,
    val ipAddress: String? = null,
    val serialPortNumber: String? = null,
    val portType: String? = null,
    val smallTicketType: String? = null

)
