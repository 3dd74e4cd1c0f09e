/*
 * Sends a CheckGoodsStockReq to the scm service and returns the whole BaseResp when the request
 * succeeds. No payload is extracted, so null data is not treated as an error here.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.givetryeat

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.CheckGoodsStockReq

import kotlinx.coroutines.CoroutineScope

class CheckStockUseCase(coreService: CoreService, scope: CoroutineScope) :
    CoreUseCase<BaseResp<Any>, CheckGoodsStockReq>(coreService, scope) {
    override suspend fun run(params: CheckGoodsStockReq): Either<Failure, BaseResp<Any>> {
        return service
            .cloudService
            .scmService
            .checkGoodsStock(params)
            .call(BaseResp())
            .flatMap {
                // A response that is not a success becomes Left(BusinessFailure(message, code)),
                // which tells the caller the stock check was refused.
                it.checkSuccess()
            }
    }
}
