/*
 * Changes the goods count on a mini-program order by sending a RefundChangeGoodsReq to the city22
 * service's refundChangeGoods endpoint via CoreUseCase.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.miniprogram

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.miniprogram.RefundChangeGoodsReq
import kotlinx.coroutines.CoroutineScope

/**
 * 小程序改变订单的商品数
 */
class ChangeGoodsNumUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<BaseResp<*>, RefundChangeGoodsReq>(service, scope) {
    override suspend fun run(req: RefundChangeGoodsReq): Either<Failure, BaseResp<*>> {
        // Only the "data" key is set in the outgoing map, and the Either that call returns goes
        // straight to the caller, so no response check happens at this level.
        return call(
            service.cloudService.city22Service.refundChangeGoods(
                hashMapOf("data" to req)
            ),
            BaseResp()
        )
    }
}
