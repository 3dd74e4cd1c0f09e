/*
 * A stateless singleton factory that builds a new QueryMemberCardInfoUseCase from the given
 * CoreService and CoroutineScope on each call.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.member.QueryMemberCardInfoUseCase
import kotlinx.coroutines.CoroutineScope

internal object MemberViewModelQueryMemberCardInfoUseCaseClosure :
    (CoreService, CoroutineScope) -> QueryMemberCardInfoUseCase {

    override fun invoke(coreService: CoreService, scope: CoroutineScope): QueryMemberCardInfoUseCase =
        QueryMemberCardInfoUseCase(coreService, scope)
}
