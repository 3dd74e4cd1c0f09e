/*
 * Removes every stored row of one order by its number. It calls the detail, pay subject, goods
 * coupon and member pay record DAOs before the order DAO, in the same order the day-based purge
 * uses.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import kotlinx.coroutines.CoroutineScope

/**
 * 删除本地订单数据：an order that is abandoned loses its stored row, details, pay subjects, goods
 * coupons and member pay records; the in-memory model is left as it is.
 */
class DeleteOrderDetailsUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, OrderModel>(service, scope) {

    /**
     * Always returns Right with the order number, whether or not any rows existed for it. DAO
     * exceptions are not caught here.
     */
    override suspend fun run(params: OrderModel): Either<Failure, String> {
        val orderNo = params.orderNO
        service.localDataStore.orderDetailDao.deleteOrderDetail(orderNo)
        service.localDataStore.orderSubjectDao.deleteOrderSubjects(orderNo)
        service.localDataStore.orderGoodCouponDao.deleteGoodCoupons(orderNo)
        service.localDataStore.orderMemberPayRecordDao.deleteOrderMemberPayRecords(orderNo)
        service.localDataStore.orderDao.deleteOrder(orderNo)
        return Either.Right(orderNo)
    }
}
