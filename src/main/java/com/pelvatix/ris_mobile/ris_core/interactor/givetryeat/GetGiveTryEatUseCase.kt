/*
 * Fetches the give-try-eat goods for a GiveTryEatGoodsReq and unwraps the payload from the
 * BaseResp. Two checks run in order: first request success, then non-null data. The caller
 * therefore gets either a GiveTryEatGoodsResp or one Failure, and a BusinessFailure takes
 * precedence over NotDataError.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.givetryeat

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkData
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsReq
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.store.GiveTryEatGoodsResp

import kotlinx.coroutines.CoroutineScope

class GetGiveTryEatUseCase(coreService: CoreService, scope: CoroutineScope) :
    CoreUseCase<GiveTryEatGoodsResp, GiveTryEatGoodsReq>(coreService, scope) {
    override suspend fun run(params: GiveTryEatGoodsReq): Either<Failure, GiveTryEatGoodsResp> {
        return service
            .cloudService
            .scmService
            .getGiveTryEatGoods(params)
            .call(BaseResp<GiveTryEatGoodsResp>())
            .flatMap {
                // The nested chain is the same as calling checkSuccessAndData: a failed request
                // stops here, and only a success goes on to the data check.
                it.checkSuccess()
                    .flatMap {
                        // A successful response whose data is null still fails, with NotDataError.
                        it.checkData()
                    }
            }

    }
}
