package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * 执行历史 优惠后期实体类
 *
 */
data class ExecuteHistoryPromotion(

    /* 优惠方案Id */
    var id: String,

    /* 优惠方案ruleEngineId */
    var ruleEngineId: String,

    /* 优惠方案名称 */
    var name: String,

    /* 优惠类型：1全场，2单品，3组合，4优惠券，5打包 */
    var preferentialType: Int,

    /* 执行的菜品 */
    var goods: List<PromotionGoods>,

    /* 执行的优惠券 */
    val coupon: List<PromotionCoupon>? = null,

    /* 优惠金额*/
    var preferentialAmount: BigDecimal = BigDecimal.ZERO,

    /* 使用张数，方案用于全场, 优惠券无意义 */
    val useCount: Int = 0,

    /* 券编码，方案Id  */
    var code: String = "",

    /* 营销活动ID */
    val activityId: String? = null,

    /* 支付方式Id */
    var payID: Long = 0,

    /* 用于区分方案 1: 普通方案 2: 会员售卖方案 3: 会员充值方案 */
    val promotionType: Int? = null,
    /**
     * 方案 加接口调用失败 或者 接口请求成功但是失败
     * **/
    var failureMessage: String? = null,
    var failureCode: String? = null,
    var requestResult: Boolean? = null
)
