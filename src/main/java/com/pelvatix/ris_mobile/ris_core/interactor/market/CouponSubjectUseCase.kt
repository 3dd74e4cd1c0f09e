/*
 * Turns the first coupon result of the first shop in a coupon-use response into an order payment
 * subject. The subject is appended to the order's subject list and then handed to
 * AverageAmountUtil together with the participating SKUs. A response with no shop or no coupon
 * result yields a NotDataError failure. A result with no SKU results returns success and leaves
 * the order unchanged.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.market

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectGroup
import com.pelvatix.ris_mobile.ris_core.enums.subject.SubjectType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderSubjectModel
import com.pelvatix.ris_mobile.ris_core.service.market.params.CouponSubjectParams
import com.pelvatix.ris_mobile.ris_core.util.AverageAmountUtil
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

/**
 * 优惠券核算
 */
class CouponSubjectUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, CouponSubjectParams>(service, scope) {

    override suspend fun run(params: CouponSubjectParams): Either<Failure, String> {
        // Only the first shop and its first coupon result are read; any further entries in the
        // response are ignored.
        val couponResults =
            params.useCouponResp.shopCalList?.firstOrNull()?.couponResults?.firstOrNull()
                ?: return Either.Left(Failure.NotDataError)

        val skuList = couponResults.skuCalResults
        // The subject is built only when SKU results exist, so a coupon with no SKU lines adds
        // nothing to the order.
        if (!skuList.isNullOrEmpty()) {
            val orderSubject = OrderSubjectModel().apply {
                groupID = service.basicData.store().groupID
                groupName = service.basicData.store().groupName
                shopID = service.basicData.store().shopID
                shopName = service.basicData.store().shopName
                orderNo = params.orderModel.orderNO
                giftItemNoLst = couponResults.couponInfo.couponCode
                promotionID = couponResults.promotionID.toString()
                paySubjectCode = SubjectType.COUPON.value
                paySubjectName = "优惠券"
                paySubjectGroupCode = SubjectGroup.voucher.value
                promotionName = couponResults.promotionName
                // The received amount is built from the string form of promomtionMoney, so the
                // BigDecimal keeps the digits as printed.
                paySubjectReceivedAmount = BigDecimal(couponResults.promomtionMoney.toString())
                paySubjectGroupName = "优惠券"
            }.also {
                // The subject is already in subjectList when AverageAmountUtil receives the order
                // in the next call.
                params.orderModel.subjectList.add(it)
            }

            // Each SKU result becomes one SubjectGoods of its skuID and joinAmount; for example,
            // SKUs with joinAmount 30 and 70 give two entries with amounts 30 and 70.
            AverageAmountUtil.addOrderSubjectModel(service, params.orderModel, orderSubject,
                skuList.map { item ->
                    AverageAmountUtil.SubjectGoods(
                        goodsID = item.skuID,
                        goodsAmt = BigDecimal(item.joinAmount.toString())
                    )
                }
            )
        }
        // Success is also returned when skuList is null or empty.
        return Either.Right("success")
    }

}
