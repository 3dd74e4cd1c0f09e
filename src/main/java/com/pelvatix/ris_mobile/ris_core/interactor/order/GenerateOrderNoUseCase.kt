/*
 * Prepares a new order's numbering and header data before it is used, and optionally fetches a
 * cloud call number for it. The incoming OrderInitParams is changed in place, so the caller reads
 * its results from params.orderModel rather than from the returned value, which is always
 * "Success". A vserialno of zero marks an order that has not been set up yet. When cloud call
 * numbering is on, one remote request is made, and a number built locally is used if that request
 * fails.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.extension.currentSecondsOfDay
import com.pelvatix.ris_mobile.ris_base.extension.formatTimestamp
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.util.OrderUtil
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.order.QueryShopOrderNumberReq
import timber.log.Timber
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class GenerateOrderNoUseCase(
    service: CoreService, scope: CoroutineScope
): CoreUseCase<String, OrderInitParams>(service, scope) {

    override suspend fun run(params: OrderInitParams): Either<Failure, String> {
        // Only an order whose vserialno is still zero is filled in, so running this again on the
        // same order changes nothing.
        if(params.orderModel.vserialno == 0){
            params.orderModel.vserialno = currentSecondsOfDay()
            params.orderModel.orderNO = OrderUtil.createBillNo(service.basicData.store().orgCode, service.basicData.store().posCode)
            params.orderModel.createTime = Date().time
            params.orderModel.actionTime = Date().time
            params.orderModel.workdate = service.basicData.store().realWorkDate()
            params.orderModel.operatorID = service.basicData.user().accountID
            params.orderModel.operatorName = service.basicData.user().empName
            // The remote number is only requested when cloud call numbering is enabled; otherwise
            // platformOrderSequence is left unchanged.
            if(params.isOpenOrderNumber){
                call(service.cloudService.scmService.getShopOrderNumber(QueryShopOrderNumberReq(
                    groupID = service.basicData.store().groupID,
                    orderDate = formatTimestamp(Date().time, "yyyyMMdd").toLong(),
                    shopID = service.basicData.store().shopID
                )), BaseResp<String>()).flatMap { it.checkSuccess() }.flatMap {
                    // A successful response with null data is treated as a failure, so the
                    // fallback number below is used.
                    if(it.data != null)
                        Either.Right(it.data)
                    else Either.Left(Failure.NotDataError)
                }.fold({
                    Timber.e("叫餐号获取失败:${it.message}")
                    // The fallback is posCode followed by vserialno padded to at least four
                    // digits, so posCode "01" with vserialno 42 gives "010042".
                    params.orderModel.platformOrderSequence = String.format("%s%s", service.basicData.store().posCode, String.format("%04d", params.orderModel.vserialno))
                    params.orderModel.platformOrderSequence
                }, {
                    Timber.d("叫餐号获取成功")
                    params.orderModel.platformOrderSequence = it
                    it
                })
            }
            // Success is returned even when the remote request failed, because the fallback number
            // has already been set.
            return Either.Right("Success")
        }else{
            return Either.Right("Success")
        }
    }
}
