/*
 * Returns the note detail list held by the local goodNoteDao and ignores the parameters. either
 * gets Failure.NotDataError as the failure side and the list itself as the success side.
 */
package com.pelvatix.ris_mobile.ris_core.interactor.good

import com.pelvatix.ris_mobile.ris_base.exception.Failure
import com.pelvatix.ris_mobile.ris_base.functional.Either
import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.interactor.CoreUseCase

import kotlinx.coroutines.CoroutineScope

/**
 * 返回备注明细表
 */
class GetGoodsNoteDetailUseCase(
    service: CoreService,
    scope: CoroutineScope
) : CoreUseCase<Any, Any>(service, scope) {

    override suspend fun run(params: Any): Either<Failure, Any> {
        return service.localDataStore.goodNoteDao.noteDetailList.either({ Failure.NotDataError }, {it})
    }

}
