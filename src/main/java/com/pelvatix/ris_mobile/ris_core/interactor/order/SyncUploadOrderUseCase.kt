/*
 * Uploads an order through the city22 service, then marks the local order row matching
 * params.orderNO as UPLOADING, stamped with the device clock. The status update runs after the
 * request whatever its outcome, and the Either from the call is returned unchanged to the caller.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp

import kotlinx.coroutines.CoroutineScope

/**
 * 上传订单
 */
class SyncUploadOrderUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<BaseResp<Any>, SyncUploadOrderParams>(service, scope) {

    override suspend fun run(params: SyncUploadOrderParams): Either<Failure, BaseResp<Any>> {

        val data = call(service.cloudService.city22Service.timerUploadOrder(params.req), BaseResp())

        // System.currentTimeMillis() is device time, unlike the ServerTimeUtil clock that
        // SubmitOrderUseCase uses when saving orders.
        service.localDataStore.orderDao.updateOrderUploadStatus(
            params.orderNO,
            UploadStatus.UPLOADING.value.toInt(), System.currentTimeMillis()
        )

        return data
    }

}
