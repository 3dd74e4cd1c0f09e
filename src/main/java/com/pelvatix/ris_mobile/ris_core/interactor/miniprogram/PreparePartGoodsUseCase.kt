/*
 * Prepares goods for part of a mini-program order by sending a PrepareGoodsReq to the city22
 * preparePartGoods endpoint through CoreUseCase.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.PrepareGoodsReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序部分备货
 */
class PreparePartGoodsUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<BaseResp<*>, PrepareGoodsReq>(service, scope){
    override suspend fun run(req: PrepareGoodsReq): Either<Failure, BaseResp<*>> {
        // The request is wrapped under "data" like every other request in these use cases, and the
        // call result is returned with no check on the BaseResp inside.
        return call(service.cloudService.city22Service.preparePartGoods(
            hashMapOf("data" to req)
        ), BaseResp())
    }
}
