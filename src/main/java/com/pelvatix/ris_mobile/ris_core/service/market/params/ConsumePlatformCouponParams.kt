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
     * Builds the "data" request that uses a Douyin, Kuaishou or Meituan voucher for one voucher (payQuantity 1).
     * orderNO fills both sourceOrderNo and shopOrderKey. giftType 10 or 120 sends the voucherType "CASH", and any other value sends
     * "FOOD".
     */
    fun buildOnlineParams(context: CoreContext) = hashMapOf(
        "data" to ConsumePlatformCouponReq(
            empCode = context.basicData.user().loginName,
            deviceInfo = context.basicData.store().posCode,
            empName = context.basicData.user().empName,
            groupID = context.basicData.store().groupID,
            groupName = context.basicData.store().groupName,
            payBatchNo = payBatchNo,
            payQuantity = 1,
            shopID = context.basicData.store().shopID,
            shopName = context.basicData.store().shopName,
            sourceOrderNo = orderModel.orderNO,
            shopOrderKey = orderModel.orderNO,
            totalAmount = orderModel.orderUnpaidTotalAmt,
            transPlatform = "POS",
            voucherCode = voucherCode,
            voucherName = voucherInfo.voucher.giftName,
            voucherType = if (voucherInfo.voucher.giftType == 10 || voucherInfo.voucher.giftType == 120) "CASH" else "FOOD",
            voucherWayType = voucherWayType,
            couponType = voucherInfo.voucher.couponType
        )
    )

}
