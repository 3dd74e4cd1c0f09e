/*
 * Prepares goods for an entire mini-program order by sending a PrepareGoodsReq to the city22
 * prepareGoods endpoint through CoreUseCase.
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
 * 小程序整单备货
 */
class PrepareGoodsUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<BaseResp<*>, PrepareGoodsReq>(service, scope){
    override suspend fun run(req: PrepareGoodsReq): Either<Failure, BaseResp<*>> {
        // The request is the only "data" entry of the map, and call's Either is returned as is;
        // the partial-preparation use case takes the same request type but calls preparePartGoods.
        return call(service.cloudService.city22Service.prepareGoods(
            hashMapOf("data" to req)
        ), BaseResp())
    }
}
