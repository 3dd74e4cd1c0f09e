/*
 * Describes a POS device's group, brand, shop and version for an add-version request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store

/**
 * Each field defaults to an empty string, so callers may name only some.
 */
data class AddPosVersionReq(
    val groupID: String = "",
    val brandID: String = "",
    val shopName: String = "",
    val shopID: String = "",
    val shopCode: String = "",
    val deviceType: String = "",
    val deviceCode: String = "",
    val deviceName: String = "",
    val version: String = "",
)
