/*
 * Purges old local orders in one pass. One DAO query picks the matching order numbers, the same
 * list goes to every child-table DAO and then to the order table, and the number of orders purged
 * is returned.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.OrderStatus
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.util.ServerTimeUtil
import kotlinx.coroutines.CoroutineScope

/**
 * 清理本地过期订单：params is the number of days to keep. Orders created before that are removed
 * with their details, pay subjects, goods coupons and member pay records, but only when they are
 * uploaded or cancelled, so an order still waiting for upload is never lost.
 */
class DeleteOrderByDayUseCase(service: CoreService, scope: CoroutineScope) :
    CoreUseCase<String, Int>(service, scope) {

    override suspend fun run(params: Int): Either<Failure, String> {
        // Int times Long gives a Long, so a large day count cannot overflow. A value of 7 moves
        // the cutoff 604,800,000 ms back, and 0 puts it at the current time.
        val day = ServerTimeUtil.getCurrentTimeMillis() - params * DAY_MILLIS
        // A null query result counts as no orders.
        val orderNos = service.localDataStore.orderDao
            .queryUploadedOrder(day, UploadStatus.UPLOADED.value, OrderStatus.CANCEL.value)
            ?.map { it.orderNO }
            .orEmpty()
        // When nothing matched, no delete call is made at all.
        if (orderNos.isNotEmpty()) {
            service.localDataStore.orderDetailDao.deleteOrderDetail(orderNos)
            service.localDataStore.orderSubjectDao.deleteOrderSubjects(orderNos)
            service.localDataStore.orderGoodCouponDao.deleteGoodCoupons(orderNos)
            service.localDataStore.orderMemberPayRecordDao.deleteOrderMemberPayRecords(orderNos)
            // The order row is deleted last, after every table keyed by its number.
            service.localDataStore.orderDao.deleteOrder(orderNos)
        }
        // The count is returned as text, and it is "0" when nothing matched.
        return Either.Right(orderNos.size.toString())
    }

    companion object {
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
