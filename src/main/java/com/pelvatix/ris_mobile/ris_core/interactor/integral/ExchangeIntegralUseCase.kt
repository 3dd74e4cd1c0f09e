/*
 * Sends an integral exchange request to the remote city22 service and narrows the response down to
 * its data payload. The result of call goes through checkSuccess, and each flatMap step runs only
 * when the step before it produced Right.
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
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral.IntegralExchangeReq

import kotlinx.coroutines.CoroutineScope

class ExchangeIntegralUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<Any, IntegralExchangeReq>(service, scope) {
    override suspend fun run(params: IntegralExchangeReq): Either<Failure, Any> {
        return call(service.cloudService.city22Service.exchangeIntegral(hashMapOf("data" to params)), BaseResp()).flatMap {
            // A response can pass checkSuccess and still carry null data. That case becomes
            // Failure.NotDataError, so a Right result always holds a non-null value.
            it.checkSuccess().flatMap { ar ->
                ar.data?.let { d -> Either.Right(d) } ?: Either.Left(Failure.NotDataError)
            }
        }
    }
}
