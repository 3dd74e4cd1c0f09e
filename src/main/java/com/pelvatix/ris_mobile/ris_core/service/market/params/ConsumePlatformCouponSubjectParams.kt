/*
 * Carries everything needed after a platform coupon is consumed as one value: the order, coupon
 * code, voucher way type, voucher data, pay batch number, the consume response, and an optional
 * member card, which is null when no card applies.
 */
package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumePlatformCouponResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.VoucherInfo
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.CardInfoResult

class ConsumePlatformCouponSubjectParams(
    val orderModel: OrderModel,
    val couponCode: String,
    val voucherWayType: String,
    val voucherData: VoucherInfo,
    val payBatchNo: String,
    val consumePlatformCouponResp: ConsumePlatformCouponResp,
    val cardInfo: CardInfoResult?
)
