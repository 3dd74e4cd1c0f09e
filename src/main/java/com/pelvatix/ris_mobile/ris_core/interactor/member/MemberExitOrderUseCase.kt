/*
 * Takes an order out of member mode: it deletes the order's locally stored records and strips
 * member pricing from the goods in memory. The deletes run first, keyed by the order number. Then
 * every goods line has its discount, discount type and coupon list reset. The caller's OrderModel
 * is changed in place, and the result is Right("success") whenever no call throws.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.member

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope

class MemberExitOrderUseCase(service: CoreService,scope: CoroutineScope):CoreUseCase<String,OrderModel>(service,scope) {
    override suspend fun run(model: OrderModel): Either<Failure, String> {
        //删除订单数据
        if (model.orderNO.isNotEmpty()){
            // The deletes are skipped when orderNO is empty, so an order without a number only
            // gets its goods reset.
            service.localDataStore.orderDetailDao.deleteOrderDetail(model.orderNO)//明细
            service.localDataStore.orderDao.deleteOrder(model.orderNO)//订单
            service.localDataStore.orderSubjectDao.deleteOrderSubjects(model.orderNO)//支付方式
            service.localDataStore.orderGoodCouponDao.deleteGoodCoupons(model.orderNO)//商品券
            service.localDataStore.giveActivityDao.deleteGive(model.orderNO)//赠送活动
        }
        //取消会员商品信息
        model.goodList.forEach {goods ->
            goods.discountNum = BigDecimal.ZERO
            goods.goodsDiscountType = 1
            goods.goodsCouponList.clear()

            // Goods with productType 9 also reset every entry in goodsAssemblyList to the same
            // discount, type and empty coupon list.
            if (goods.productType != null && goods.productType == 9){
                goods.goodsAssemblyList.forEach {
                    it.goodsCouponList.clear()
                    it.discountNum = BigDecimal.ZERO
                    it.goodsDiscountType = 1
                }
            }
        }

        return Either.Right("success")
    }
}
