package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Request body for giving an item on a sub-order; the properties are mutable, and the coupon
 * validity window is passed as two Long values.
 */
data class GiveActivityReq (
        var subBillNo: String, //子订单号
        var giveType: Int, //赠送类型
        var giveCount: Int, //赠送份数
        var giveTargetID: String?, //赠送目标ID
        var giveTargetName: String?, //赠送目标
        var promotionID: String?, //赠送促销ID
        var promotionName: String?, //赠送促销名
        var couponCode: String?, //优惠券CODE
        var validityStartTime: Long, //优惠券生效时间
        var validityEndTime: Long, //优惠券失效时间
        var tradeNo: String? //优惠券第三方交易序号
) {


}
