/*
 * Loads one order's detail either from the remote service or from local DAOs, each giving an
 * Either of Failure or OrderDetailBaseModel. The cloud path checks the response with
 * checkSuccessAndData before transforming it, while the local path joins the order row with its
 * payment info, detail lines and each line's goods coupons.
 */
package com.pelvatix.ris_mobile.ris_core.service.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccessAndData
import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.transform
import com.pelvatix.ris_mobile.ris_core.model.order.transformBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.order.transformPayInfo
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryDetailParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryDetailResp

/**
 * Rebuilds OrderQueryDetailParams from the five fields of params, then converts it with this
 * context; a failed call or a failed success/data check stays Left and skips transform.
 */
fun CoreContext.buildCloudOrderQueryDetailObservable(params: OrderQueryDetailParams): Either<Failure, OrderDetailBaseModel> =
    cloudService.city22Service
        .orderQueryDetail(
            OrderQueryDetailParams(
                params.groupId,
                params.shopId,
                params.orderNo,
                params.refundBillNo,
                params.orderType
            ).buildOnLineParams(this)
        )
        .call(BaseResp<OrderQueryDetailResp>())
        .flatMap { it.checkSuccessAndData() }
        .map { it.transform() }

/**
 * Returns Left(NotDataError) when no order row matches params.orderNo or its base-model transform
 * gives null.
 */
fun CoreContext.buildLocalOrderQueryDetailObservable(params: OrderQueryDetailParams): Either<Failure, OrderDetailBaseModel> =
    localDataStore.orderDao.queryOrderSearchOrderNo(params.orderNo)
        ?.transformBaseModel()?.let {
            // A missing subject or detail list becomes an empty list, so payInfo and
            // orderDetailList are never null on this path.
            it.payInfo = localDataStore.orderSubjectDao.getOrderSubject(params.orderNo)
                ?.map { payInfo -> payInfo.transformPayInfo() }?.toMutableList() ?: ArrayList()
            val list = localDataStore.orderDetailDao.getOrderDetail(params.orderNo)?.map { orderDetailEntity ->
                orderDetailEntity.transformOrderDetail().apply {
                    // Coupons are looked up by the detail's id as a string, e.g. id 7 queries "7".
                    goodsCouponList =
                        localDataStore.orderGoodCouponDao.getDetailIdGoodCoupon("${this.id}")?.map { orderCoupon -> orderCoupon.transformCoupon() }?.toMutableList() ?: ArrayList()
                }
            }?.toMutableList() ?: ArrayList()
            // Marks the model as read from the local store.
            it.isOffLine = true
            it.orderDetailList = list
            Either.Right(it)
        } ?: Either.Left(Failure.NotDataError)
