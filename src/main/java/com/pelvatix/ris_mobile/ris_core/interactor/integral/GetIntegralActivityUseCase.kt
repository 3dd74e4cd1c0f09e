/*
 * Fetches integral activity data from the remote city22 service as an IntegralActivityResp. The
 * response goes through the same pipeline as the exchange call: call, then checkSuccess, then a
 * null check on the payload.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.integral

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_base.functional.flatMap
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import com.pelvatix.ris_mobile.ris_core.interactor.checkSuccess
import com.pelvatix.ris_mobile.ris_core.service.call
import com.pelvatix.ris_mobile.ris_data.base.BaseResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralActivityResp

import kotlinx.coroutines.CoroutineScope

class GetIntegralActivityUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<IntegralActivityResp, IntegralActivityReq>(service, scope) {
    override suspend fun run(params: IntegralActivityReq): Either<Failure, IntegralActivityResp> {
        // The request object is sent wrapped in a one-entry map under the key "data", not as the
        // body on its own.
        return call(service.cloudService.city22Service.getIntegralActivity(hashMapOf("data" to params)), BaseResp()).flatMap {
            // When checkSuccess succeeds but data is null, the result is
            // Left(Failure.NotDataError) instead of a Right holding null.
            it.checkSuccess().flatMap { ar ->
                ar.data?.let { d -> Either.Right(d) } ?: Either.Left(Failure.NotDataError)
            }
        }
    }
}
