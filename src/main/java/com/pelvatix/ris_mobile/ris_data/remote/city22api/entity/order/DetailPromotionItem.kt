/*
 * One discount within a payment detail: the coupon and payment method used, the product and
 * quantity it covers, and the discount and refund amounts.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Amounts are Double here, not BigDecimal as in BillPay, and promotionID is a String rather than
 * Long?, so matching the two needs conversion.
 */
data class DetailPromotionItem(
    /*
        * id
        * */
    val id: Long,

    /*
        * 支付明细id
        * */
    val detailID: Long,

    /*
        * 优惠金额
        * */
    val discountAmount: Double,

    /*
        * 支付方式Code
        * */
    val paySubjectCode: String,

    /*
        *  支付方式名称
        * */
    val paySubjectName: String,

    /*
        * 商品名称
        * */
    val productName: String,

    /*
        * 商品数量
        * */
    val productNum: Double,

    /*
        * 商品产品id
        * */
    val productSpecID: Long,

    /*
        *  优惠券id
        * */
    var promotionID: String,

    /*
        *  优惠券名称
        * */
    var promotionName: String,

    /*
        *  是否参与实收
        * */
    var isJoinReceived: Int,

    /*
        * 退款金额
        * */
    val refundAmount: Double,

    /*
        * 支付ID
        * */
    val payID: Long
)
