/*
 * A singleton factory that builds a new QueryMemberCardLevelUseCase from the given CoreService and
 * CoroutineScope on every call, keeping no state between calls.
 */
package com.pelvatix.ris_mobile.member

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.member.QueryMemberCardLevelUseCase
import kotlinx.coroutines.CoroutineScope

internal object MemberViewModelQueryMemberCardLevelUseCaseClosure :
    (CoreService, CoroutineScope) -> QueryMemberCardLevelUseCase {

    override fun invoke(coreService: CoreService, scope: CoroutineScope): QueryMemberCardLevelUseCase =
        QueryMemberCardLevelUseCase(coreService, scope)
}
