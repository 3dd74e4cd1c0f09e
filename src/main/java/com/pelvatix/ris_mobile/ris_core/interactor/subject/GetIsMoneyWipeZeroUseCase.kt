/*
 * Checks the organisation's ERASURE_RULE parameter against a keyword and, when the rule applies,
 * returns the ERASURE_METHOD parameter.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.subject

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.enums.store.OrgParamsType
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class GetIsMoneyWipeZeroUseCase(service: CoreService, scope: CoroutineScope) : CoreUseCase<String, Any>(service, scope)
{
    override suspend fun run(params: Any): Either<Failure, String> {
        return this.run(params as String)
    }

    suspend fun run(keyword: String): Either<Failure, String> {
        val erasureRule = service.basicData.orgParams[OrgParamsType.ERASURE_RULE.value] ?: "null"
        // Rule "1" applies to any keyword; any other rule applies only if it contains the keyword
        // as a substring, e.g. rule "2,3" with keyword "3". Otherwise a BusinessFailure with code
        // 998 is returned.
        if (erasureRule != "1"&&!erasureRule.contains(keyword)){
            return Either.Left(Failure.BusinessFailure("无需抹零", "998"))
        }
        // A missing method comes back as the literal text "null", not as a failure.
        val method =  service.basicData.orgParams[OrgParamsType.ERASURE_METHOD.value] ?: "null"
        return Either.Right(method)
    }

}
