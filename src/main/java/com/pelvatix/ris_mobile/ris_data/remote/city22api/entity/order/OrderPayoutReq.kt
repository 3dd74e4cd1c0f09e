/*
 * Holds one cost line sent in a payout request for a sub-bill; the make date is carried both as
 * year, month and day fields and as a single Long.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

data class OrderPayoutReq(
    var subBillNo: String,
    val costType: Int,
    val categoryName: String,
    val makeYear: Int,
    val makeMonth: Int,
    val makeDay: Int,
    val makeDate: Long,
    val costName: String,
    val costKey: String,
    val cost: Double,//开单成本
    val comments: String,
    val oldCost: Double,//原成本
    val discountCost: Double//折后金额
)
