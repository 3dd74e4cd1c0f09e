/*
 * Pairs a Long orgID and a Long shopID with an orgName in one immutable value.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

data class AdjustShop(
    val orgID : Long,
    val shopID : Long,
    val orgName : String
)
