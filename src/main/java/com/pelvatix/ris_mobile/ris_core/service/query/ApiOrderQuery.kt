/*
 * Loads a page of orders into an OrderListBaseModel, either from the remote order-query service or
 * from the local DAOs. The remote path is a chain of Either steps: the call result, then a success
 * check, then a non-null data check, then copying the records and total into the model. The local
 * path picks orders by search key, or by time window and sub-bill types, and sorts them newest
 * first. It then fills each order's goods (with their coupons), subjects and payouts from further
 * DAO lookups and marks it offline.
 */
package com.pelvatix.ris_mobile.ris_core.service.query

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_base.functional.map
import com.pelvatix.ris_mobile.ris_core.CoreContext
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderDetail
import com.pelvatix.ris_mobile.ris_core.model.order.transformCoupon
import com.pelvatix.ris_mobile.ris_core.model.order.OrderListBaseModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrder
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderModel
import com.pelvatix.ris_mobile.ris_core.model.order.transformOrderSubject
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.query.params.OrderQueryParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderQueryResp

import timber.log.Timber

fun CoreContext.buildCloudOrderQueryObservable(params: OrderQueryParams): Either<Failure, OrderListBaseModel> {
    val call = cloudService.city22Service.orderQuery(params.buildOnLineParams())
    val result = OrderListBaseModel()

    return call
        .call(BaseResp<OrderQueryResp>())
        .flatMap { it.checkSuccess() }
        .flatMap {
            // A successful response with null data becomes Left(Failure.NotDataError), which ends
            // the chain.
            it.data?.let { Either.Right(it) } ?: Either.Left(Failure.NotDataError)
        }
        .map {
            // A failure while transforming records is only logged, so the call still returns Right
            // with the model's initial orderList and total.
            try {
                result.orderList = it.records.map { record -> record.transformOrder() }
                result.total = it.total
            } catch (e: Exception) {
                Timber.e("UseCase ${e.message}")
                e.printStackTrace()
            }
        }.map { result }
}

fun CoreContext.buildLocalOrderQueryObservable(params: OrderQueryParams): Either<Failure, OrderListBaseModel> {
    val result = OrderListBaseModel()

    val orders = when {
        // order type 2 is not stored locally; the model is returned as created
        params.orderType == 2 -> return Either.Right(result)
        // A non-empty search key takes precedence, so subBillTypes is ignored here and only the
        // time window and key filter the rows.
        params.searchKey.isNotEmpty() -> localDataStore.orderDao.queryOrderSearchKey(params.startTime, params.endTime, params.searchKey)?.map {
            it.transformOrderModel()
        }?.sortedByDescending {
            it.createTime
        }?.toMutableList()
        else -> localDataStore.orderDao.queryOrderTime(params.startTime, params.endTime, if (params.subBillTypes == null) {
            listOf("7")
        } else {
            params.subBillTypes!!.split(",")
        })?.map {
            it.transformOrderModel()
        }?.sortedByDescending {
            it.createTime
        }?.toMutableList()
    }?.apply {
        this.forEach { model ->
            model.goodList = localDataStore.orderDetailDao.getOrderDetail(model.orderNO)?.map {
                it.transformOrderDetail().apply {
                    this.goodsCouponList = localDataStore.orderGoodCouponDao.getDetailIdGoodCoupon(it.id.toString())?.map { it.transformCoupon() }
                            ?.toMutableList() ?: mutableListOf()
                }
            }?.toMutableList() ?: mutableListOf()

            model.subjectList = localDataStore.orderSubjectDao.getOrderSubject(model.orderNO)?.map {
                it.transformOrderSubject()
            }?.toMutableList() ?: mutableListOf()
            model.payoutList = localDataStore.revenueExpenditureDao.queryRevenue(model.orderNO)?.toMutableList() ?: mutableListOf()
            //是否为离线订单
            model.isOffLine = true
        }
    }

    // A null DAO result leaves orders null, so the model still gets an empty list.
    result.orderList = orders ?: mutableListOf()

    return Either.Right(result)
}
