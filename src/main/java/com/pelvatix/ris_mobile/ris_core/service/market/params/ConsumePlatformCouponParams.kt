package com.pelvatix.ris_mobile.ris_core.service.market.params

import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.ConsumePlatformCouponReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market.VoucherInfo

/**
 * 抖音快手美团
 */
class ConsumePlatformCouponParams(
    val voucherWayType: String,
    val voucherCode: String,
    val voucherInfo: VoucherInfo,
    val payBatchNo:String,
    val orderModel: OrderModel
) {
    /**
     * Builds the "data" request that uses a Douyin, Kuaishou or Meituan voucher with opType 1.
     * payBatchNo is sent both as the batch number and as paymentID, and orderNO fills both orderNO
     * and orderKey. giftType 10 or 120 sends the category "CASH", and any other value sends
     * "FOOD".
     */
    fun buildOnlineParams(context: CoreContext) = hashMapOf(
        "data" to ConsumePlatformCouponReq(
            orgCode = context.basicData.store().orgCode,
            posCode = context.basicData.store().posCode,
            accountName = context.basicData.user().empName,
            groupID = context.basicData.store().groupID,
            groupName = context.basicData.store().groupName,
            payBatchNo = payBatchNo,
            opType = 1,
            shopID = context.basicData.store().shopID,
            shopName = context.basicData.store().shopName,
            orderNO = orderModel.orderNO,
            orderKey = orderModel.orderNO,
            paymentID = payBatchNo,
            paidAmt = orderModel.orderUnpaidTotalAmt,
            resource = "POS",
            voucherCode = voucherCode,
            giftName = voucherInfo.voucher.giftName,
            category = if (voucherInfo.voucher.giftType == 10 || voucherInfo.voucher.giftType == 120) "CASH" else "FOOD",
            voucherWayType = voucherWayType,
            couponType = voucherInfo.voucher.couponType
        )
    )

}
