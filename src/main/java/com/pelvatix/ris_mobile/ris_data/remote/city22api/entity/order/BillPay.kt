/*
 * Plain data for one payment line of a bill: fixed identifying fields, plus payment-method, coupon
 * and amount fields that start as null or zero.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import java.math.BigDecimal

/**
 * Most properties are var and data-class equality uses all of them, so changing one after use as a
 * map key breaks lookups.
 */
data class BillPay(
    var price: BigDecimal,
    val relationPayOrderID: Long,
    val type: Int,
    val sign: Int,

    /*
    * 支付方式code用于显示类型
    * */
    var paySubjectCode: String? = null,

    /*
    * 支付方式名称用于显示类型
    * */
    var paySubjectName: String? = null,

    /*
    * 对应的优惠券ID
    * */
    var promotionID: Long? = null,

    /*
    * 优惠券名称
    * */
    var promotionName: String? = null,

    /*
    * 抵扣金额
    * */
    var discountMoney: BigDecimal = BigDecimal.ZERO,

    /*
    * 实收金额
    * */
    var reconciliatMoney: BigDecimal = BigDecimal.ZERO,

    /*
    * 对应后台id
    * */
    var payID: Long? = null,
    )
