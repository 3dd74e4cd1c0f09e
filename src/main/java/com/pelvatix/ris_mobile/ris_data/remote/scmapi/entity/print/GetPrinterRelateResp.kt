/*
 * Response item pairing a product ID with its name; both must be given and neither has a default.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class GetPrinterRelateResp(
    val productID: Long,
    val productName: String,
)
