/*
 * Request body with a list of Brand entries and one deviceType for the whole request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.print

data class AddPrinterBrandReq(
    val brands: List<Brand>,
    val deviceType: Int
)
