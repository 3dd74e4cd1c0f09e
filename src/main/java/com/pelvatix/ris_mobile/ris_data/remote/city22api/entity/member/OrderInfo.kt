/*
 * Describes one order with its goods list, key, date, counts and amounts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * businessScene is 51 and sourceWay is 1 unless given; distributionPrice and preferentialAmount
 * may be null, and the other amounts are required.
 */
data class OrderInfo(
    val businessScene: Int = 51,
    val distributionPrice: Double? = null,
    val goodsList: List<MemberGiftGoods>,
    val orderDate: String,
    val orderKey: String,
    val paidInAmount: Double,
    val preferentialAmount: Double? = null,
    val receivableAmount: Double,
    val sourceWay: Int = 1,
    val totalAmount: Double,
    val totalCount: Int
)
