/*
 * Describes one order sent for promotion calculation, pairing brand, shop, user and time
 * identifiers with its goods list and BigDecimal money totals.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * Every field after userId except goodsList has a default; memberId defaults to -1 rather than
 * null, and paidInDistributionPrice defaults to zero though it may be null.
 */
data class PromotionOrder(
    val orderKey:String,
    val brandId:Long,
    val shopId:Long,
    val shopPath:String,
    val groupId:Long,
    val businessScene:Int,
    val channel:Int,
    val orderDate: String,
    val orderTime:String,
    val userId:Long,
    val memberId:Long?= -1,
    val memberSystemId:Long? = null,
    val roleIdList:String? = null,
    val goodsList:List<PromotionGoods>,
    val distributionPrice:BigDecimal? = null,
    val paidInAmount:BigDecimal= BigDecimal.ZERO,//实收
    val receivableAmount:BigDecimal= BigDecimal.ZERO,//总金额
    val preferentialAmount:BigDecimal= BigDecimal.ZERO,
    val paidInDistributionPrice:BigDecimal?= BigDecimal.ZERO
)
