/*
 * Queries goods stock through the scm service's queryGoodsStoreByFifo call and converts the reply
 * into an Either. The result is Right with the reply data only after the call and checkSuccess
 * both succeed and data is non-null. Every other case is a Left carrying a Failure.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.report

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.report.CheckGoodsStoreResp
import kotlinx.coroutines.CoroutineScope

class QueryGoodsStoreUseCase(service: CoreService, scope: CoroutineScope)
    :CoreUseCase<CheckGoodsStoreResp, CheckGoodsStoreReq>(service,scope) {

    /**
     * The call, checkSuccess and the data check are chained with flatMap, so the first Left stops
     * the chain and becomes the result.
     */
    override suspend fun run(req: CheckGoodsStoreReq): Either<Failure,CheckGoodsStoreResp> =
        service.cloudService.scmService.queryGoodsStoreByFifo(req).call(BaseResp())
            .flatMap {
                it.checkSuccess().flatMap {
                    // Null data after a successful check maps to Left(Failure.NotDataError) rather
                    // than a Right holding null.
                    it.data?.let{
                        Either.Right(it)
                    }?:Either.Left(Failure.NotDataError)
                }
            }
}
