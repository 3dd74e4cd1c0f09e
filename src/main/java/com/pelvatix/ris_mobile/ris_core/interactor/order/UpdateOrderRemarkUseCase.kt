/*
 * Sends a remark update to the server, wrapping the request in a map under the key "data", then
 * checks the response for success and non-null data. The resulting Either is never stored or
 * returned, so the use case gives the same success string whether the request, the success check
 * or the data check fails.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.order

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.UpdateOrderRemarkReq

import kotlinx.coroutines.CoroutineScope

/**
 * 更新订单备注
 */
class UpdateOrderRemarkUseCase(service: CoreService, scope: CoroutineScope)
    : CoreUseCase<String, UpdateOrderRemarkReq>(service, scope) {

    override suspend fun run(req: UpdateOrderRemarkReq): Either<Failure, String> {
        //提交到服务器更新备注，结果不影响返回值
        call(service.cloudService.city22Service.updateOrderRemark(hashMapOf("data" to req)), BaseResp<Any>())
            .flatMap { it.checkSuccess() }
            .flatMap {
                // This branch only shapes the discarded result: null data yields NotDataError,
                // which never reaches the caller.
                if(it.data != null) Either.Right(it.data!!) else Either.Left(Failure.NotDataError)
            }
        // This is reached on every path, because nothing above returns early.
        return Either.Right("更新成功")
    }

}
