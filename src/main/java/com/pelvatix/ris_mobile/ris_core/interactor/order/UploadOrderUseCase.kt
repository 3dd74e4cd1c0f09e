/*
 * Sends a batch of orders to the remote service, then records locally that their sub-bills are
 * uploading. The POS code from store basic data is stamped onto the params before the online
 * params are built. The response is passed through checkSuccess, and that result is returned
 * unchanged after the local status update, which runs whether the call succeeded or failed.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.order.UploadStatus
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_core.service.order.params.UploadOrderParams
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import kotlinx.coroutines.CoroutineScope

class UploadOrderUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<BaseResp<Any>, UploadOrderParams>(service, scope) {

    override suspend fun run(params: UploadOrderParams): Either<Failure, BaseResp<Any>> {

        // This must be set before buildOnlineParams so the request carries the POS code.
        params.posNo = service.basicData.store().posCode
        // distinct collapses orders that share a sub-bill, e.g. orders on bills A, A, B give [A,
        // B].
        val subBillNoList = params.orders.map { it.subBillNo }.distinct()

        val result = service.cloudService.city22Service.uploadOrder(params.buildOnlineParams())
            .call(BaseResp())
            .flatMap { it.checkSuccess() }
        // Even a failed upload leaves these sub-bills marked UPLOADING with the current timestamp.
        service.localDataStore.orderDao.updateOrderUploadStatus(
            subBillNoList,
            UploadStatus.UPLOADING.value.toInt(),
            System.currentTimeMillis()
        )
        return result
    }

}
