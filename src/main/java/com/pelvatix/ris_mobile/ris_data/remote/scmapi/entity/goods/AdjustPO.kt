/*
 * Header of a price adjustment: shop, org, type codes, start date and time, sync.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

data class AdjustPO(
 val shopID: Long,
 val demandType: Int,
 val adjustType: Int,
 val orgID: Long,
 val orgName: String,
 val startDate: Long,
 val startTime: Long,
 val sync: Int
)
