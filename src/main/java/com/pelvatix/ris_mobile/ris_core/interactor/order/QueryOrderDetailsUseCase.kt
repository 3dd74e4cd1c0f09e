/*
 * Loads the orders for the current store's orgID and the given Int from the local database, then
 * fills each order with its goods lines (each carrying its coupons), its subjects and its member
 * pay records. A null order query ends with NotDataError. Otherwise the filled list is returned,
 * and it may be empty.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.order.transformCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.transformMem
import com.pelvatix.ris_mobile.ris_core.model.order.OrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderSubject
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

class QueryOrderDetailsUseCase(service: CoreService, scope: CoroutineScope):
    CoreUseCase<List<OrderModel>, Int>(service, scope) {
    override suspend fun run(params: Int): Either<Failure, List<OrderModel>> {
        // The orgID always comes from the current store, and params only selects among that
        // store's orders.
        val list = service.localDataStore.orderDao.queryOrder(service.basicData.store().orgID ,
        params)
        ?.map { it.transformOrderModel() }?: return Either.Left(Failure.NotDataError)
        for (model in list){
            model.goodList = service.localDataStore.orderDetailDao.getOrderDetail(model.orderNO)?.map {
                it.transformOrderDetail().apply {
                    // Each goods line is stamped with the time it is mapped, so lines in one
                    // result can differ by a few milliseconds.
                    goodTimeStamp = System.currentTimeMillis()

                    // Coupons are looked up by the raw detail record's id turned to a string, and
                    // a null result becomes an empty list.
                    goodsCouponList = service.localDataStore.orderGoodCouponDao.getDetailIdGoodCoupon(
                        it.id.toString()
                    )?.map { coupon -> coupon.transformCoupon() }?.toMutableList()?: arrayListOf()
                }
            }?.toMutableList() ?: arrayListOf()

            model.subjectList = service.localDataStore.orderSubjectDao.
            getOrderSubject(model.orderNO)?.map { it.transformOrderSubject() }?.toMutableList() ?: arrayListOf()

            // Reset for each order, so only this order's merged records end up here.
            model.memberList = arrayListOf()
            // Merge pay records per card, summing their returned points into the first record
            service.localDataStore.orderMemberPayRecordDao.queryOrderMemberPayRecord(model.orderNO)
                ?.map { it.transformMem() }?.groupBy { it.cardNO }?.let {
                    for ((k, list) in it) {
                        // groupBy never makes an empty group, so list[0] exists. Only this first
                        // record's other fields are kept.
                        val mem = list[0]
                        var amount = BigDecimal.ZERO
                        list.forEach { 
                            // For example, if card A has records with 5 and 3 points, one record
                            // for A is kept with returnPointAmount 8.
                            amount = amount.add(it.returnPointAmount)
                        }
                        mem.returnPointAmount = amount
                        model.memberList.add(mem)
                    }
                }
        }
        return Either.Right(list)
    }
}
